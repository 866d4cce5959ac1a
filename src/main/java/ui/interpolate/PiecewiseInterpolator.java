/*
 * Subclasses pass a sample table. getInterpolation clamps the input, finds the segment containing
 * x, and blends that segment's two end samples.
 */
package ui.interpolate;

import android.view.animation.Interpolator;

// Interpolates linearly between evenly spaced sample values.
abstract class PiecewiseInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    protected PiecewiseInterpolator(float[] values) {
        this.values = values;
        // Needs at least two samples, since step is the width of one segment.
        this.step = 1.0F / (float)(this.values.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        float result;
        // The ends return exactly 0 and 1, whatever the first and last samples hold.
        if (x >= 1.0F) {
            result = 1.0F;
        } else if (x <= 0.0F) {
            result = 0.0F;
        } else {
            float[] vals = this.values;
            // With 5 values the step is 0.25, and x = 0.6 gives startIndex 2, offset 0.5 and
            // fraction 0.4, so the result is vals[2] + 0.4*(vals[3]-vals[2]). The min keeps inputs
            // just below 1 inside the last segment.
            int startIndex = Math.min((int)((x * (float)(this.values.length - 1))), this.values.length - 2);
            float offset = (float)startIndex * this.step;
            float fraction = (x - offset) / this.step;
            result = vals[startIndex] + fraction * (vals[startIndex + 1] - vals[startIndex]);
        }
        return result;
    }
}
