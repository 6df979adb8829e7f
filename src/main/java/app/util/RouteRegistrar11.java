/*
 * A shared RouteBinder singleton. When the class loads, it builds a ModuleKey map from
 * ModuleFactory(1), rewraps it with withIndex at index 2, and freezes the result.
 */
package app.util;

import helpers.LogHelper;
import routing.RouteBinder;
import routing.RouteRequest;

import java.util.HashMap;

public final class RouteRegistrar11 implements RouteBinder {
   public static final RouteRegistrar11 INSTANCE = new RouteRegistrar11();

   static {
      HashMap link = LogHelper.mapOf(ModuleKey.class, new ModuleFactory(1));
      link = LogHelper.mapOf(ModuleKey.class, LogHelper.withIndex(link, 2));
      LogHelper.freeze(link);
   }

   /**
    * value goes to e0_2.B first, then context is cast to RouteRequest.
    */
   @Override
   public void dispatch(Object value, Object context) {
      androidx.fragment.app.e0_2.B(value);
      RouteRequest request = (RouteRequest)context;
      throw null;
   }
}
