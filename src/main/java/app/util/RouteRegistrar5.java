/*
 * A shared RouteBinder singleton. When the class loads, it starts a ModuleKey map from
 * ModuleFactory(1) and rewraps it with LogHelper.withIndex for indices 2 through 5. It then
 * freezes the last map.
 */
package app.util;

import helpers.LogHelper;
import routing.RouteBinder;
import routing.RouteRequest;

import java.util.HashMap;

public final class RouteRegistrar5 implements RouteBinder {
   public static final RouteRegistrar5 INSTANCE = new RouteRegistrar5();

   static {
      HashMap link = LogHelper.mapOf(ModuleKey.class, new ModuleFactory(1));
      // Each step passes the previous map to withIndex together with the next index.
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 2));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 3));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 4));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 5));
      LogHelper.freeze(link);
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
