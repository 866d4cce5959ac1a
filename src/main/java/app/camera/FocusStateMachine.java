/*
 * Hysteresis switch fed once per frame. updateState smooths two inputs and moves between the
 * states its logs call OFF, ON and DELAY_TO_OFF, returning true while ON or delayed. advanceFrame
 * supplies the frame clock that the 60-frame hold counts against, so it must be called each frame
 * for the delay ever to end. The enabled flag is stored here but updateState does not read it.
 */
package app.camera;

public final class FocusStateMachine {
    private float smoothedFocus;
    private float smoothedEstimate;
    private int frameCounter;
    private int holdUntil;
    private int state = 1;
    private boolean enabled;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean updateState(float focus, float focusThreshold, float estimate) {
        float weight = 6;
        // Moving average that weights history 6/7. Starting from 0, inputs of 1 and 1 give 1/7
        // each, so inverseProduct is 49 and OFF is kept.
        this.smoothedFocus = (this.smoothedFocus * weight + focusThreshold) / 7;
        this.smoothedEstimate = (this.smoothedEstimate * weight + estimate) / 7;
        float inverseProduct = 1.0f / (this.smoothedFocus * this.smoothedEstimate);
        boolean scanningFlag = false;
        // state is 1-based, so subtracting 1 maps OFF, ON and DELAY_TO_OFF (1 to 3) onto cases 0
        // to 2.
        switch (this.state - 1) {
            case 0:
                if (inverseProduct < 0.2f) {
                    this.state = 2;
                    RangeUtils.log("CAM2_AT FD:" + focus + ", EST:" + inverseProduct + " OFF -> ON");
                    scanningFlag = true;
                    break;
                }
                break;
            case 1:
                if (inverseProduct > 0.65f) {
                    // If this happens at frame 100, the return to OFF comes no earlier than frame
                    // 161.
                    this.holdUntil = this.frameCounter + 60;
                    this.state = 3;
                    RangeUtils.log("CAM2_AT FD:" + focus + ", EST:" + inverseProduct + " ON -> DELAY_TO_OFF");
                }
                scanningFlag = true;
                break;
            case 2:
                // Each low focus value restarts the hold, so OFF is reached only after more than
                // 60 frames without focus dropping below 0.3.
                if (focus < 0.3f) {
                    this.holdUntil = this.frameCounter + 60;
                }
                if (this.frameCounter > this.holdUntil) {
                    this.state = 1;
                    RangeUtils.log("CAM2_AT FD:" + focus + ", EST:" + inverseProduct + " DELAY_TO_OFF -> OFF");
                }
                scanningFlag = true;
                break;
        }
        return scanningFlag;
    }

    public final void advanceFrame() {
        this.frameCounter++;
        // After int overflow the counter restarts at 0 instead of going negative.
        if (this.frameCounter < 0) {
            this.frameCounter = 0;
        }
    }
}
