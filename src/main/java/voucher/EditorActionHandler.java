package voucher;

import android.view.KeyEvent;
import android.widget.TextView;

import app.binding3.ActionEditBinding;

import com.jaldeno.vip.flows.tito.redeemtito.TitoManualEntry;

/**
 * The keyboard's action key on the voucher-number field submits as the button does, while the
 * button is enabled (18 characters); otherwise the key is left to the field.
 */
public final class EditorActionHandler implements TextView.OnEditorActionListener {
    final ActionEditBinding binding;
    final TitoManualEntry entry;

    public EditorActionHandler(ActionEditBinding binding, TitoManualEntry entry) {
        this.binding = binding;
        this.entry = entry;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!binding.actionButton.isEnabled()) {
            return false;
        }
        TitoManualEntry.onSubmitClicked(entry, binding);
        return true;
    }
}
