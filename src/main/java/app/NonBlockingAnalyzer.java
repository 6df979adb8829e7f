/*
 * Analyzer with no cache. Images are taken with acquireLatest, and each image handed in is
 * analyzed immediately. When the future completes, a TaskRunnable holding a kind-2 holder of that
 * image runs on the callback executor.
 */
package app;

import app.libraries.TaggedHolder;
import app.camera.ImageReaderHandle;
import app.executors.CallbackExecutor;
import app.future.CameraFuture;
import app.dispatch2.TaskRunnable;
import app.util.ThreadPools;

public final class  NonBlockingAnalyzer extends ImageAnalyzerBase {
    @Override
    public ProcessedImage acquireImage(ImageReaderHandle imageReaderProxy) {
        return imageReaderProxy.acquireLatest();
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void handleImage(ProcessedImage image) {
        CameraFuture future = analyzeImage(image);
        TaggedHolder consumer = new TaggedHolder(2, image);
        CallbackExecutor callbackExecutor = ThreadPools.callbackExecutor();
        future.addListener(new TaskRunnable(future, 0, consumer), callbackExecutor);
    }
}
