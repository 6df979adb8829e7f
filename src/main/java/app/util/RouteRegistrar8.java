/*
 * A shared RouteBinder singleton. When its class loads, it freezes a single ModuleKey map built
 * from ModuleFactory(1).
 */
package app.util;

import helpers.LogHelper;
import routing.RouteBinder;
import routing.RouteRequest;

public final class RouteRegistrar8 implements RouteBinder {
   public static final RouteRegistrar8 INSTANCE = new RouteRegistrar8();

   static {
      LogHelper.freeze(LogHelper.mapOf(ModuleKey.class, new ModuleFactory(1)));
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
