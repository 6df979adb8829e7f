/*
 * Runs one analysis pass, usually on an executor. If the analyzer is attached, it builds metadata
 * from the source image's tags and timestamp, the effective rotation and the matrix, wraps the
 * output image with it, passes that to the callback and completes the completer with null. If the
 * analyzer is detached, it fails the completer.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.camera.ImageTags;
import app.concurrent.ResultCompleter;
import app.core.DetachedException;

public final class AnalyzeImageRunnable implements Runnable {
	public final ImageAnalyzerBase analyzer;
	public final ProcessedImage imageProxy;
	public final Matrix matrix;
	public final ProcessedImage outputImage;
	public final Rect cropRect;
	public final ImageAnalysisCallback config;
	public final ResultCompleter completer;

	public AnalyzeImageRunnable(ImageAnalyzerBase analyzer,
								ProcessedImage imageProxy,
								Matrix matrix,
								ProcessedImage outputImage,
								Rect cropRect, ImageAnalysisCallback config, ResultCompleter completer) {
		this.analyzer = analyzer;
		this.imageProxy = imageProxy;
		this.matrix = matrix;
		this.outputImage = outputImage;
		this.cropRect = cropRect;
		this.config = config;
        this.completer = completer;
    }

	@Override // java.lang.Runnable
	public final void run() {
		ImageAnalyzerBase analyzer = this.analyzer;
		final ProcessedImage imageProxy = this.imageProxy;
		Matrix matrix = this.matrix;
		ProcessedImage outputImage = this.outputImage;
		Rect cropRect = this.cropRect;
		ImageAnalysisCallback config = this.config;
        ResultCompleter callbackToUnlock = this.completer;
        if (analyzer.attached) {
			ImageTags imageInfo = imageProxy.getImageInfo().getTags();
			long timestamp = imageProxy.getImageInfo().getTimestamp();
			// A rotation that was already applied is reported as 0. For example, rotationDegrees
			// 90 with rotationApplied false reports 90, and with rotationApplied true it reports
			// 0.
			int rotation = analyzer.rotationApplied ? 0 : analyzer.rotationDegrees;
			ImageMetadata metadata = new ImageMetadata(imageInfo, timestamp, rotation, matrix);
			// The metadata is read from imageProxy, but the callback receives outputImage inside
			// the wrapper.
			final AnalyzerImageProxy imageProxyForAnalyzer = new AnalyzerImageProxy(outputImage, null, metadata);
			// With an empty crop rect, the wrapper keeps its own crop.
			if (!cropRect.isEmpty()) {
				imageProxyForAnalyzer.setCropRect(cropRect);
			}
			config.analyze(imageProxyForAnalyzer);
			// The completer is settled only after analyze returns.
			callbackToUnlock.succeed(null);
		} else {
			callbackToUnlock.fail(new DetachedException("ImageAnalysis is detached"));
		}
	}
}
