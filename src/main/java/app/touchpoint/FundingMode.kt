package app.touchpoint

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.jaldeno.vip.flows.touchpointtransaction.ScanQrFragment

/**
 * OK on TouchpointTypeCheck's error dialogs (kind 0: wrong touchpoint type, kind 1: service
 * error): both go back to the amount the patron picked, as the scan screen's other errors do.
 */
internal class FundingMode(private val fragment: ScanQrFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.findNavController().popBackStack()
    }
}
