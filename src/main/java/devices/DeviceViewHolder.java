/*
 * Holds the three text cells of one device table row, taken from a FlexibleLayoutBindings whose
 * table layout is the row's root view. SignalAdapter creates these holders and fills the name,
 * strength and count cells through the getters.
 */
package devices;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding3.FlexibleLayoutBindings;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewHolder extends ViewHolder {
    private final TextView countView;
    private final TextView nameView;
    private final TextView strengthView;

    public DeviceViewHolder(FlexibleLayoutBindings binding) {
        super(binding.getTableLayout());
        // Each binding field must be a non-null TextView. A null field fails construction here
        // with an exception naming the cell.
        TextView deviceName = (TextView) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(deviceName, "deviceName");
        this.nameView = deviceName;
        // The binding's secondView becomes the strength cell.
        TextView deviceStrength = (TextView) binding.secondView;
        Intrinsics.checkNotNullExpressionValue(deviceStrength, "deviceStrength");
        this.strengthView = deviceStrength;
        // The binding's label, not a third generic view, becomes the count cell.
        TextView deviceCount = binding.label;
        Intrinsics.checkNotNullExpressionValue(deviceCount, "deviceCount");
        this.countView = deviceCount;
    }

    public final TextView getCountView() {
        return this.countView;
    }

    public final TextView getStrengthView() {
        return this.strengthView;
    }

    public final TextView getNameView() {
        return this.nameView;
    }
}
