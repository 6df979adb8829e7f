/*
 * Returns one of three dependencies picked by index. Index 0 builds a new RateLimiter on every
 * call after checking that tracker is not null. The clock and state merger come from AppComponent
 * providers and are null-checked.
 */
package app.factory;

import inject.Provider;

import java.util.concurrent.TimeUnit;

import preconditions.PreconditionUtil;

import ratelimit.RateLimiter;

import services.StateMerger;

import time.Clock;

public final class LimiterProvider implements Provider {
  public final AppComponent module;
  public final int index;

  public LimiterProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0: {
        module.tracker.getClass();
        // TimeUnit.DAYS.toMillis(1) is 86,400,000 ms, which becomes the limiter's window length.
        long dayMillis = TimeUnit.DAYS.toMillis(1);
        // Allows one event per day.
        return new RateLimiter("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", 1L, dayMillis);
      }
      case 1: {
        Clock clock = (Clock) module.clockSource.get();
        PreconditionUtil.checkNotNull(clock);
        return clock;
      }
      // Any index above 1, or a negative one, falls through to the state merger.
      default: {
        StateMerger stateMerger = (StateMerger) module.stateMerger.get();
        PreconditionUtil.checkNotNull(stateMerger);
        return stateMerger;
      }
    }
  }
}
