/*
 * Collects static helpers for several jobs: a field-tagged Parcel encoding, device-type and
 * instant-app checks, color math and theme color lookup, logging with prefixed tags, and setup for
 * dialogs, navigation, the soft keyboard and a barcode camera. In the Parcel encoding each field
 * is an int header followed by a payload. Writers open a field with writeHeaderStart, write the
 * payload, then back-patch its size with writeHeaderSize. Readers pass the header to readSize,
 * read the payload and jump to payload start plus size. An object is framed by beginObjectHeader
 * and closeSection when writing, and by readObjectHeader and enforceFullyRead when reading. The
 * device checks keep their first answer in companion fields for the life of the process, and the
 * abstract members form a builder that ends in a BackendRequest.
 */
package app.binding2

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavArgument

import com.google.android.datatransport.runtime.backends.BackendRequest

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.util.ObjectsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import app.binding3.SwitchableContainerBinding
import dialogs.DialogShowListener
import app.ui2.ClickHandler
import app.theme.ThemeColors
import app.camera2.CameraFrameSource
import app.camera2.CameraSettings
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.capture.DataCaptureContextBuilder
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.resources.MaterialAttributes
import org.apache.http.message.ParserCursor
import org.apache.http.util.CharArrayBuffer

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.SizeWithUnit
import com.belritra.datacapture.core.source.FocusGestureStrategy
import com.belritra.datacapture.core.source.FrameSourceState
import com.belritra.datacapture.core.source.TorchState
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderLineStyle
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderStyle

import java.io.BufferedReader
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.util.BitSet
import java.util.Locale

abstract class AppHelpers {

    init {
        System.currentTimeMillis()
    }

    /**
     * Subclasses fill in the request piece by piece and return an AppHelpers, so the calls can be
     * chained before build produces the BackendRequest.
     */
    abstract fun withEntries(entries: ArrayList<*>): AppHelpers

    abstract fun withPayload(payload: ByteArray): AppHelpers

    abstract fun build(): BackendRequest

    companion object {
        /**
         * Lazily filled caches: each stays null until its check first runs, then holds that answer
         * for the rest of the process. Only the instant-app answer is tied to the application
         * context it was computed for.
         */
        private var cachedAppContext: Context? = null
        private var cachedInstantApp: Boolean? = null
        /**
         * traceTagApp and isTagEnabledMethod are filled once by the reflective path of
         * isTraceEnabled and reused by every later call.
         */
        private var traceTagApp: Long = 0
        private var isTagEnabledMethod: Method? = null
        private var cachedWatch: Boolean? = null
        private var cachedCnDevice: Boolean? = null
        private var cachedIotDevice: Boolean? = null
        private var cachedAutomotive: Boolean? = null

        @JvmStatic
        fun hideKeyboard(fragment: Fragment, view: View) {
            // A fragment not attached to an activity gives a null context, so the cast below
            // throws instead of hiding nothing.
            val context: Context? = fragment.activity
            val systemService = context?.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }

        // Writes the size of the field that started at the given position into its header.
        private fun writeHeaderSize(parcel: Parcel, n: Int) {
            // n is the position returned by writeHeaderStart, just after the placeholder size int.
            // The placeholder at n - 4 is overwritten with the bytes written since n, then the
            // write position goes back to the end. Example: n = 108 and a payload ending at 120
            // put 12 at 104.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(n - 4)
            parcel.writeInt(dataPosition - n)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun logInfo(serializable: Serializable?, format: String) {
            // All calls share one fixed tag and therefore one loggability setting. Level 4 is
            // Log.INFO, and the message is only formatted when that level is enabled.
            val tag = buildLogTag("CctTransportBackend")
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format(format, serializable))
            }
        }

        private fun checkFieldSize(parcel: Parcel, n: Int, n2: Int) {
            // readSize ignores the low 16 bits of the header and takes the size from the upper 16
            // bits, e.g. header 0x00040003 gives 4. When the upper half is all ones, it reads the
            // next int as the size instead. That long form moves the parcel 4 bytes further. Any
            // size other than n2 throws a ParseException showing both values.
            val n2_1 = readSize(parcel, n)
            if (n2_1 != n2) {
                val hexString = Integer.toHexString(n2_1)
                throw SafeParcelReader.ParseException("Expected size $n2 got $n2_1 (0x$hexString)", parcel)
            }
        }

