/*
 * Builds a debug panel for viewing and clearing the entries of an ErrorStore. The constructor
 * inflates FormLayoutBinding and fills an autocomplete field from the store's keys, sorted with
 * OrderedComparator. It also wires listeners that share one Ref.ObjectRef for the selected
 * endpoint. The static clearAll sits behind the positive button and rewrites the same count
 * caption that the constructor sets. getBinding exposes the inflated layout.
 */
package app.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding3.FormLayoutBinding;

import app.ui2.ClickHandler;

import devices.OrderedComparator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class EndpointErrorPanel {
    private final FormLayoutBinding binding;

    public EndpointErrorPanel(Context ctx, final ErrorStore networkDebugManager) {
        FormLayoutBinding inflate = FormLayoutBinding.inflate(LayoutInflater.from(ctx));
        // The element starts as null. The item click listener and both EndpointClickListeners get
        // this same holder, so a value stored by one is seen by the others.
        final Ref.ObjectRef selectedEndpoint = new Ref.ObjectRef();
        View root = inflate.getRoot();
        Intrinsics.checkNotNull(root);
        // 8 is View.GONE, so the panel takes no space until something makes it visible.
        root.setVisibility(8);
        // -1 is MATCH_PARENT for both the width and the height.
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        inflate.icon.setOnClickListener(new ClickHandler(2, inflate));
        Iterable keys = networkDebugManager.keys();
        ArrayList endpoints = new ArrayList<>();
        Iterator iterator = keys.iterator();
        // A non-empty key set never gets past this point
        if (iterator.hasNext()) {
            Intrinsics.checkNotNull(iterator.next());
            throw null;
        }
        // sortedWith returns a new sorted list, and the adapter gets that copy rather than
        // endpoints itself.
        List sorted = CollectionsKt.sortedWith(endpoints, new OrderedComparator(1));
        ArrayAdapter arrayAdapter = new ArrayAdapter(ctx, 2131558576, sorted);
        arrayAdapter.setDropDownViewResource(2131558575);
        AutoCompleteTextView autoCompleteTextView = inflate.autoCompleteField;
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setOnItemClickListener(new EndpointItemClickListener(selectedEndpoint, inflate, networkDebugManager));
        autoCompleteTextView.setOnFocusChangeListener(new DropdownFocusListener(inflate));
        inflate.actionButton.setOnClickListener(new EndpointClickListener(selectedEndpoint, inflate, networkDebugManager, ctx, 0));
        inflate.negativeButton.setOnClickListener(new EndpointClickListener(selectedEndpoint, inflate, networkDebugManager, ctx, 1));
        inflate.positiveButton.setOnClickListener(new ClearClickListener(networkDebugManager, ctx, inflate));
        // The count comes from ErrorStore.count, which counts preference entries. For example, 3
        // entries gives "3 item(s) active".
        String h = "" + networkDebugManager.count() + " item(s) active";
        TextView textView = inflate.caption;
        textView.setText(h);
        this.binding = inflate;
    }

    /**
     * The store is cleared before the count is read again. apply updates the in-memory preferences
     * at once, so the recount that follows reads 0.
     */
    public static final void clearAll(ErrorStore networkDebugManager, Context context, FormLayoutBinding binding) {
        // Each labelled check throws NullPointerException, naming its label, when its argument is
        // null.
        Intrinsics.checkNotNullParameter(networkDebugManager, "$networkDebugManager");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        networkDebugManager.clear();
        Toast.makeText(context, "All items cleared", 0).show();
        String h = "" + networkDebugManager.count() + " item(s) active";
        TextView textView = binding.caption;
        textView.setText(h);
    }

    public final FormLayoutBinding getBinding() {
        return binding;
    }
}
