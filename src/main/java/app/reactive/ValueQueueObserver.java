/*
 * Turns a single-value source into a stream, so onSuccess becomes onNext followed by onComplete.
 * The object also serves as the downstream's handle and as a fused queue that holds at most one
 * value. Its AtomicInteger value is the state. In fused mode (8), onSuccess stores the value, sets
 * 16 and signals onNext with null; the downstream then pulls the value through poll, which moves
 * the state to 32.
 */
package app.reactive;

import app.common.ErrorPlugins;
import app.rx.core.StreamObserver;
import app.rx.core.ValueObserver;
import app.rx.fusion.FusedQueueHandle;
import app.rx.handles.Handle;
import app.rx.helpers.HandleHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueQueueObserver extends AtomicInteger implements ValueObserver, FusedQueueHandle {
    public Handle upstream;
    public Object value;
    public final StreamObserver downstream;

    public ValueQueueObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    // 54 = done (2) | disposed (4) | value ready (16) | value taken (32); 8 marks fused mode.
    @Override // ValueObserver
    public final void onComplete() {
        // Completes only while no done, disposed or value bit is set, so a completion after
        // onSuccess or dispose is ignored.
        if ((get() & 54) == 0) {
            lazySet(2);
            this.downstream.onComplete();
        }
    }

    @Override // ValueObserver
    public final void onSubscribe(Handle handle) {
        if (HandleHelper.validate(this.upstream, handle)) {
            this.upstream = handle;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // ValueObserver
    public final void onSuccess(Object obj) {
        int state = get();
        if ((state & 54) != 0) {
            return;
        }
        StreamObserver observer = this.downstream;
        // Only state exactly 8 takes the queued path. State 0 emits the value itself and marks
        // done first.
        if (state == 8) {
            this.value = obj;
            lazySet(16);
            obj = null;
        } else {
            lazySet(2);
        }
        observer.onNext(obj);
        // onComplete follows unless the downstream disposed during onNext, which sets the state to
        // exactly 4.
        if (get() != 4) {
            this.downstream.onComplete();
        }
    }

    @Override // FusedQueueHandle
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override // Handle
    public final void dispose() {
        set(4);
        this.value = null;
        this.upstream.dispose();
    }

    @Override // FusedQueueHandle
    public final int requestFusion(int mode) {
        // Any requested mode is answered with 2. The switch to 8 must happen before onSuccess for
        // the value to be queued.
        lazySet(8);
        return 2;
    }

    @Override // FusedQueueHandle
    public final boolean isEmpty() {
        // Reports a value only in state 16; after poll or clear, the queue stays empty.
        return get() != 16;
    }

    @Override // FusedQueueHandle
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override // ValueObserver
    public final void onError(Throwable th) {
        // An error that arrives after a terminal signal, a dispose or a value goes to ErrorPlugins
        // instead of the downstream.
        if ((get() & 54) != 0) {
            ErrorPlugins.onError(th);
        } else {
            lazySet(2);
            this.downstream.onError(th);
        }
    }

    @Override // FusedQueueHandle
    public final Object poll() {
        if (get() != 16) {
            return null;
        }
        Object obj = this.value;
        this.value = null;
        lazySet(32);
        return obj;
    }
}
