/*
 * Builds a space-separated text of library name/version pairs. The fixed set is joined once at
 * construction and cached. Each describe call then appends the pairs the holder reports at that
 * moment, so later changes to the holder's set appear without rebuilding the object.
 */
package app.libraries;

import java.util.Iterator;
import java.util.Set;

public final class LibraryInfo {
    public final String describeCache;
    public final TaggedHolder urlConnLibrariesHolder;

    public LibraryInfo(Set<LibraryVersion> fixedLibraries, TaggedHolder urlConnLibrariesHolder) {
        this.describeCache = joinLibraries(fixedLibraries);
        this.urlConnLibrariesHolder = urlConnLibrariesHolder;
    }

    /**
     * Joins the pairs in the set's iteration order, with a space only between pairs. For example,
     * {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinLibraries(Set<LibraryVersion> libraries) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.libraryName);
            sb.append('/');
            sb.append(next.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        TaggedHolder holder = this.urlConnLibrariesHolder;
        Set set = holder.getLibraries();
        if (set.isEmpty()) {
            return this.describeCache;
        }
        return this.describeCache + " " + joinLibraries(holder.getLibraries());
    }
}
