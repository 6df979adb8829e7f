/*
 * Connects a future to the analysis step. When the future machinery hands over its completer, it
 * packages the analyzer, both images, the matrix, the crop rect and the callback into an
 * AnalyzeImageRunnable and queues it on the given executor. The completer is settled later by that
 * runnable, not here.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;

import app.concurrent.CompleterAttacher;
import app.concurrent.ResultCompleter;

import java.util.concurrent.Executor;

public final class ImageAnalysisTask implements CompleterAttacher {
    public final ImageAnalyzerBase analyzer;
    public final Executor executor;
    public final ProcessedImage imageProxy;
    public final Matrix matrix;
    public final ProcessedImage outputImage;
    public final Rect cropRect;
    public final ImageAnalysisCallback config;

    public ImageAnalysisTask(ImageAnalyzerBase analyzer,
                             Executor executor,
                             ProcessedImage imageProxy,
                             Matrix matrix,
                             ProcessedImage outputImage,
                             Rect cropRect, ImageAnalysisCallback config) {
        this.analyzer = analyzer;
        this.executor = executor;
        this.imageProxy = imageProxy;
        this.matrix = matrix;
        this.outputImage = outputImage;
        this.cropRect = cropRect;
        this.config = config;
    }

    @Override
    public  final Object  attachCompleter(ResultCompleter completer) {
            ImageAnalyzerBase analyzer = this.analyzer;
            // getClass() throws NullPointerException if analyzer is null, before anything is
            // queued.
            analyzer.getClass();
            Rect cropRect = this.cropRect;
            final ImageAnalysisCallback config = this.config;
            final ProcessedImage imageProxy = this.imageProxy;
            final Matrix matrix = this.matrix;
            final ProcessedImage outputImage = this.outputImage;
            AnalyzeImageRunnable r = new AnalyzeImageRunnable(analyzer, imageProxy, matrix, outputImage, cropRect, config,
                    completer);
            executor.execute(r);
            // This string is not the analysis result; the outcome arrives only through the
            // completer.
            return "analyzeImage";
    }
}
