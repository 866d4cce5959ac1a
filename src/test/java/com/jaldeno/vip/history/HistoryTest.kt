/*
 * Drives the history tab end to end on each screen size that OnTwoScreenSizes supplies, against
 * the server it provides. It seeds one merchant and a patron with a single Play transaction, signs
 * in, opens the history list from the bottom navigation and then the detail screen for the first
 * row. The row is read through ImageTarget's title and amount views. The detail screen's toolbar
 * icon bitmap is decoded back to text with ZXing, so the QR content can be compared with the
 * seeded ActivityId. Each wait polls with idleUntil and runFor so that loads and navigation finish
 * before the asserts.
 */
package com.jaldeno.vip.history

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.transactions.ImageTarget
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jaldeno.vip.R
import com.jaldeno.vip.OnTwoScreenSizes
import com.jaldeno.vip.activities.MainActivity
import com.jaldeno.vip.allViews
import com.jaldeno.vip.idleUntil
import com.jaldeno.vip.navController
import com.jaldeno.vip.runFor
import com.jaldeno.vip.showsWhole
import com.jaldeno.vip.signInAndUnlock
import com.jaldeno.vip.touch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner

/** Job 15 from the app's start: the history tab lists the patron's transactions and a tap shows one with its QR code. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class HistoryTest(size: String) : OnTwoScreenSizes(size) {

    /**
     * Copies the bitmap's ARGB pixels row by row into one array, with the stride equal to the
     * width, and lets ZXing binarize and decode them. A bitmap with no readable QR code makes
     * decode throw, which fails the test instead of returning text.
     */
    private fun qrText(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    @Test
    fun theHistoryListsTheTransactionsAndATapShowsOneWithItsQrCode() {
        server.addMerchant("M1", "Casino One", beaconId = 1)
        // The transaction is appended as raw JSON to the patron record, so its property names are
        // the server's field names. The -20.0 amount should show as $-20.00 in the row, and
        // TouchpointName with TouchpointIdTag makes up the detail title.
        server.addPatron("+17025550150", "1234", balance = 30.0).transactions += JsonObject().apply {
            addProperty("Amount", -20.0); addProperty("Type", "Play"); addProperty("Date", "2024-05-01T10:00:00.000")
            addProperty("MerchantId", "M1"); addProperty("CasinoName", "Casino One"); addProperty("TouchpointIdTag", "SLOT1")
            addProperty("TouchpointName", "Slot SLOT1"); addProperty("ActivityId", "6f1c1b0e-activity")
        }
        val activity = signInAndUnlock(server, "+17025550150") as MainActivity
        // Only labels that are shown count, so hidden text views inside the navigation items are
        // skipped; the list order is the order of the views.
        assertEquals(listOf("Play", "History", "Profile", "Settings"), allViews(activity.binding.bottomNavigation).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() })
        touch(activity.findViewById(R.id.historyFragment)!!)
        // A lambda rather than a value, because the RecyclerView has to be looked up again on each
        // poll until the history fragment has inflated it.
        val list = { activity.findViewById<RecyclerView>(R.id.list_recycler_view)!! }
        // runCatching turns the !! failure, raised while the list does not exist yet, into false,
        // so polling goes on until row 0 is bound.
        idleUntil { runFor(100); runCatching { list().findViewHolderForAdapterPosition(0) != null }.getOrDefault(false) }
        val row = list().findViewHolderForAdapterPosition(0) as ImageTarget
        assertEquals("Slot SLOT1", row.title.text.toString())
        assertEquals("$-20.00", row.amount.text.toString())
        assertEquals(activity.getString(R.string.history_title), activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title)

        touch(row.itemView)
        // The wait checks the nav controller's destination rather than a view, since the detail
        // views belong to the fragment being navigated to.
        idleUntil { runFor(100); navController(activity).currentDestination?.id == R.id.historyDetailFragment }
        assertEquals("Slot SLOT1 (SLOT1)", activity.findViewById<TextView>(R.id.toolbar_title)!!.also { showsWhole(it) }.text.toString())
        // The QR code is the toolbar's title icon, and it has to be a BitmapDrawable so that its
        // bitmap can be decoded.
        val qr = (activity.findViewById<ImageView>(R.id.toolbar_title_icon)!!.also { showsWhole(it) }.drawable as BitmapDrawable).bitmap
        assertEquals("6f1c1b0e-activity", qrText(qr))
    }
}
