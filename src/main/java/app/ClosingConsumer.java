/*
 * Reacts to an image close in one of two ways, chosen by kind. Kind 0 reaches the analyzer through
 * the proxy's weak reference, if it still exists, and queues a dispatch task on its executor. Any
 * other kind decrements the event item's open count, closes the item once a close is requested and
 * the count reaches zero, and then forwards the event.
 */
package app;

import java.lang.ref.WeakReference;

public final class ClosingConsumer implements ImageConsumer {
	public final int kind;
	public final Object target;

	public ClosingConsumer(int kind, Object target) {
		this.kind = kind;
        this.target = target;
    }


	@Override
	public final void onImageClosed(ProcessedImage imageProxy) throws Exception {
		switch (kind) {

			case 0: {
				BackpressureAnalyzer  analyzer = (BackpressureAnalyzer )((WeakReference)((SingleCloseImageProxy)target).guard).get();
				if (analyzer != null) {
					DispatchTask dispatchTask = new DispatchTask(0, analyzer);
					analyzer.executor.execute(dispatchTask);
				}
				return;
			}

			default: {

				EventItem eventItem = (EventItem) target;
				ImageConsumer consumerToInvoke = null;
				synchronized (eventItem.lock) {
					eventItem.openCount--;
					boolean shouldCloseSelf = eventItem.closeRequested && eventItem.openCount == 0;
					if (shouldCloseSelf) {
						eventItem.close();
					}
					consumerToInvoke = (ImageConsumer) eventItem.closeListener;
				}

				// The listener is read under eventItem.lock but called after the lock is released.
				if (consumerToInvoke != null) {
					consumerToInvoke.onImageClosed(imageProxy);
				}
				return;
			}
		}

	}
}
