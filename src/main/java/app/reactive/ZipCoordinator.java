/*
 * Holds the shared state for combining several single-value sources: one ZipInnerObserver per
 * index, a slot array for their results and the zipper. The AtomicInteger counts the sources still
 * pending and starts at count. It reaches 0 either through the last success or through
 * getAndSet(0) on an error, a completion or a dispose, and 0 means the zip is finished.
 */
package app.reactive;

import app.rx.core.ValueObserver;
import app.rx.functions.Mapper;
import app.rx.handles.Handle;
import app.rx.helpers.HandleHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends AtomicInteger implements Handle {
    public final ValueObserver downstream;
    public final ZipInnerObserver[] inners;
    public final Mapper zipper;
    public final Object[] values;

    public ZipCoordinator(ValueObserver downstream, int count, Mapper zipper) {
        super(count);
        this.downstream = downstream;
        this.zipper = zipper;
        ZipInnerObserver[] observers = new ZipInnerObserver[count];
        for (int i = 0; i < count; i++) {
            observers[i] = new ZipInnerObserver(this, i);
        }
        this.inners = observers;
        this.values = new Object[count];
    }

    /**
     * Disposes every inner observer except the one at index, which is the source that just
     * terminated.
     */
    public final void cancelOthers(int index) {
        ZipInnerObserver[] observerArr = this.inners;
        int length = observerArr.length;
        for (int i = 0; i < index; i++) {
            HandleHelper.dispose(observerArr[i]);
        }
        for (int i = index + 1; i < length; i++) {
            HandleHelper.dispose(observerArr[i]);
        }
    }

    public final boolean isComplete() {
        return get() <= 0;
    }

    @Override // Handle
    public final void dispose() {
        // getAndSet(0) lets the inner observers be disposed only once, and not at all after the
        // zip has finished, because any earlier terminal already left 0.
        if (getAndSet(0) > 0) {
            for (ZipInnerObserver inner : this.inners) {
                HandleHelper.dispose(inner);
            }
        }
    }
}
