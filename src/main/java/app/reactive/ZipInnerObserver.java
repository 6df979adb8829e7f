/*
 * Receives one source's result in a zip, writes it into the parent's slot at its own index and
 * reports through the parent's downstream. The parent's counter decides the outcome. The success
 * that brings it to 0 applies the zipper, while an error or an empty completion claims it with
 * getAndSet(0), disposes the siblings and ends the zip.
 */
package app.reactive;

import app.common.ErrorPlugins;
import app.rx.checks.NullChecks;
import app.rx.core.ValueObserver;
import app.rx.handles.Handle;
import app.rx.helpers.HandleHelper;
import app.util.FatalErrors;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipInnerObserver extends AtomicReference<Handle> implements ValueObserver {
    public final ZipCoordinator parent;
    public final int index;

    public ZipInnerObserver(ZipCoordinator zipCoordinator, int index) {
        this.parent = zipCoordinator;
        this.index = index;
    }

    @Override // ValueObserver
    public final void onComplete() {
        ZipCoordinator zipCoordinator = this.parent;
        // A source that completes without a value makes the whole zip complete empty, since no
        // full result can be built.
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelOthers(this.index);
            zipCoordinator.downstream.onComplete();
        }
    }

    @Override // ValueObserver
    public final void onSubscribe(Handle handle) {
        // The handle is kept in this AtomicReference, which is what the parent hands to
        // HandleHelper.dispose.
        HandleHelper.setOnce(this, handle);
    }

    @Override // ValueObserver
    public final void onSuccess(Object obj) {
        ZipCoordinator zipCoordinator = this.parent;
        ValueObserver observer = zipCoordinator.downstream;
        Object[] objArr = zipCoordinator.values;
        objArr[this.index] = obj;
        // With 3 sources the counter goes 3, 2, 1, 0, and only the third success zips the slot
        // array. A success after an error has set 0 drops the counter to -1 and is not forwarded.
        if (zipCoordinator.decrementAndGet() == 0) {
            Object zipped;
            try {
                zipped = zipCoordinator.zipper.apply(objArr);
                NullChecks.requireValue("The zipper returned a null value", zipped);
            } catch (Throwable th) {
                FatalErrors.throwIfFatal(th);
                observer.onError(th);
                return;
            }
            observer.onSuccess(zipped);
        }
    }

    @Override // ValueObserver
    public final void onError(Throwable th) {
        ZipCoordinator zipCoordinator = this.parent;
        // Only the first terminal signal wins. Errors that arrive later, or after the zip has
        // finished, go to ErrorPlugins.
        if (zipCoordinator.getAndSet(0) > 0) {
            zipCoordinator.cancelOthers(this.index);
            zipCoordinator.downstream.onError(th);
            return;
        }
        ErrorPlugins.onError(th);
    }
}
