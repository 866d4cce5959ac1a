package app.debug;

import android.view.View;
import android.widget.AdapterView;

import app.binding3.FormLayoutBinding;
import kotlin.jvm.internal.Ref;

/**
 * The panel's dropdown: picking an endpoint makes it the selected one that the panel's buttons act
 * on, and shows it in the panel's caption.
 */
final class EndpointItemClickListener implements AdapterView.OnItemClickListener {
    private final Ref.ObjectRef selectedEndpoint;
    private final FormLayoutBinding binding;
    private final ErrorStore networkDebugManager;

    EndpointItemClickListener(Ref.ObjectRef selectedEndpoint, FormLayoutBinding binding, ErrorStore networkDebugManager) {
        this.selectedEndpoint = selectedEndpoint;
        this.binding = binding;
        this.networkDebugManager = networkDebugManager;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedEndpoint.element = parent.getItemAtPosition(position);
        binding.caption.setText(String.valueOf(selectedEndpoint.element));
    }
}
