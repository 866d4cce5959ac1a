/*
 * Binds a web page layout of an app bar, a toolbar and a WebView that declares no variables. The
 * constructor maps four views, keeps the root itself, hands the other three to WebViewBindingBase,
 * and then invalidates. On each rebind with dirty bit 1 or 2 pending, executeBindings gives the
 * app bar and root a ColorDrawable of colour 0. invalidateAll sets bit 2, so the first pass always
 * does this.
 */
package app.binding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewBinding extends WebViewBindingBase {
    private static final SparseIntArray VIEW_IDS;
    /**
     * Set to -1 in the constructor, then to 2 by invalidateAll.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public WebViewBinding(View root) {
        // Four slots: 0 is the root, 1 the app bar found by binding tag, and 2 and 3 the toolbar
        // and WebView through VIEW_IDS.
        this(root, mapBindings(null, root, 4, null, VIEW_IDS));
    }

    private WebViewBinding(View view, Object[] objects) {
        super(null, view, (AppBarLayout) objects[1], (Toolbar) objects[2], (WebView) objects[3]);
        dirtyFlags = -1L;
        appBar.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        view.setTag(2131362067, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared under the lock, so changes made during the rebind mark a later pass.
        long previousDirtyFlags = 0L;
        synchronized (this) {
            previousDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        long remRaw = previousDirtyFlags & 3L;
        if (remRaw != 0L) {
            // Colour 0 is fully transparent, so both views show whatever lies beneath them.
            appBar.setBackground(new ColorDrawable(0));
            rootLayout.setBackground(new ColorDrawable(0));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object binder, int index) {
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362620, 2);
        VIEW_IDS.put(2131362670, 3);
    }

    /** The layout has no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
