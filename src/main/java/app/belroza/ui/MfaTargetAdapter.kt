/*
 * Shows a list of MFA targets as clickable rows and passes a tapped target to the callback given
 * at construction. The constructor copies each target and sets its method from its contact type:
 * Email becomes Email, and Phone becomes Sms. Because of this, binding can pick the icon and label
 * from the method alone. onBindViewHolder fills in each row's label, masked contact and icon, then
 * wires the row's click to that position's copied target.
 */
package app.belroza.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ContentViews
import app.http.HttpUtils
import com.jaldeno.vip.R
import com.jaldeno.vip.dao.vip.VippMfaTarget
import mfa.ContactType
import mfa.MfaMethod

class MfaTargetAdapter(targets: List<VippMfaTarget>, private val onTargetClick: (VippMfaTarget) -> Unit) : RecyclerView.Adapter<MethodViewHolder>() {

    /**
     * This is a private copy of the caller's list, so later changes to that list are not shown
     * here, and callbacks receive the copies.
     */
    private val targets = ArrayList<VippMfaTarget>(targets.size).apply {
        for (target in targets) {
            // Make sure all methods have channel assigned
            val channel: MfaMethod = when (target.type) {
                ContactType.Email -> MfaMethod.Email
                ContactType.Phone -> MfaMethod.Sms
            }
            this.add(target.copy(method = channel))
        }
    }

    override fun getItemCount(): Int = this.targets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder =
        MethodViewHolder(ContentViews.inflate(LayoutInflater.from(parent.rootView.context), parent, false))

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val target = targets[position]
        // Every stored target has Sms or Email, so the else branch serves Email targets.
        val drawableId = when (target.method) {
            MfaMethod.Sms -> R.drawable.android_sms_n
            else -> R.drawable.ic_email_blue
        }
        val drawable = ContextCompat.getDrawable(holder.itemView.context, drawableId)
        holder.methodLabelView.text = when (target.method) {
            MfaMethod.Sms -> "Sms"
            MfaMethod.Email -> "Email"
            else -> ""
        }
        holder.optionIdentifierView.text = when (target.type) {
            ContactType.Email -> HttpUtils.maskEmail(target.description)
            ContactType.Phone -> HttpUtils.maskPhone(target.description)
        }
        holder.iconView.setImageDrawable(drawable)
        // The listener is replaced on each bind, so a recycled row reports its current target.
        holder.itemView.setOnClickListener {
            onTargetClick(target)
        }
    }

    companion object {
        /** A tap on a target's row (LicenseClickListener's default tag): hands the target on. */
        @JvmStatic
        fun selectTarget(adapter: MfaTargetAdapter, target: VippMfaTarget) = adapter.onTargetClick(target)
    }
}
