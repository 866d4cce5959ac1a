package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

import com.jaldeno.vip.view.ActionButton;

/**
 * Nothing is bound. j0 sets bit 1, the only flag used, and a0 just clears it.
 */
public final class ActionBinding extends ActionBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 are the container, the title and the action button. The title is held only
        // as a constructor local.
        VIEW_IDS.put(2131362001, 1);
        VIEW_IDS.put(2131362454, 2);
        VIEW_IDS.put(2131362142, 3);
    }

    public ActionBinding(View view) {
        this(view, k_2.l0(view, 4, null, VIEW_IDS));
    }

    private ActionBinding(View view, Object[] objects) {
        super(null, view, (RelativeLayout) objects[1], (ActionButton) objects[3]);
        final TextView actionTitle;
        final ConstraintLayout rootView;
        actionTitle = (TextView) objects[2];
        rootView = (ConstraintLayout) objects[0];
        rootView.setTag(null);
        view.setTag(2131362067, this);
        j0();
    }

    @Override
    protected void a0() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean h0() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void j0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        p0();
    }

    @Override
    protected boolean n0(int localFieldId, int index, Object obj) {
        return false;
    }


}
