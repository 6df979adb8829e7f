/*
 * Builds the default image-capture configuration once, at class initialization. It fills the
 * dispatcher's option store with priority 4, capture mode 0, the default size and fallback
 * resolution rules, the image-capture type and the SDR dynamic range, then derives a
 * ResolutionConfig from that store. The result is shared through one static field.
 */
package app;

import app.camera.CameraInfoProvider;
import app.camera.CameraSelectorFactory;
import app.camera.CaptureMode;
import app.camera.CaptureOptions;
import app.camera.ConfigOption;
import app.camera.DynamicRangeOptions;
import app.camera.ImageCaptureConfig;
import app.camera.ResolutionConfig;
import app.camera.resolution.FallbackRule;
import app.camera.resolution.SizeRule;
import app.camera.resolution.SizeRuleSet;
import app.ui.TaskDispatcher;

public final class ImageCaptureDefaults {
    /**
     * Assigned only in the static initializer below.
     */
    public static final ResolutionConfig defaultConfig;

    static {
        SizeRuleSet ruleSet = new SizeRuleSet(SizeRule.DEFAULT, FallbackRule.DEFAULT, 0);
        DynamicRange dynamicRange = DynamicRange.SDR;
        TaskDispatcher dispatcher = new TaskDispatcher(1);
        final ConfigOption priorityOption = CaptureOptions.PRIORITY;
        ((CameraInfoProvider) dispatcher.payload).insertOption(priorityOption, 4);
        ((CameraInfoProvider) dispatcher.payload).insertOption(ImageCaptureConfig.CAPTURE_MODE, 0);
        ((CameraInfoProvider) dispatcher.payload).insertOption(ImageCaptureConfig.RESOLUTION_RULES, ruleSet);
        ((CameraInfoProvider) dispatcher.payload).insertOption(CaptureOptions.CAPTURE_TYPE, CaptureMode.IMAGE_CAPTURE);
        // Only SDR is accepted. Any other range throws during class initialization, which leaves
        // this class unusable.
        if (dynamicRange.equals(DynamicRange.SDR)) {
            ((CameraInfoProvider) dispatcher.payload).insertOption(DynamicRangeOptions.DYNAMIC_RANGE, dynamicRange);
            defaultConfig = new ResolutionConfig(CameraSelectorFactory.from((CameraInfoProvider) dispatcher.payload));
        } else {
            throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
        }
    }
}
