/*
 * A shared RouteBinder singleton. When the class loads, it starts a ModuleKey map from
 * ModuleFactory(1), rewraps it with LogHelper.withIndex for indices 2 and 3, and freezes the
 * result.
 */
package app.util;

import helpers.LogHelper;
import routing.RouteBinder;
import routing.RouteRequest;

import java.util.HashMap;

public final class RouteRegistrar9 implements RouteBinder {
   public static final RouteRegistrar9 INSTANCE = new RouteRegistrar9();

   static {
      HashMap link = LogHelper.mapOf(ModuleKey.class, new ModuleFactory(1));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 2));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 3));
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
