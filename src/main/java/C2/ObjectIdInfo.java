/*
 * Immutable holder of object identity settings; f is the default, with property u2.y_2.e0, scope
 * Object.class, no generator and alwaysAsId false.
 */
package C2;

import l2.e0_2;

/**
 * Holds the object identity settings listed by {@link #toString()}.
 *<p>
 * Class is immutable
 *
 */
public final class ObjectIdInfo
{
    public final u2.y_2 propName;

    public final Class generatorType;
    
    public final Class scope;

    public final boolean alwaysAsId;

    public final Class c;

    @SuppressWarnings("rawtypes")
    public final static ObjectIdInfo f = new ObjectIdInfo(u2.y_2.e0,
            Object.class, null, false, null);

    /**
     * Arguments come scope before generator, the reverse of field order; a null c becomes
     * e0_2.class, so c is never null.
     */
    @SuppressWarnings("rawtypes")
    public ObjectIdInfo(u2.y_2 prop,
            Class scope, Class gen, boolean always, Class c)
    {
        propName = prop;
        this.scope = scope;
        generatorType = gen;
        alwaysAsId = always;
        if (c == null) {
            c = e0_2.class;
        }
        this.c = c;
    }

    @Override
    public String toString() {
        // c is left out of this text.
        return "ObjectIdInfo: propName="+propName+", scope="+L2.g_2.v(scope)
                +", generatorType="+L2.g_2.v(generatorType)
                +", alwaysAsId="+alwaysAsId
                ;
    }
}
