/*
 * Wraps a deferred result in a TaskDispatcher and returns the future handle that FutureResolver
 * builds from it.
 */
package app.util;

import app.concurrent.FutureHandle;
import app.deferred.DeferredResult;
import app.dispatch.TaskDispatcher;

public abstract class DeferredFutures {
    public static FutureHandle toListenableFuture(DeferredResult deferred) {
        return FutureResolver.fromResolver(new TaskDispatcher(deferred, 16, "Deferred.asListenableFuture"));
    }
}
