/*
 * Edge-strength tracker fed one luminance plane per frame. It compares each frame's mean gradient
 * with a running average and with the previous frame's mean. A run of falling means below 50 sets
 * a locked flag. A later locked frame can clear the flag, return true and start a 12-frame
 * cooldown. All history lives in the instance fields, so calls must come in frame order.
 */
package app.camera;

public final class LuminanceAnalyzer {
    /**
     * The kernels are stored row-major to match the 3x3 neighbourhood read below. Only the
     * magnitude of the two responses is used, so which kernel is applied first does not change the
     * result.
     */
    private static final int[] SOBEL_X = {-1, -2, -1, 0, 0, 0, 1, 2, 1};
    private static final int[] SOBEL_Y = {-1, 0, 1, -2, 0, 2, -1, 0, 1};
    /**
     * Running average of the mean gradient, weighting history 3:1.
     */
    private int smoothedLuma;
    private int lastLuma;
    private int streak;
    private int lastFrame;
    private int frameCount;
    private boolean locked;
    /**
     * Frame number of the last lock release. 0 means no cooldown, and a release can only happen
     * after frame 3.
     */
    private int cooldown;

    /**
     * Computes the mean Sobel gradient magnitude of the luminance plane and tracks it across frames.
     */
    public final boolean updateFocusState(byte[] yBuffer, int width, int height) {
        // Only interior pixels are visited, with a row stride of width. Width and height must each
        // be at least 3, or the mean divides by zero.
        int maxX = width - 1;
        int maxY = height - 1;
        int gradientSum = 0;
        if (1 < maxX) {
            int x = 1;
            while (true) {
                int nextX = x + 1;
                if (1 < maxY) {
                    int y = 1;
                    while (true) {
                        int nextY = y + 1;
                        int prevX = x - 1;
                        int topRow = (y - 1) * width;
                        // Masking with 0xff reads the signed bytes as 0..255.
                        int topLeft = yBuffer[topRow + prevX] & 0xff;
                        int topCenter = yBuffer[topRow + x] & 0xff;
                        int topRight = yBuffer[topRow + nextX] & 0xff;
                        int middleRow = y * width;
                        int middleLeft = yBuffer[middleRow + prevX] & 0xff;
                        int middleCenter = yBuffer[middleRow + x] & 0xff;
                        int middleRight = yBuffer[middleRow + nextX] & 0xff;
                        int bottomRow = width * nextY;
                        int bottomLeft = yBuffer[bottomRow + prevX] & 0xff;
                        int bottomCenter = yBuffer[bottomRow + x] & 0xff;
                        int bottomRight = yBuffer[bottomRow + nextX] & 0xff;
                        int gradientX = SOBEL_X[0] * topLeft + SOBEL_X[1] * topCenter + SOBEL_X[2] * topRight
                                + SOBEL_X[3] * middleLeft + SOBEL_X[4] * middleCenter + SOBEL_X[5] * middleRight
                                + SOBEL_X[6] * bottomLeft + SOBEL_X[7] * bottomCenter + SOBEL_X[8] * bottomRight;
                        int gradientY = SOBEL_Y[0] * topLeft + SOBEL_Y[1] * topCenter + SOBEL_Y[2] * topRight
                                + SOBEL_Y[3] * middleLeft + SOBEL_Y[4] * middleCenter + SOBEL_Y[5] * middleRight
                                + SOBEL_Y[6] * bottomLeft + SOBEL_Y[7] * bottomCenter + SOBEL_Y[8] * bottomRight;
                        // Rounds the magnitude half up; responses of 3 and 4 add 5.
                        gradientSum += (int) ((float) Math.sqrt((float) (gradientY * gradientY + gradientX * gradientX)) + 0.5f);
                        if (nextY >= maxY) {
                            break;
                        }
                        y = nextY;
                    }
                }
                if (nextX >= maxX) {
                    break;
                }
                x = nextX;
            }
        }
        // Divides by the interior pixel count, (width-2)*(height-2), and rounds half up.
        int meanGradient = (int) ((gradientSum / (double) ((maxX - 1) * (maxY - 1))) + 0.5d);
        int tenth = meanGradient / 10;
        int previousSmoothed = this.smoothedLuma;
        // The sum is divided as an int before 0.5 is added. With a previous average of 40 and a
        // mean of 61, (120+61)/4 gives 45.
        this.smoothedLuma = (int) (((previousSmoothed * 3) + meanGradient) / 4 + 0.5d);
        int abs = Math.abs(this.smoothedLuma - meanGradient);
        int abs2 = Math.abs(meanGradient - this.lastLuma);
        // Compares the new mean's distance from the average with its change from the last frame,
        // and is 0 when the mean did not change.
        float ratio = abs2 > 0 ? (float) abs / abs2 : 0.0f;
        int frame = this.frameCount;
        // Frames 0 to 3 only seed the history.
        boolean eligible = frame > 3;
        int currentCooldown = this.cooldown;
        if (currentCooldown > 0) {
            // After a release at frame f, frames before f+12 are not evaluated. Frame f+12 clears
            // the cooldown and is evaluated.
            if (frame < currentCooldown + 12) {
                eligible = false;
            } else {
                this.cooldown = 0;
            }
        }
        boolean triggered = false;
        if (eligible) {
            int previousLuma = this.lastLuma;
            if (meanGradient < previousLuma && this.lastFrame == frame - 1) {
                int currentStreak = this.streak;
                // A first fall with ratio above 0.6 counts twice, so two falling frames can reach
                // 3 instead of needing three.
                this.streak = (currentStreak == 0 && ratio > 0.6f ? currentStreak + 1 : currentStreak) + 1;
            } else {
                this.streak = 0;
            }
            // Locking needs a streak above 2 and a mean below 50. Once locked, any eligible frame
            // with a mean below 50 comes back here.
            if ((this.streak > 2 || this.locked) && meanGradient < 50) {
                this.streak = 0;
                if (this.locked) {
                    // The mean is already below 50 here, so only a previous mean above 40 decides
                    // the release.
                    if (meanGradient < 70 && previousLuma > 40) {
                        this.locked = false;
                        this.cooldown = frame;
                        triggered = true;
                    }
                } else {
                    this.locked = true;
                }
            }
        }
        this.lastFrame = frame;
        this.lastLuma = meanGradient;
        this.frameCount = frame + 1;
        return triggered;
    }
}
