/*
 * Completes a TaskCompleter from a Status. When status.d() is true, the completer's task gets the
 * result; otherwise the completer gets an exception built from the status by ApiExceptionFactory.
 */
package app.util;

import com.google.android.gms.common.api.Status;

import errors.ApiExceptionFactory;
import tasks.TaskCompleter;

public abstract class TaskStatusHandler {
   public static void completeTask(Status status, Object result, TaskCompleter completer) {
      if (status.d()) {
         completer.task.setResult(result);
      } else {
         completer.setException(ApiExceptionFactory.fromStatus(status));
      }
   }
}
