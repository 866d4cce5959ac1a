/*
 * A FrameLayout that keeps an insertion-ordered map and exposes that map's values.
 */
package ui;

import app.camera.CameraConfig;

import android.content.Context;
import android.widget.FrameLayout;

import com.belritra.datacapture.core.common.geometry.FloatWithUnit;
import com.belritra.datacapture.core.common.geometry.MeasureUnit;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class OverlayContainer extends FrameLayout {

    /**
     * LinkedHashMap keeps insertion order, so getValues iterates entries in the order they were
     * added.
     */
    private final LinkedHashMap registry = new LinkedHashMap();

    static {
        MeasureUnit unit = MeasureUnit.DIP;
        new FloatWithUnit(16.0F, unit);
        new FloatWithUnit(24.0F, unit);
        new FloatWithUnit(54.0F, unit);
    }

    public OverlayContainer(Context context, CameraConfig cameraConfig) {
        super(context);
    }

    public final Collection getValues() {
        // Returns the map's live values view, not a copy, so later map changes show through it,
        // and changing the map while iterating the view throws ConcurrentModificationException.
        return this.registry.values();
    }
}
