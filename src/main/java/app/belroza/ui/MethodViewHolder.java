/*
 * Keeps the icon, label and identifier views of one RecyclerView row built from a ContentViews
 * binding, so an adapter can fill them without looking them up again. The views are taken once in
 * the constructor and never reassigned.
 */
package app.belroza.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ContentViews;
import kotlin.jvm.internal.Intrinsics;

public final class MethodViewHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView methodLabelView;
    private final TextView optionIdentifierView;

    public final ImageView getIconView() {
        return this.iconView;
    }

    public final TextView getMethodLabelView() {
        return this.methodLabelView;
    }

    public final TextView getOptionIdentifierView() {
        return this.optionIdentifierView;
    }

    public MethodViewHolder(ContentViews binding) {
        super(binding.getRoot());
        // The binding's title becomes the method label, and its subtitle becomes the option
        // identifier.
        TextView label = binding.title;
        Intrinsics.checkNotNullExpressionValue(label, "methodLabel");
        this.methodLabelView = label;
        // The local label is reused for the second view. methodLabelView has already taken the
        // first value, so it is not affected.
        label = binding.subtitle;
        Intrinsics.checkNotNullExpressionValue(label, "optionIdentifierLabel");
        this.optionIdentifierView = label;
        // Each view is null-checked before being stored, so a null view fails during construction
        // rather than later in binding.
        ImageView icon = binding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        this.iconView = icon;
    }
}
