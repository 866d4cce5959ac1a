package dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.jaldeno.vip.R

/**
 * Colours the neutral button of AppHelpers' alert dialogs (kind 0: shown from a fragment, 1: from
 * an activity) once it exists, which is only when the dialog shows.
 */
class DialogShowListener(private val dialog: AlertDialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(ContextCompat.getColor(dialog.context, R.color.colorPrimary))
    }
}
