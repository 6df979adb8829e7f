/*
 * Supplies a property's u2.x_2 and two final lookups built from context defaults and the
 * introspector. b starts from the default in ctxt.i0.Y and, when i() gives a member and an
 * introspector exists, joins it with the introspector's value for that member. g starts from
 * ctxt.f(valueClass) and joins intr.n's value for the member.
 */
package C2;

import java.io.Serializable;
import java.util.List;

/**
 * Base implementation of {@link u2.b_2} that holds the property's
 * {@link u2.x_2}.
 */
public abstract class A_2
    implements u2.b_2,
        Serializable
{
    public final u2.x_2 X;

    public transient List Y;

    /**
     * Copies only X; the transient Y stays null.
     */
    public A_2(A_2 src)
    {
        X = src.X;
    }

    public A_2(u2.x_2 config)
    {
        // A null config becomes u2.x_2.j0, so h() never returns null for instances built here.
        this.X = (config == null) ? u2.x_2.j0 : config;
    }

    @Override
    public final l2.A_2 b(u2.A_2 ctxt, Class valueClass)
    {
        u2.z_2 intr = ctxt.d();
        a_2 member = i();
        l2.A_2 result = null;
        w2.d_2 overrides = ctxt.i0;
        // Without a member the introspector is skipped and only the defaults value, passed through
        // a(null), is returned.
        if (member == null) {
            ctxt.e(valueClass);
            l2.A_2 defaults = overrides.Y;
            return (defaults != null) ? defaults.a(null) : result;
        }
        ctxt.e(member.e());
        ctxt.e(valueClass);
        l2.A_2 defaults = overrides.Y;
        l2.A_2 base;
        if (defaults == null) {
            base = null;
        } else {
            base = defaults.a(null);
        }
        if (base != null) {
            result = base.a(null);
        }
        if (intr == null) {
            return result;
        }
        l2.A_2 memberValue = intr.I(member);
        // With no override-derived value, the member's value is returned unchanged, possibly null.
        if (result == null) {
            return memberValue;
        }
        return result.a(memberValue);
    }

    @Override
    public u2.x_2 h() { return X; }

    @Override
    public final l2.q_2 g(w2.i ctxt, Class valueClass)
    {
        l2.q_2 inline = ctxt.f(valueClass);
        l2.q_2 refinement = null;
        u2.z_2 intr = ctxt.d();

        // Overrides from the introspector for this property's member, if any
        h_2 r;
        if ((intr != null) && ((r = i()) != null)) {
            refinement = intr.n(r);
        }
        // If neither source is present, u2.b_2.c0 is returned. If only one is present, it is
        // returned unchanged. If both are present, they are combined through inline.e(refinement).
        if (inline == null) {
            return (refinement == null) ? u2.b_2.c0 : refinement;
        }
        if (refinement == null) {
            return inline;
        }
        return inline.e(refinement);
    }
}
