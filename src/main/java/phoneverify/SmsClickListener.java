package phoneverify;

import android.view.View;

import com.jaldeno.vip.sms.SmsVerificationFragment;

/**
 * The SMS code screen's two buttons: kind 0 (the inverse button) asks for a new code, kind 1 (the
 * action button) submits the code typed.
 */
public final class SmsClickListener implements View.OnClickListener {
    public final int kind;
    final SmsVerificationFragment fragment;

    public SmsClickListener(SmsVerificationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            SmsVerificationFragment.access$resendCode(this.fragment);
        } else {
            SmsVerificationFragment.access$submitCode(this.fragment);
        }
    }
}
