/*
 * Turns sets of LibraryVersion entries into a space-separated "name/version" string. The text for
 * the constructor's set is computed once; describe then appends the entries currently held by the
 * VersionRegistry, but only when it has any.
 */
package app.fonts;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionSet {
    public final String joinedVersions;
    public final VersionRegistry holder;

    public VersionSet(Set set, VersionRegistry holder) {
        this.joinedVersions = joinVersions(set);
        this.holder = holder;
    }

    public final String describe() {
        String str = this.joinedVersions;
        VersionRegistry wrapper = this.holder;
        Set set;
        // Emptiness is checked on an unmodifiable view taken while holding the registry set's
        // lock; an empty registry returns the stored text alone, with no trailing space.
        synchronized ((HashSet) wrapper.delegate) {
            set = Collections.unmodifiableSet((HashSet) wrapper.delegate);
        }
        if (set.isEmpty()) {
            return str;
        }
        return str + " " + joinVersions(wrapper.snapshot());
    }

    /**
     * Example: entries (a, 1) and (b, 2) give "a/1 b/2". The space is added only when another
     * entry follows, an empty set gives an empty string, and the order follows the set's iterator.
     */
    public static String joinVersions(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
