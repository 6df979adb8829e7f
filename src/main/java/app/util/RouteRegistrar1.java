/*
 * A shared RouteBinder singleton. When the class loads, it rewraps a ModuleKey map from
 * ModuleFactory(1) with LogHelper.withIndex for indices 2 through 11 and copies that chain into a
 * new HashMap. It then freezes a separate map built from ModuleFactory(12).
 */
package app.util;

import helpers.LogHelper;
import routing.RouteBinder;
import routing.RouteRequest;

import java.util.Collections;
import java.util.HashMap;

public final class RouteRegistrar1 implements RouteBinder {
   public static final RouteRegistrar1 INSTANCE = new RouteRegistrar1();

   static {
      // Each step passes the previous map to withIndex together with the next index, running from
      // 2 up to 11.
      HashMap link = LogHelper.mapOf(ModuleKey.class, new ModuleFactory(1));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 2));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 3));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 4));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 5));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 6));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 7));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 8));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 9));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 10));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 11));
      HashMap property = new HashMap(link);
      Collections.unmodifiableMap(property);
      // freeze receives a fresh map built from ModuleFactory(12), not the chain built above.
      LogHelper.freeze(LogHelper.mapOf(ModuleKey.class, new ModuleFactory(12)));
   }

   /**
    * value goes to e0_2.B first. context must then be a RouteRequest, or the cast throws
    * ClassCastException.
    */
   @Override
   public void dispatch(Object value, Object context) {
      androidx.fragment.app.e0_2.B(value);
      RouteRequest request = (RouteRequest)context;
      throw null;
   }
}
