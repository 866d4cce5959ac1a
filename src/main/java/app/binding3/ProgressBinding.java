package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.k_2;

/**
 * Nothing is bound, so a0 only clears the flags. Bit 2 marks the full rebind requested by j0.
 */
public final class ProgressBinding extends ProgressBindingBase {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        // Slots 1 to 3 must match the constructor casts: container, label, progress bar. The label
        // sits at 2 and the bar at 3, the reverse of the base parameter order.
        VIEW_IDS.put(2131362001, 1);
        VIEW_IDS.put(2131362454, 2);
        VIEW_IDS.put(2131362453, 3);
    }

    public ProgressBinding(View view) {
        this(view, k_2.l0(view, 4, null, VIEW_IDS));
    }

    private ProgressBinding(View view, Object[] objects) {
        super(null, view, (RelativeLayout) objects[1], (ProgressBar) objects[3], (TextView) objects[2]);
        final ConstraintLayout root;
        root = (ConstraintLayout) objects[0];
        root.setTag(null);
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
            dirtyFlags = 2L;
        }

        p0();
    }

    @Override
    protected boolean n0(int localFieldId, int index, Object obj) {
        return false;
    }


}
