package dialogs

import android.app.Activity
import android.content.DialogInterface

/** The "Okay" of the dialog PhoneVerificationViewModel shows when no phone number is known: it closes the screen's activity. */
class DialogClickListener(private val kind: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
