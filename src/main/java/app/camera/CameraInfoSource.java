/*
 * Wraps one camera's characteristics, keeping its id and lens facing, and exposes a focus
 * calibration value mapped from the reader's raw value.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

final class CameraInfoSource implements CameraInfoHolder {
    private final String id;
    private final CameraCharacteristicsReader characteristicsReader;
    private final int orientation;

    @Override
    public int getOrientation() {
        return orientation;
    }

    /**
     * Each reader call runs once during construction, but only the lens facing is kept in a field;
     * none of the other results are stored.
     */
    public CameraInfoSource(String id, CameraCharacteristics characteristics) {
        this.id = id;
        this.characteristicsReader = new CameraCharacteristicsReader(characteristics);
        // The orientation holds the lens facing; getFocusCalibration maps calibration 0, 1, 2 to 0, 2, 3.
        this.orientation = this.characteristicsReader.getLensFacing();
        this.characteristicsReader.checkPhysicalCameraIds();
        this.characteristicsReader.computeFieldOfView();
        this.characteristicsReader.validateExposureTimeRange();
        this.characteristicsReader.getFpsRanges();
        StreamConfigurationMap map = this.characteristicsReader.getStreamConfigurationMap();
        if (map != null) {
            map.getOutputSizes(35);
        }
        this.characteristicsReader.validateSensitivityRange();
    }

    /**
     * Reads the raw value from the reader on each call, with no caching. A null value or any value
     * outside 0 to 2 falls through to 0, so an unknown calibration looks the same as 0; for
     * example, a raw 2 yields 3.
     */
    public int getFocusCalibration() {
        Integer calibration = this.characteristicsReader.getFocusCalibration();
        if (calibration != null) {
            int value = calibration.intValue();
            if (value == 0) {
                return 0;
            }
            if (value == 1) {
                return 2;
            }
            if (value == 2) {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public String getId() {
        return this.id;
    }
}
