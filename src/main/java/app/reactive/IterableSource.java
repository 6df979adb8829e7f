/*
 * Emits values to a StreamObserver from one of two sources, chosen by kind. Kind 0 treats source
 * as a ValueSource and adapts its single result through ValueQueueObserver. Every other kind
 * treats source as an Iterable and pushes its elements synchronously on the subscribing thread. On
 * the Iterable path, onSubscribe is called once before any other signal, and emission stops on
 * dispose, on the first error or after the last element.
 */
package app.reactive;

import app.rx.checks.NullChecks;
import app.rx.core.Stream;
import app.rx.core.StreamObserver;
import app.rx.core.ValueSource;
import app.rx.helpers.EmptyHandle;
import app.rx.iteration.IteratorHandle;
import app.util.FatalErrors;

import java.util.Iterator;

public final class IterableSource extends Stream {
    public final Object source;
    public final int kind;

    public IterableSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override // Stream
    public final void subscribeActual(StreamObserver observer) {
        switch (this.kind) {
            case 0:
                ((ValueSource) this.source).subscribe(new ValueQueueObserver(observer));
                return;
            default:
                EmptyHandle empty = EmptyHandle.INSTANCE;
                Iterator it;
                boolean hasNext;
                // Errors from iterator() or the first hasNext() still give the observer an
                // EmptyHandle before onError, so onSubscribe comes before the terminal signal.
                try {
                    it = ((Iterable) this.source).iterator();
                    hasNext = it.hasNext();
                } catch (Throwable th) {
                    FatalErrors.throwIfFatal(th);
                    observer.onSubscribe(empty);
                    observer.onError(th);
                    return;
                }
                // An empty iterable completes at once with an EmptyHandle, and no IteratorHandle
                // is ever created for it.
                if (!hasNext) {
                    observer.onSubscribe(empty);
                    observer.onComplete();
                    return;
                }
                IteratorHandle handle = new IteratorHandle(observer, it);
                observer.onSubscribe(handle);
                // When handle.fused is set by the time onSubscribe returns, this method emits
                // nothing further.
                if (handle.fused) {
                    return;
                }
                // disposed is checked before each next(), right after each onNext and before
                // onComplete, so a dispose made inside onNext stops emission at once. For [a, b]
                // the order is onNext a, onNext b, then onComplete after hasNext returns false. A
                // null element becomes onError.
                while (!handle.disposed) {
                    Object next;
                    try {
                        next = handle.iterator.next();
                        NullChecks.requireValue("The iterator returned a null value", next);
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        handle.downstream.onError(th);
                        return;
                    }
                    handle.downstream.onNext(next);
                    if (handle.disposed) {
                        return;
                    }
                    boolean more;
                    try {
                        more = handle.iterator.hasNext();
                    } catch (Throwable th) {
                        FatalErrors.throwIfFatal(th);
                        handle.downstream.onError(th);
                        return;
                    }
                    if (!more) {
                        if (!handle.disposed) {
                            handle.downstream.onComplete();
                        }
                        return;
                    }
                }
                return;
        }
    }
}
