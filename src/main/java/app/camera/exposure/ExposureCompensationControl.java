/*
 * Holds exposure compensation as a number of device steps and writes it into a camera capture
 * request. setCompensation divides the requested amount by the step from ExposureProperties. apply
 * casts the stored step count to int and sets CONTROL_AE_EXPOSURE_COMPENSATION. The min and max
 * getters scale the device's step range by the same step, giving amounts rather than steps.
 */
package app.camera.exposure;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import app.camera.control.CameraControlBase;
import io.flutter.plugins.camera.y_2;

public class ExposureCompensationControl extends CameraControlBase<Double> {
    /**
     * Stored in steps, not in amount. With a step of 1/3, an amount of 1.0 is kept here as 3.0.
     */
    private double compensation = 0.0;

    public ExposureCompensationControl(y_2 cameraProperties) {
        super(cameraProperties);
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    public void apply(CaptureRequest.Builder requestBuilder) {
        if (!isSupported()) {
            return;
        }
        // The int cast truncates toward zero, so 2.9 stored steps are sent as 2.
        requestBuilder.set(
                CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int)compensation);
    }

    /**
     * 步长
     *
     * @return 步长（按步长计算，返回值：步长）
     */
    public double getStep() {
        return ExposureProperties.getCompensationStep();
    }

    /**
     * 最大补偿（按步长计算，返回值：步长的倍数）
     *
     * @return x倍步长（曝光补偿最大值）
     */
    public double getMaxCompensation() {
        Range<Integer> range = ExposureProperties.getCompensationRange();
        // A null range gives a maximum of 0, so the result is 0 whatever the step is.
        double maxStep = range == null ? 0.0 : (double)range.getUpper();
        return maxStep * getStep();
    }

    /**
     * 最小补偿
     *
     * @return 注意：步长的负数倍
     */
    public double getMinCompensation() {
        Range<Integer> range = ExposureProperties.getCompensationRange();
        // The lower bound is normally negative, so the result is a negative amount.
        double minStep = range == null ? 0.0 : (double)range.getLower();
        return minStep * getStep();
    }

    @SuppressLint("KotlinPropertyAccess")
    public Double getCompensation() {
        // Returns the stored step count, not the amount that was passed to setCompensation.
        return this.compensation;
    }

    public void setCompensation(Double compensation) {
        // A step of 0 would make the division below yield infinity or NaN.
        double step = getStep();
        // 传入实际曝光补偿值，换算成步数后保存
        this.compensation = compensation  / step;
    }
}
