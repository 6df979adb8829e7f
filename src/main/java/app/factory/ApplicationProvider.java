/*
 * Returns one of two AppComponent dependencies chosen by index, taking it from the component's
 * provider and null-checking it before returning it.
 */
package app.factory;

import android.app.Application;

import inject.Provider;

import preconditions.PreconditionUtil;

import services.NetworkState;

public final class ApplicationProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public ApplicationProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        Application application = (Application) module.appContext.get();
        PreconditionUtil.checkNotNull(application);
        return application;
      }
      // Any index other than 0 yields the NetworkState, so an out-of-range index never fails here.
      default: {
        NetworkState networkState = (NetworkState) module.networkState.get();
        PreconditionUtil.checkNotNull(networkState);
        return networkState;
      }
    }
  }
}
