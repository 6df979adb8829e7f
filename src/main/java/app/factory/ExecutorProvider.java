/*
 * Returns the AppComponent's io executor for index 0 and its worker executor for any other index,
 * null-checking each before returning it.
 */
package app.factory;

import inject.Provider;

import java.util.concurrent.Executor;

import preconditions.PreconditionUtil;

public final class ExecutorProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public ExecutorProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        Executor executor = (Executor) module.ioExecutor.get();
        PreconditionUtil.checkNotNull(executor);
        return executor;
      }
      default: {
        Executor executor = (Executor) module.workerExecutor.get();
        PreconditionUtil.checkNotNull(executor);
        return executor;
      }
    }
  }
}
