/*
 * Singleton route binder whose class setup builds a two-level descriptor: a RouteType level
 * wrapping a RouteType entry tagged 2 that holds RouteAction(1).
 */
package app.util;

import app.DescriptorBuilder;
import app.binding.RouteBinder;
import app.binding.RouteContext;

public final class NestedBinderOne implements RouteBinder {
    public static final NestedBinderOne INSTANCE = new NestedBinderOne();

    static {
        Class<RouteType> type = RouteType.class;
        DescriptorBuilder.build(DescriptorBuilder.withType(RouteType.class, DescriptorBuilder.withTag(DescriptorBuilder.withType(type, new RouteAction(1)), 2)));
    }

    /**
     * The second argument must be a RouteContext, or the cast throws ClassCastException.
     */
    @Override
    public final void bind(Object obj, Object obj2) {
        androidx.fragment.app.e0_2.B(obj);
        RouteContext context = (RouteContext) obj2;
        throw null;
    }
}
