/*
 * Returns one of three AppComponent dependencies chosen by index: a ServiceContext from
 * serviceConfig, a SessionOutput from channelHolder, or a TaskRunner. Each is null-checked before
 * it is returned.
 */
package app.factory;

import inject.Provider;

import preconditions.PreconditionUtil;

import runtime.ServiceContext;

import services.TaskRunner;

import session.SessionOutput;

public final class ServiceProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public ServiceProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        ServiceContext serviceContext = (ServiceContext) module.serviceConfig.get();
        PreconditionUtil.checkNotNull(serviceContext);
        return serviceContext;
      }
      case 1: {
        // channelHolder is built from cameraCompat in AppComponent and is cast here to
        // SessionOutput.
        SessionOutput sessionOutput = (SessionOutput) module.channelHolder.get();
        PreconditionUtil.checkNotNull(sessionOutput);
        return sessionOutput;
      }
      default: {
        TaskRunner taskRunner = (TaskRunner) module.taskRunner.get();
        PreconditionUtil.checkNotNull(taskRunner);
        return taskRunner;
      }
    }
  }
}
