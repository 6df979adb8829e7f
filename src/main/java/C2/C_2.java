/*
 * Equality key for a method or constructor, built from a name and exact parameter classes; every
 * constructor key has the empty name, so constructor keys differ only by parameter list.
 */
package C2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Key for a method or constructor: its name and parameter types.
 */
public final class C_2
{
    public final static Class[] c = new Class[0];

    public final String a;

    /**
     * Raw parameters of method/constructor
     */
    public final Class[] b;

    public C_2(String n, Class[] pt)
    {
        a = n;
        // A null array becomes the shared empty c, so b is never null.
        b = (pt == null) ? c : pt;
    }

    public C_2(Method m) { this(m.getName(), m.getParameterTypes()); }
    public C_2(Constructor ctor) { this("", ctor.getParameterTypes()); }

    @Override public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != C_2.class) return false;
        C_2 other = (C_2) o;

        if (!a.equals(other.a)) return false;
        final Class[] otherTypes = other.b;
        int len = b.length;
        if (otherTypes.length != len) return false;
        for (int i = 0; i < len; ++i) {
            // Classes compare by reference, so same-named classes from different class loaders
            // differ.
            if (otherTypes[i] != b[i]) return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        // Equal keys share name and length, so this agrees with equals; foo(int,String) and
        // foo(String,int) collide here but are unequal.
        return a.hashCode() + b.length;
    }

    @Override
    public String toString() { return a+"("+b.length+"-args)"; }
}