        @JvmStatic
        fun setupViewfinder(captureContext: BarcodeCapture, view: DataCaptureView) {
            // Attaches an overlay for the capture mode to the view and replaces its viewfinder
            // with a rounded, light-lined rectangle. The rectangle is 0.6 in FRACTION units in
            // both width and height.
            val handle = BarcodeCaptureOverlay.newInstance(captureContext, view)
            handle.viewfinder
            val style = RectangularViewfinder(RectangularViewfinderStyle.ROUNDED, RectangularViewfinderLineStyle.LIGHT)
            val unit: MeasureUnit = MeasureUnit.FRACTION
            val floatWithUnit = FloatWithUnit(0.6f, unit)
            val sizeWithUnit = SizeWithUnit(floatWithUnit, FloatWithUnit(0.6f, unit))
            style.size = sizeWithUnit
            style.lineStyle
            style.style
            handle.viewfinder = style
        }

        @JvmStatic
        fun isIotDevice(context: Context): Boolean {
            // The first context's answer is kept for the whole process, and either feature name
            // counts.
            if (cachedIotDevice == null) {
                cachedIotDevice = context.packageManager.hasSystemFeature("android.hardware.type.iot") || context.packageManager.hasSystemFeature("android.hardware.type.embedded")
            }
            return cachedIotDevice!!
        }

        /**
         * SDK 26 is Android 8.0 Oreo; several checks below branch on it.
         */
        @JvmStatic
        fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= 26

