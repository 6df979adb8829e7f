/*
 * Returns one of three AppComponent dependencies chosen by index (limiter store, dispatcher or
 * session repository), null-checking each before returning it.
 */
package app.factory;

import inject.Provider;

import preconditions.PreconditionUtil;

import services.Dispatcher;
import services.LimiterStore;
import services.SessionRepository;

public final class RepositoryProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public RepositoryProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        LimiterStore limiterStore = (LimiterStore) module.limiterStore.get();
        PreconditionUtil.checkNotNull(limiterStore);
        return limiterStore;
      }
      case 1: {
        Dispatcher dispatcher = (Dispatcher) module.dispatcherHolder.get();
        PreconditionUtil.checkNotNull(dispatcher);
        return dispatcher;
      }
      // Every index other than 0 and 1 resolves to the session repository, negative values
      // included.
      default: {
        SessionRepository sessionRepository = (SessionRepository) module.sessionRepo.get();
        PreconditionUtil.checkNotNull(sessionRepository);
        return sessionRepository;
      }
    }
  }
}
