package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jaldeno.vip.R

/**
 * The view binding of the weak-signal dialog (layout dialog_weak_signal) that ScanQrFragment
 * inflates when BLE is paused: the header, the readings text and the list of devices heard.
 */
class WeakSignalDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val weakSignalHeader: TextView = rootView.requireViewById<TextView>(R.id.weak_signal_header)
    val weakSignalContent: TextView = rootView.requireViewById<TextView>(R.id.weak_signal_content)
    val deviceList: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.device_list)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            WeakSignalDialogBinding(inflater.inflate(R.layout.dialog_weak_signal, null, false))
    }
}