        private fun writeParcelableBlock(parcel: Parcel, parcelable: Parcelable, n: Int) {
            // Writes one array or list element as a length-prefixed block. The int 1 only reserves
            // the slot, which is then overwritten with the payload length from dataPosition2 to
            // dataPosition3. The write position then moves back to the end so the next element
            // follows. Callers write a null element as a bare 0 instead.
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition2 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, n)
            val dataPosition3 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            parcel.setDataPosition(dataPosition3)
        }

        @JvmStatic
        fun isAutomotive(context: Context): Boolean {
            // Below Oreo the answer is false without asking the package manager, and that false is
            // cached like any other answer.
            val packageManager = context.packageManager
            if (cachedAutomotive == null) {
                cachedAutomotive = isAtLeastOreo() && packageManager.hasSystemFeature("android.hardware.type.automotive")
            }
            return cachedAutomotive!!
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // A color value of 0 counts as not light before any luminance is computed. Otherwise
            // the color is light when its relative luminance exceeds 0.5: white gives 1.0 and pure
            // red about 0.21.
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        @JvmStatic
        fun isTraceEnabled(): Boolean {
            // While no reflective method is cached, Trace.isEnabled is tried first. On releases
            // without it the call throws NoSuchMethodError or NoClassDefFoundError, which is
            // swallowed so the reflective path below runs.
            try {
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
            } catch (ignored: NoClassDefFoundError) {
            }

            var booleanValue = false
            try {
                // The first successful lookup caches TRACE_TAG_APP and the isTagEnabled method.
                // Later calls then skip the direct attempt above and go straight to invoke.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                booleanValue = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (exception: Exception) {
                // An exception thrown inside isTagEnabled itself is rethrown, unwrapped when it is
                // a RuntimeException. Lookup failures such as a missing field or method are only
                // logged at verbose level, and the result stays false.
                if (exception is InvocationTargetException) {
                    val cause = exception.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", exception)
            }
            return booleanValue
        }

        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            // Synchronized so the two cache fields are read and written together. The cached
            // answer is reused only when the same application context object is passed again;
            // otherwise it is recomputed and the new context is remembered.
            val applicationContext = context.applicationContext
            if (cachedAppContext != null && cachedInstantApp != null && cachedAppContext === applicationContext) {
                return cachedInstantApp!!
            }
            cachedInstantApp = null
            // From Oreo the package manager answers directly. Earlier releases count the app as
            // instant when the instant-apps runtime class loads on this context's class loader.
            if (isAtLeastOreo()) {
                cachedInstantApp = applicationContext.packageManager.isInstantApp
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    cachedInstantApp = true
                } catch (unused: ClassNotFoundException) {
                    cachedInstantApp = false
                }
            }
            cachedAppContext = applicationContext
            return cachedInstantApp!!
        }

        @JvmStatic
        fun isWatch(context: Context): Boolean {
            // Cached like the other device checks; isCnDevice reads its answer through this
            // method.
            val packageManager = context.packageManager
            if (cachedWatch == null) {
                cachedWatch = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            return cachedWatch!!
        }

        @JvmStatic
        fun isCnDevice(context: Context): Boolean {
            // Returns true outright for a watch below SDK 24. Otherwise it needs the cn.google
            // feature, and even then returns true only below Oreo or from SDK 30 on. Example: a
            // phone with the feature gives false on SDK 28 and true on SDK 31; without the feature
            // it gives false.
            if (!isWatch(context) || Build.VERSION.SDK_INT >= 24) {
                if (cachedCnDevice == null) {
                    cachedCnDevice = context.packageManager.hasSystemFeature("cn.google")
                }
                if (!cachedCnDevice!! || isAtLeastOreo() && Build.VERSION.SDK_INT < 30) {
                    return false
                }
            }
            return true
        }

        /**
         * Only these four characters count; form feed and Unicode spaces are treated as ordinary
         * text by readUnquotedText.
         */
        @JvmStatic
        fun isWhitespace(v: Char): Boolean = v == ' ' || v == '\t' || v == '\r' || v == '\n'

        @JvmStatic
        fun compositeOver(background: Int, foreground: Int, alpha: Float): Int {
            // Scales the foreground's own alpha by alpha before blending, so foreground alpha 200
            // with alpha 0.5 becomes 100. That faded foreground is then composited over
            // background.
            val compositeAlpha = ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha))
            return ColorUtils.compositeColors(compositeAlpha, background)
        }

        // Keys whose argument is neither nullable nor has a default value, filtered by the predicate.
        @JvmStatic
        fun filterMapKeys(map: Map<String, NavArgument?>, predicate: (String) -> Boolean): ArrayList<String> {
            // A LinkedHashMap keeps the input map's iteration order, so the returned keys come out
            // in that order. Null argument entries are dropped along with nullable and defaulted
            // ones.
            val filtered = LinkedHashMap<String, NavArgument?>()
            for (entry in map.entries) {
                val value = entry.value
                if (value != null && !value.isNullable && !value.isDefaultValuePresent) {
                    filtered[entry.key] = entry.value
                }
            }
            val keys = ArrayList<String>()
            for (key in filtered.keys) {
                if (predicate(key)) {
                    keys.add(key)
                }
            }
            return keys
        }

        @JvmStatic
        fun buildConfig(block: (NavOptionsBuilder) -> Unit): NavOptions {
            val builder = NavOptionsBuilder()
            block(builder)
            return androidx.navigation.navOptions(block)
        }

        // Reads a token up to a delimiter, collapsing runs of whitespace into single spaces.
        @JvmStatic
        fun readUnquotedText(buffer: CharArrayBuffer, cursor: ParserCursor, delimiters: BitSet): String {
            // Example: with ';' as the only delimiter, input '  foo \t bar ;x' yields 'foo bar'
            // and leaves the cursor on ';'. Leading whitespace adds nothing because the builder is
            // still empty. Trailing whitespace adds nothing because a space is only appended just
            // before the next word.
            val builder = StringBuilder()
            var whitespace = false
            while (!cursor.atEnd()) {
                val current = buffer[cursor.pos]
                // Delimiters are looked up by char code in the BitSet, and the delimiter itself is
                // left unconsumed at cursor.pos.
                if (delimiters.get(current.code)) {
                    break
                }
                if (isWhitespace(current)) {
                    var position = cursor.pos
                    var index = cursor.pos
                    val upperBound = cursor.upperBound
                    while (index < upperBound && isWhitespace(buffer[index])) {
                        position++
                        index++
                    }
                    cursor.updatePos(position)
                    whitespace = true
                    continue
                }

                // A skipped whitespace run becomes exactly one space, and only between two words.
                if (whitespace && builder.length > 0) {
                    builder.append(' ')
                }

                var position = cursor.pos
                var index = cursor.pos
                val upperBound = cursor.upperBound
                // Copies one word up to the next delimiter, whitespace or upperBound, then moves
                // the cursor past it in a single update.
                while (index < upperBound) {
                    val ch = buffer[index]
                    if (delimiters.get(ch.code) || isWhitespace(ch)) {
                        break
                    }
                    position++
                    builder.append(ch)
                    index++
                }
                cursor.updatePos(position)
                whitespace = false
            }
            return builder.toString()
        }

        // Adds an empty animator spanning the longest child so the set lasts as long as all of them.
        @JvmStatic
        fun playTogetherAligned(set: AnimatorSet, list: ArrayList<Animator>) {
            // A child ends at its start delay plus its duration. Children with (delay 100,
            // duration 300) and (delay 0, duration 250) give a 400 ms filler. The filler is
            // inserted at index 0 of the caller's own list, and an empty list yields a 0 ms
            // filler.
            val size = list.size
            var n = 0L
            for (i in 0 until size) {
                val animator = list[i]
                val startDelay = animator.startDelay
                n = Math.max(n, animator.duration + startDelay)
            }

            val ofInt = ValueAnimator.ofInt(0, 0)
            ofInt.setDuration(n)
            list.add(0, ofInt)
            set.playTogether(list)
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, n: Int): Boolean {
            // Requires a header size of exactly 4; any nonzero int reads as true.
            checkFieldSize(parcel, n, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readBooleanObject(parcel: Parcel, n: Int): Boolean? {
            // A size of 0 gives null and reads nothing past the header; any other size must be 4.
            val readSize = readSize(parcel, n)
            if (readSize == 0) {
                return null
            }
            checkSize(parcel, readSize, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readDoubleObject(parcel: Parcel, n: Int): Double? {
            // Same null rule as readBooleanObject, with an 8-byte width.
            val readSize = readSize(parcel, n)
            if (readSize == 0) {
                return null
            }
            checkSize(parcel, readSize, 8)
            return parcel.readDouble()
        }

        @JvmStatic
        fun readFloat(parcel: Parcel, n: Int): Float {
            // A size other than 4 throws before any payload is read.
            checkFieldSize(parcel, n, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun readFloatObject(parcel: Parcel, n: Int): Float? {
            // Nullable counterpart of readFloat, following the same size-0 rule.
            val readSize = readSize(parcel, n)
            if (readSize == 0) {
                return null
            }
            checkSize(parcel, readSize, 4)
            return parcel.readFloat()
        }

        @JvmStatic
        fun readBinder(parcel: Parcel, n: Int): IBinder? {
            // dataPosition is taken after readSize, so it marks the payload start even for a
            // long-form header. After the binder is read, the position jumps to start plus size.
            // The next field is therefore found from the header, not from however much
            // readStrongBinder consumed.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val strongBinder = parcel.readStrongBinder()
            parcel.setDataPosition(readSize + dataPosition)
            return strongBinder
        }

        @JvmStatic
        fun readInt(parcel: Parcel, n: Int): Int {
            checkFieldSize(parcel, n, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLong(parcel: Parcel, n: Int): Long {
            // Expects the 8-byte size that writeLong puts in its header.
            checkFieldSize(parcel, n, 8)
            return parcel.readLong()
        }

        @JvmStatic
        fun readLongObject(parcel: Parcel, n: Int): Long? {
            // Size 0 gives null; any other size must be 8.
            val readSize = readSize(parcel, n)
            if (readSize == 0) {
                return null
            }
            checkSize(parcel, readSize, 8)
            return parcel.readLong()
        }

        // A header with 0xFFFF in the upper half is followed by an explicit int size.
        @JvmStatic
        fun readSize(parcel: Parcel, n: Int): Int = if ((65535.inv() and n) != -65536) (n shr 16).toChar().code else parcel.readInt()

        /**
         * sRGB decoding of a 0..1 channel: linear below 0.04045 and a 2.4 power curve above it.
         * For example, 0.5 maps to about 0.214.
         */
        private fun srgbToLinear(f: Float): Float = if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        @JvmStatic
        fun setTagObject(view: View, tag: Any) {
            // Stores tag under a fixed resource key, so the view's plain getTag value is left
            // alone.
            view.setTag(2131362665, tag)
        }

        private fun linearToSrgb(f: Float): Float {
            // Inverse of srgbToLinear: linear below 0.0031308, else 1.055 times f to the power
            // 1/2.4, minus 0.055. For example, 0.214 maps back to about 0.5.
            return if (f <= 0.0031308f) {
                f * 12.92f
            } else {
                (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        /**
         * Opens an object frame whose low half holds the marker readObjectHeader checks. The
         * returned position must be handed to closeSection once every field is written.
         */
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel): Int = writeHeaderStart(parcel, 20293)

        @JvmStatic
        fun setTextIfChanged(textView: TextView, charSequence: String?) {
            // Skips setText when the new text is the same object as the current one, or is null
            // while the current text is empty. Otherwise a char-by-char comparison decides, so
            // setText and the listeners it notifies run only on a real change.
            val text = textView.text
            if (charSequence !== text && (charSequence != null || text.length != 0)) {
                if ((charSequence as Any?) is Spanned) {
                    if (charSequence.equals(text)) {
                        return
                    }
                } else {
                    var changed = true
                    run check@{
                        if ((charSequence == null) == (text == null)) {
                            if (charSequence != null) {
                                val length = charSequence.length
                                if (length == text.length) {
                                    // At the first differing character, return@check leaves the
                                    // run block with changed still true, so the text is replaced.
                                    for (index in 0 until length) {
                                        if (charSequence[index] != text[index]) {
                                            return@check
                                        }
                                    }
                                    changed = false
                                }
                            } else {
                                changed = false
                            }
                        }
                    }
                    if (!changed) {
                        return
                    }
                }
                textView.setText(charSequence)
            }
        }

        @JvmStatic
        fun checkAppPermission(context: Context, permission: String): Int {
            // Returns -1 when the plain permission check fails and -2 when the permission maps to
            // an app op whose mode is not 0. Otherwise it returns 0, including for permissions
            // with no app op.
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var nullable: String? = context.packageName
            val checkPermission = context.checkPermission(permission, myPid, myUid)
            var result = -1
            if (checkPermission != -1) {
                val permissionToOp = AppOpsManagerCompat.permissionToOp(permission)
                if (permissionToOp != null) {
                    // Without a package name, the first package registered for this uid stands in,
                    // and a uid with no packages gives -1.
                    if (nullable == null) {
                        val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.size <= 0) {
                            return result
                        }
                        nullable = packagesForUid[0]
                    }
                    val myUid1 = android.os.Process.myUid()
                    val packageName = context.packageName
                    // When the uid and package match this process's own, checkOrNoteProxyOp is
                    // used. Otherwise the op is noted through noteProxyOpNoThrow, which reports
                    // failure through its return value.
                    val mode = if (myUid1 == myUid && ObjectsCompat.equals(packageName, nullable))
                        AppOpsManagerCompat.checkOrNoteProxyOp(context, myUid, permissionToOp, nullable)
                    else
                        AppOpsManagerCompat.noteProxyOpNoThrow(context, permissionToOp, nullable)
                    if (mode != 0) {
                        return -2
                    }
                }
                result = 0
            }
            return result
        }

        @JvmStatic
        fun configureCamera(camera: CameraFrameSource?, data: DataCaptureContext?) {
            // A null camera throws before anything is changed. Settings are applied before the
            // camera is attached to the context, and the torch and the on state are requested
            // last. A null context only skips the attaching step.
            if (camera == null) {
                throw IllegalStateException("Relies on device camera")
            }
            val cameraSettings = CameraSettings()
            cameraSettings.focusGestureStrategy = FocusGestureStrategy.MANUAL_UNTIL_CAPTURE
            CameraFrameSource.applySettingsInternal(camera, cameraSettings)
            if (data != null) {
                data.setFrameSource(camera)
            }
            camera.setTorchState(TorchState.ON)
            camera.requestFrameSourceState(FrameSourceState.ON)
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Each check returns at once, so a value below min returns min before max is looked
            // at. With min greater than max, a low value gets min and any other value gets max.
            if (value < min)
                return min
            if (value > max)
                return max
            return value
        }

        @JvmStatic
        fun showAlertDialog(
            fragment: Fragment,
            title: String?,
            message: String,
            listener: DialogInterface.OnClickListener?
        ): AlertDialog {
            // The dialog ignores touches outside it, so it closes through OK or back. A null
            // listener lets OK simply dismiss it. It is already showing when returned.
            val alertDialog = MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton("OK", listener)
                .create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setOnShowListener(DialogShowListener(alertDialog, 0))
            alertDialog.show()
            return alertDialog
        }

        @JvmStatic
        fun closeQuietly(reader: BufferedReader?) {
            // A null reader is ignored and an IOException from close is swallowed, so cleanup code
            // does not need its own try.
            if (reader != null) {
                try {
                    reader.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @JvmStatic
        fun showDialogIfActive(fragment: Fragment, message: String, listener: DialogInterface.OnClickListener?) {
            // A fragment detached from its activity shows nothing, so the listener never fires.
            val activity = fragment.activity
            if (activity != null) {
                showDialog(activity, message, listener)
            }
        }

        @JvmStatic
        fun readBundle(parcel: Parcel, n: Int): Bundle? {
            // Like readBinder, jumps to start plus size after readBundle.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val readBundle = parcel.readBundle()
            parcel.setDataPosition(readSize + dataPosition)
            return readBundle
        }

        @JvmStatic
        fun showDialog(activity2: FragmentActivity, message: String, listener: DialogInterface.OnClickListener?) {
            // The same dialog rules as showAlertDialog, but with the title taken from a string
            // resource and the dialog built on the activity. The dialog is not returned.
            val create = MaterialAlertDialogBuilder(activity2)
                .setTitle(2132017341)
                .setMessage(message)
                .setNeutralButton("OK", listener)
                .create()
            create.setCanceledOnTouchOutside(false)
            create.setOnShowListener(DialogShowListener(create, 1))
            create.show()
        }

        @JvmStatic
        fun createDefaultStyle(fragment2: Fragment): DataCaptureContext {
            // Builds a new capture context from a string resource on each call, with nothing
            // cached.
            val string = fragment2.getString(2132017610)
            return DataCaptureContextBuilder(string).build()
        }

        @JvmStatic
        fun showBottomSheet(fragment: Fragment, theme: ThemeColors) {
            // context!! throws when the fragment is not attached.
            val context = fragment.context!!
            val bottomSheetDialog = BottomSheetDialog(context)
            val createView = fragment.layoutInflater.inflate(2131558459, null, false)
            var missingId = 2131362050
            // Checks the four required views in order, keeping in missingId the id being checked,
            // so the exception names the first one not found. Only when all four exist does it
            // build the binding, tint the background with the theme color, set the content, show
            // the sheet and attach the click handler.
            if (findViewByIdRecursive(2131362050, createView) as TextView? != null) {
                missingId = 2131362185
                val layout = findViewByIdRecursive(2131362185, createView) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362204
                    val textView = findViewByIdRecursive(2131362204, createView) as TextView?
                    if (textView != null) {
                        missingId = 2131362389
                        val imageView = findViewByIdRecursive(2131362389, createView) as ImageView?
                        if (imageView != null) {
                            val container = createView as LinearLayout
                            val binding = SwitchableContainerBinding(container, layout, textView, imageView)
                            binding.getLinearContainer().background.setTint(theme.backgroundColor)
                            bottomSheetDialog.setContentView(binding.getLinearContainer())
                            bottomSheetDialog.show()
                            layout.setOnClickListener(ClickHandler(4, fragment))
                            return
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + createView.resources.getResourceName(missingId))
        }

        @JvmStatic
        fun readParcelable(parcel: Parcel, n: Int, creator: Parcelable.Creator<*>): Parcelable? {
            // The creator reads the payload; whatever it consumes, the position then jumps to
            // start plus size.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val createFromParcel = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(readSize + dataPosition)
            return createFromParcel
        }

        @JvmStatic
        fun skipField(parcel: Parcel, n: Int) {
            // Works for any field type because only the header size is needed. readSize has
            // already consumed a long-form size int, so this lands right after the payload.
            val readSize = readSize(parcel, n)
            parcel.setDataPosition(parcel.dataPosition() + readSize)
        }

        @JvmStatic
        fun readString(parcel: Parcel, n: Int): String? {
            // Size 0 gives null; otherwise the position jumps to start plus size after readString.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val readString = parcel.readString()
            parcel.setDataPosition(readSize + dataPosition)
            return readString
        }

        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int {
            // Checks the header's low half against the marker beginObjectHeader writes and returns
            // the end position, start plus size. Callers can read fields while dataPosition is
            // below that end and then call enforceFullyRead.
            val readInt = parcel.readInt()
            val readSize = readSize(parcel, readInt)
            val dataPosition = parcel.dataPosition()
            if ((65535 and readInt) != 20293) {
                val hexString = Integer.toHexString(readInt)
                throw SafeParcelReader.ParseException("Expected object header. Got 0x$hexString", parcel)
            }
            val i = readSize + dataPosition
            // An end before the start means the start-plus-size sum wrapped around; an end past
            // dataSize reaches outside the parcel. Both throw.
            if (i < dataPosition || i > parcel.dataSize()) {
                throw SafeParcelReader.ParseException("Size read is invalid start=$dataPosition end=$i", parcel)
            }
            return i
        }

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, n: Int, creator: Parcelable.Creator<T>): Array<T>? {
            // Size 0 gives null; otherwise Parcel.createTypedArray builds the array and the
            // position is reset from the header size.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val array = parcel.createTypedArray(creator)
            parcel.setDataPosition(readSize + dataPosition)
            return array
        }

        @JvmStatic
        fun logWarning(arg: Any?, tag: String, format: String) {
            // The tag gets its prefix from buildLogTag, and level 5 is Log.WARN. arg fills the
            // format's single slot, and nothing is formatted while that level is disabled.
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, 5)) {
                Log.w(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun <T> readTypedList(parcel: Parcel, n: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            // Same size-0 and jump rules as readTypedArray, producing an ArrayList.
            val readSize = readSize(parcel, n)
            val dataPosition = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            val typedArrayList = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(readSize + dataPosition)
            return typedArrayList
        }

        @JvmStatic
        fun writeBoolean(parcel: Parcel, n: Int, n2: Boolean) {
            // Short-form header: 262144 is 4 shl 16, so size 4 sits in the upper half beside n in
            // the low half. n must fit in 16 bits or it spills into the size. true is written as 1
            // and false as 0.
            parcel.writeInt(n or 262144)
            parcel.writeInt(if (n2) 1 else 0)
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // Level 3 is Log.DEBUG; the single arg is formatted only when that level is enabled.
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, n: Int, bundle: Bundle?) {
            // A null bundle writes nothing at all, not even a header, so the field is simply
            // absent on the read side.
            if (bundle == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcel.writeBundle(bundle)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun logDebugArgs(tag: String, format: String, vararg args: Any?) {
            // Spreads args into the format, unlike logDebug, which passes exactly one argument.
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, String.format(format, *args))
            }
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, n: Int, iBinder: IBinder?) {
            // Null writes nothing; otherwise a long-form header wraps the binder and its size is
            // back-patched.
            if (iBinder == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcel.writeStrongBinder(iBinder)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun logError(tag: String, message: String, exception: Exception) {
            // Level 6 is Log.ERROR; the message is passed as is, with the exception attached.
            val logTag = buildLogTag(tag)
            if (Log.isLoggable(logTag, 6)) {
                Log.e(logTag, message, exception)
            }
        }

        @JvmStatic
        fun writeInt(parcel: Parcel, n: Int, n2: Int) {
            // Short-form header with size 4, matching what readInt and readBoolean check.
            parcel.writeInt(n or 262144)
            parcel.writeInt(n2)
        }

        @JvmStatic
        fun enforceFullyRead(parcel: Parcel, n: Int) {
            // n is the end from readObjectHeader, and stopping anywhere else, short of it or past
            // it, throws.
            if (parcel.dataPosition() != n) {
                throw SafeParcelReader.ParseException("Overread allowed size end=$n", parcel)
            }
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, n: Int, iArray: IntArray?) {
            // Uses the long-form header because the array length varies; its size is back-patched
            // after Parcel.writeIntArray.
            if (iArray == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcel.writeIntArray(iArray)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        // Interpolates two ARGB colors in linear color space.
        @JvmStatic
        fun interpolateColor(i: Int, i2: Int, f: Float): Int {
            // Alpha is interpolated directly, while each RGB channel is decoded to linear light,
            // interpolated and re-encoded. Opaque black to opaque white at f = 0.5 gives about 188
            // per channel (0xFFBCBCBC), lighter than a plain sRGB average of 128. Equal inputs
            // return unchanged.
            if (i == i2) {
                return i
            }
            val alpha = ((i shr 24) and 255) / 255.0f
            val srgbToLinear = srgbToLinear(((i shr 16) and 255) / 255.0f)
            val srgbToLinear2 = srgbToLinear(((i shr 8) and 255) / 255.0f)
            val srgbToLinear3 = srgbToLinear((i and 255) / 255.0f)
            val srgbToLinear4 = srgbToLinear(((i2 shr 16) and 255) / 255.0f)
            val srgbToLinear5 = srgbToLinear(((i2 shr 8) and 255) / 255.0f)
            val srgbToLinear6 = srgbToLinear((i2 and 255) / 255.0f)
            val lerp = (((i2 shr 24) and 255) / 255.0f - alpha) * f + alpha
            val lerp2 = (srgbToLinear4 - srgbToLinear) * f + srgbToLinear
            val lerp3 = (srgbToLinear5 - srgbToLinear2) * f + srgbToLinear2
            val lerp4 = (srgbToLinear6 - srgbToLinear3) * f + srgbToLinear3
            val linearToSrgb = linearToSrgb(lerp2) * 255.0f
            val linearToSrgb2 = linearToSrgb(lerp3) * 255.0f
            val linearToSrgb3 = linearToSrgb(lerp4) * 255.0f
            // Each channel is rounded on its own and packed back as alpha, red, green and blue.
            return Math.round(linearToSrgb).shl(16) or (Math.round(lerp * 255.0f).shl(24)) or (Math.round(linearToSrgb2).shl(8)) or (Math.round(linearToSrgb3))
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, n: Int, n2: Long) {
            // 524288 is 8 shl 16, so the header carries size 8 for the long that follows.
            parcel.writeInt(n or 524288)
            parcel.writeLong(n2)
        }

        // Searches the direct children of a group for the given id.
        @JvmStatic
        fun findViewByIdRecursive(id: Int, view: View): View? {
            // A plain View returns null, and the root itself is never matched. Each child's
            // subtree is searched through findViewById in child order, and the first match wins.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val view2: View? = view.getChildAt(i).findViewById(id)
                if (view2 != null) {
                    return view2
                }
            }
            return null
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, n: Int, parcelable: Parcelable?, n2: Int) {
            // Null writes nothing; n2 is passed through as the flags for writeToParcel.
            if (parcelable == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcelable.writeToParcel(parcel, n2)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            // Walks up through parent fragments. A NavHostFragment, or the primary navigation
            // fragment of the manager holding the current fragment, supplies the controller.
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                val parentFragment = current.parentFragmentManager.primaryNavigationFragment
                if (parentFragment is NavHostFragment) {
                    return parentFragment.navController
                }
                current = current.parentFragment
            }
            // Failing that, Navigation searches from the fragment's own view. A dialog fragment's
            // window decor view is tried next, and when neither exists the call throws.
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            var decorView: View? = null
            val fragment2 = fragment as? DialogFragment
            if (fragment2 != null) {
                val dialog = fragment2.dialog
                if (dialog != null) {
                    val window = dialog.window
                    if (window != null) {
                        decorView = window.decorView
                    }
                }
            }
            if (decorView == null) {
                throw IllegalStateException("Fragment $fragment does not have a NavController set")
            }
            return Navigation.findNavController(decorView)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, n: Int, str: String?) {
            // Null writes nothing; otherwise the string goes inside a long-form header whose size
            // is back-patched.
            if (str == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcel.writeString(str)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun closeSection(parcel: Parcel, n: Int) {
            // n is the value returned by beginObjectHeader; this patches the object's total size
            // once all its fields are written.
            writeHeaderSize(parcel, n)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, n: Int, strings: List<String?>?) {
            // Null writes nothing; a list with null entries is written by Parcel.writeStringList
            // inside one long-form header.
            if (strings == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            parcel.writeStringList(strings)
            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun resolveColorAttr(attr: Int, view: View): Int {
            // A theme attribute holds either a color resource reference or an inline color. A
            // nonzero resourceId is looked up with ContextCompat.getColor; otherwise data is the
            // color. The view's class name goes into the error when the attribute is missing.
            val context = view.context
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, n: Int, array: Array<out Parcelable?>?, n2: Int) {
            // Layout: a header, the element count, then for each element either 0 for null or a
            // block from writeParcelableBlock; n2 is the flags for every element.
            if (array == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            val length = array.size
            parcel.writeInt(length)
            for (i in 0 until length) {
                val parcelable = array[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableBlock(parcel, parcelable, n2)
                }
            }

            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun resolveColorAttrOr(context: Context, attr: Int, defaultColor: Int): Int {
            // Same resource-or-inline rule as resolveColorAttr, but an unresolved attribute
            // returns defaultColor instead of throwing.
            val resolveValueOrNull = MaterialAttributes.resolve(context, attr)
            if (resolveValueOrNull != null) {
                val resourceId = resolveValueOrNull.resourceId
                return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else resolveValueOrNull.data
            }
            return defaultColor
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, n: Int, parcelables: List<Parcelable?>?) {
            // Same layout as writeParcelableArray, except every element is written with flags 0.
            if (parcelables == null) {
                return
            }
            val writeHeaderStart = writeHeaderStart(parcel, n)
            val size = parcelables.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val parcelable = parcelables[i]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeParcelableBlock(parcel, parcelable, 0)
                }
            }

            writeHeaderSize(parcel, writeHeaderStart)
        }

        @JvmStatic
        fun resolveColorByName(context: Context, name: String): Int {
            // Always resolves the same fixed attribute; name only labels the error when that
            // attribute is missing.
            val resolveValue = MaterialAttributes.resolveTypedValueOrThrow(context, 2130968871, name)
            val resourceId = resolveValue.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else resolveValue.data
        }

        // Writes a field header with a placeholder size and returns the position after it.
        private fun writeHeaderStart(parcel: Parcel, n: Int): Int {
            // The all-ones upper half marks the long form, so readSize takes the following int as
            // the size. That int starts at 0 until writeHeaderSize fills it. For n = 3 the header
            // is 0xFFFF0003.
            parcel.writeInt(n or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        val usdCurrencyFormat: NumberFormat get() {
            // A getter, so each access asks NumberFormat for a US-locale currency formatter;
            // 1234.5 formats as $1,234.50.
            val currencyInstance = NumberFormat.getCurrencyInstance(Locale.US)
            return currencyInstance
        }

        private fun checkSize(parcel: Parcel, n: Int, n2: Int) {
            // Unlike checkFieldSize, this takes a size already read, so callers that first test
            // for 0 do not read the header twice.
            if (n != n2) {
                val hexString = Integer.toHexString(n)
                throw SafeParcelReader.ParseException("Expected size $n2 got $n (0x$hexString)", parcel)
            }
        }

        // Older releases limit log tags to 23 characters.
        private fun buildLogTag(tag: String): String {
            // Example: 'CctTransportBackend' gives 'TRuntime.CctTransportBackend', 28 characters.
            // Below SDK 26 it is cut to 'TRuntime.CctTransportBa'; from 26 on it stays whole.
            if (Build.VERSION.SDK_INT < 26) {
                val prefixed = "TRuntime." + tag
                return if (prefixed.length > 23) prefixed.substring(0, 23) else prefixed
            }
            return "TRuntime." + tag
        }

        /**
         * Only these four codes have names; any other value, 0 included, throws
         * IllegalArgumentException with no message.
         */
        @JvmStatic
        fun describeLocationPriority(priority: Int): String = when (priority) {
            100 -> "HIGH_ACCURACY"
            102 -> "BALANCED_POWER_ACCURACY"
            104 -> "LOW_POWER"
            105 -> "PASSIVE"
            else -> throw IllegalArgumentException()
        }
    }
}
