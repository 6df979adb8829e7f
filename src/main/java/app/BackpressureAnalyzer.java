package app;

import app.camera.ImageReaderHandle;
import app.future.CameraFuture;
import app.dispatch2.TaskRunnable;
import app.util.ThreadPools;

import java.util.concurrent.Executor;

/**
 * Analyzes one image at a time and keeps at most one newer image waiting; anything older is
 * closed.
 */
public final  class BackpressureAnalyzer extends ImageAnalyzerBase {

    public final  Object lock = new Object();
    // Executor used to hand the next cached image to the analyzer.
    public final Executor executor;

    // Newest image received while another image is being analyzed; older ones are closed.
    public ProcessedImage pendingImage;

    // The image currently being analyzed; cleared once it is closed.
    public SingleCloseImageProxy inFlightImage;

    public BackpressureAnalyzer(Executor executor2) {
        executor = executor2;
    }
    @Override
    public ProcessedImage acquireImage(ImageReaderHandle imageReaderProxy) {
        // Takes the next image rather than the latest; frames are dropped here by timestamp
        // instead.
        return imageReaderProxy.acquireNext();
    }

    @Override
    public void clearCache() {

        // Drop the cached image that has not been analyzed yet.
        synchronized (this.lock) {
            // Only the pending image is dropped; the in-flight one stays until its own close.
            if (this.pendingImage != null) {
                this.pendingImage.close();
                this.pendingImage = null;
            }
        }
    }

    @Override
    public void handleImage(ProcessedImage image) {
        synchronized (this.lock) {
            // Once detached, images are closed at once and never cached.
            if (!this.attached) {
                image.close();
                return;
            }
            if (this.inFlightImage != null) {
                // With 100 in flight and 120 pending, a new image at 130 closes 120 and becomes
                // pending, while one at 90 or 100 is closed. Equal timestamps count as not later.
                boolean laterImage = image.getImageInfo().getTimestamp() > this.inFlightImage.delegate.getImageInfo().getTimestamp();
                if (laterImage) {
                    if (this.pendingImage != null) {
                        this.pendingImage.close();
                    }
                    this.pendingImage = image;
                } else {
                    image.close();
                }
            } else {
                // The wrapper's close runs ClosingConsumer kind 0, which schedules DispatchTask
                // kind 0 to clear inFlightImage and start the pending image.
                SingleCloseImageProxy proxy = new SingleCloseImageProxy(image, this);
                this.inFlightImage = proxy;
                CameraFuture future = analyzeImage(proxy);
                future.addListener(new TaskRunnable(future, 0, new AppCallbacks(0, proxy)), ThreadPools.callbackExecutor());
            }
        }

    }
}
