/*
 * Serializable key pairing a class with an optional name. Equality and hash depend only on the
 * class, so two actions for the same class with different names compare equal.
 */
package types;

import java.io.Serializable;

public final class RouteAction implements Serializable {
    public final Class type;
    public final int hash;
    public final String name;

    public RouteAction(Class cls, String name) {
        this.type = cls;
        // The hash is computed once from the class name, which keeps it consistent with equals
        // because the same class always has the same name.
        this.hash = cls.getName().hashCode();
        // An empty name is stored as null, so hasName is false for both null and "".
        this.name = (name == null || name.length() == 0) ? null : name;
    }

    public final boolean hasName() { return name != null; }

    @Override public final boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != RouteAction.class) return false;
        return type == ((RouteAction) o).type;
    }

    @Override public final int hashCode() { return hash; }

    @Override public final String toString() {
        return "[NamedType, class " + type.getName() + ", name: "
                + (name == null ? "null" : "'" + name + "'") + "]";
    }
}
