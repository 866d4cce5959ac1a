/*
 * Holds the views of one inflated row layout (its root, an icon and two text lines), found once by
 * id and kept in final fields for callers to fill.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldeno.vip.R;

public final class ContentViews {
    private final ConstraintLayout root;

    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    public ContentViews(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Sets the same fields as the other constructor with the image view last; the parameter types
     * alone pick which overload runs.
     */
    public ContentViews(ConstraintLayout root, TextView title, TextView subtitle, ImageView icon) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /** Inflates one MFA target's row (row_mfa_target: icon, method label, masked destination). */
    public static ContentViews inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The casts throw ClassCastException if the layout's root or these ids are other view
        // types.
        View view = inflater.inflate(R.layout.row_mfa_target, parent, attachToParent);
        return new ContentViews((ConstraintLayout) view, (ImageView) view.findViewById(R.id.icon),
                (TextView) view.findViewById(R.id.title), (TextView) view.findViewById(R.id.subtitle));
    }
}
