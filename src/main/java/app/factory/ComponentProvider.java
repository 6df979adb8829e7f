/*
 * Returns one of three dependencies picked by index: the store factory and component cache come
 * from AppComponent providers and are null-checked, while index 1 builds a fresh value.
 */
package app.factory;

import defaults.DefaultSettings;

import inject.Provider;

import preconditions.PreconditionUtil;

import services.ComponentCache;

import store.StoreFactory;

public final class ComponentProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public ComponentProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        StoreFactory storeFactory = (StoreFactory) module.storeFactory.get();
        PreconditionUtil.checkNotNull(storeFactory);
        return storeFactory;
      }
      case 1: {
        // getClass() throws NullPointerException if settings is null. Each call then returns a new
        // DefaultSettings instead of a shared one.
        module.settings.getClass();
        return new DefaultSettings();
      }
      default: {
        ComponentCache componentCache = (ComponentCache) module.componentCache.get();
        PreconditionUtil.checkNotNull(componentCache);
        return componentCache;
      }
    }
  }
}
