/*
 * Singleton route binder whose class setup builds a RouteType descriptor nested three levels deep,
 * with RouteAction(1) innermost.
 */
package app.util;

import app.DescriptorBuilder;
import app.binding.RouteBinder;
import app.binding.RouteContext;

public final class NestedBinderThree implements RouteBinder {
    public static final NestedBinderThree INSTANCE = new NestedBinderThree();

    static {
        Class<RouteType> type = RouteType.class;
        Class<RouteType> type2 = RouteType.class;
        // Going outward, the innermost level gets tag 2 and the middle level tag 3, while the
        // outer RouteType level is untagged.
        DescriptorBuilder.build(DescriptorBuilder.withType(RouteType.class, DescriptorBuilder.withTag(DescriptorBuilder.withType(type2, DescriptorBuilder.withTag(DescriptorBuilder.withType(type, new RouteAction(1)), 2)), 3)));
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
