/*
 * Awaits a PendingTask for a Resumable continuation. A finished task gives its result or throws at
 * once. An unfinished task gets a completion listener on TaskExecutor.DEFAULT wrapping a
 * CancellableWaiter, and the method returns what that waiter's awaitResult reports.
 */
package app.util;

import coroutines.Resumable;
import executors.TaskExecutor;
import intrinsics.Interceptors;
import tasks.PendingTask;
import app.ui.MultiTypeHandler;
import waiting.CancellableWaiter;

import java.util.concurrent.CancellationException;

public abstract class TaskAwaiter {
   public static final Object awaitTask(PendingTask task, Resumable continuation) {
      try {
         if (task.isComplete()) {
            // A stored exception is checked before cancellation, so a cancelled task that also
            // holds an exception throws that exception.
            Exception exception = task.getException();
            if (exception != null) {
               throw exception;
            }
            if (task.cancelled) {
               throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
         } else {
            CancellableWaiter waiter = new CancellableWaiter(1, Interceptors.intercepted(continuation));
            waiter.prepare();
            task.addCompleteListener(TaskExecutor.DEFAULT, new MultiTypeHandler(20, waiter));
            return waiter.awaitResult();
         }
      } catch (Throwable thrown) {
         // Any throwable, including a checked one, is rethrown unchanged through sneakyThrow
         // rather than being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
