/*
 * Fetches patron details through the terms view model; a flagged patron sets RESULT_FIRST_USER and
 * forwards the original intent's extras to the destination activity before closing, otherwise the
 * service error message for that patron is shown in a dialog.
 */
package merchant.terms

import android.app.Activity
import android.content.Intent
import app.binding2.AppHelpers
import com.jaldeno.vip.terms.TermsActivity

/** The suspending terms fetch + flagged handling. */
internal class TermsResultHandler(private val activity: TermsActivity) {
    suspend operator fun invoke() {
        val patron = TermsActivity.getViewModel(activity).fetchPatronDetails()
        if (patron.isFlagged) {
            activity.setResult(Activity.RESULT_FIRST_USER, activity.intent)
            val nextActivity = activity.intent.extras?.get("destinationActivity") as? Class<*>
            val finishTerms = Intent(activity, nextActivity)
            finishTerms.putExtras(activity.intent)
            activity.startActivity(finishTerms)
            // Finishing after startActivity closes the terms screen, and the result set above goes
            // back to the caller.
            activity.finish()
        } else {
            AppHelpers.showDialog(activity, TermsActivity.getServiceMessageManager(activity).errorMessageForResult(patron), null)
        }
    }
}
