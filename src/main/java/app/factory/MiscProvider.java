/*
 * Returns the AppComponent's ExecutorHolder for index 0, or the ServiceContext from serviceHolder
 * for any other index, null-checking each result.
 */
package app.factory;

import inject.Provider;

import preconditions.PreconditionUtil;

import runtime.ServiceContext;

import services.ExecutorHolder;

public final class MiscProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public MiscProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        ExecutorHolder executorHolder = (ExecutorHolder) module.executorHolder.get();
        PreconditionUtil.checkNotNull(executorHolder);
        return executorHolder;
      }
      // ServiceProvider index 0 also returns a ServiceContext, but it reads it from serviceConfig
      // rather than serviceHolder.
      default: {
        ServiceContext serviceContext = (ServiceContext) module.serviceHolder.get();
        PreconditionUtil.checkNotNull(serviceContext);
        return serviceContext;
      }
    }
  }
}
