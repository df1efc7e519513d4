/*
 * Maps each noise-reduction mode to its camera2 constant and, when the camera reports at least one
 * noise-reduction mode, writes the selected mode's constant into a capture request builder.
 */
package ai;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import features.CameraControlBase;
import io.flutter.plugins.camera.CameraProperties;
import io.flutter.plugins.camera.w1_2;

import java.util.HashMap;

/**
 * Controller for noise reduction mode.
 */
public class NoiseReductionController extends CameraControlBase<NoiseReductionMode> {

    private NoiseReductionMode noiseMode = NoiseReductionMode.fast;
    // We map supported camera modes to the Android Camera camera values.
    private final HashMap<NoiseReductionMode, Integer> modeValues = new HashMap<>();

    public NoiseReductionController(CameraProperties cameraProperties) {
        super(cameraProperties);
        modeValues.put(NoiseReductionMode.off, CameraCharacteristics.NOISE_REDUCTION_MODE_OFF);
        // Field initializers run before this body, so noiseMode is still fast here and this line
        // registers the fast mode.
        modeValues.put(noiseMode, CameraCharacteristics.NOISE_REDUCTION_MODE_FAST);
        modeValues.put(NoiseReductionMode.highQuality, CameraCharacteristics.NOISE_REDUCTION_MODE_HIGH_QUALITY);
        // The minimal and zero-shutter-lag entries are added only when w1_2.d() returns true.
        if (w1_2.d()) {
            modeValues.put(NoiseReductionMode.minimal, CameraCharacteristics.NOISE_REDUCTION_MODE_MINIMAL);
            modeValues.put(NoiseReductionMode.zeroShutterLag, CameraCharacteristics.NOISE_REDUCTION_MODE_ZERO_SHUTTER_LAG);
        }
    }

    @Override
    public void applyToBuilder(CaptureRequest.Builder requestBuilder) {
        // Returning early leaves the builder's noise-reduction setting untouched.
        if (!isSupported()) {
            return;
        }
        Integer builderMode = modeValues.get(noiseMode);
        requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE, builderMode);
    }

    public boolean isSupported() {
        int[] modes = CameraCapabilities.getNoiseReductionModes();
        // A null or empty mode array counts as unsupported.
        return !(modes == null || modes.length <= 0);
    }
}
