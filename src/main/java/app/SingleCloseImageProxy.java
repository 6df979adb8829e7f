/*
 * Wraps an image and changes how close behaves depending on mode. The one-argument constructor
 * sets mode 1, where an AtomicBoolean lets only the first of repeated or concurrent close calls
 * through. Mode 0 closes normally and holds the backpressure analyzer only through a weak
 * reference, so the proxy does not keep that analyzer alive.
 */
package app;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class   SingleCloseImageProxy extends ForwardingImageProxy {
   public final  int mode;

   public   final Object guard;

   @Override
   public void close() {
       switch (mode) {
           // Close the wrapped image at most once.
           case 1: {
               if (!((AtomicBoolean) guard).getAndSet(true)) {
                   super.close();
               }
               return;
           }
           default:
               super.close();
               return;
       }
    }
  public   SingleCloseImageProxy(ProcessedImage imageProxy) {
       super(imageProxy);
       mode  =1 ;
       guard = new AtomicBoolean(false);

    }

    public   SingleCloseImageProxy(ProcessedImage imageProxy,
                                   BackpressureAnalyzer analyzer) {
        super(imageProxy);
mode = 0;
        guard = new WeakReference<>(analyzer);

        // Notifies the analyzer when this image is closed.
        addCloseListener(new ClosingConsumer(0, this));
    }

}
