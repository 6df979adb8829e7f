/*
 * Singleton route binder whose class setup builds a RouteType descriptor nested seven levels deep,
 * with RouteAction(1) innermost.
 */
package app.util;

import app.DescriptorBuilder;
import app.binding.RouteBinder;
import app.binding.RouteContext;

public final class NestedBinderSix implements RouteBinder {
    /**
     * The class has no fields of its own apart from this one, so a single shared instance serves
     * every caller.
     */
    public static final NestedBinderSix INSTANCE = new NestedBinderSix();

    static {
        Class<RouteType> type = RouteType.class;
        Class<RouteType> type2 = RouteType.class;
        Class<RouteType> type3 = RouteType.class;
        Class<RouteType> type4 = RouteType.class;
        Class<RouteType> type5 = RouteType.class;
        Class<RouteType> type6 = RouteType.class;
        // Tags rise by one per level going outward, from 2 on the innermost RouteType level to 7
        // on the sixth; the outermost level has no tag.
        DescriptorBuilder.build(DescriptorBuilder.withType(RouteType.class, DescriptorBuilder.withTag(DescriptorBuilder.withType(type6, DescriptorBuilder.withTag(DescriptorBuilder.withType(type5, DescriptorBuilder.withTag(DescriptorBuilder.withType(type4, DescriptorBuilder.withTag(DescriptorBuilder.withType(type3, DescriptorBuilder.withTag(DescriptorBuilder.withType(type2, DescriptorBuilder.withTag(DescriptorBuilder.withType(type, new RouteAction(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
