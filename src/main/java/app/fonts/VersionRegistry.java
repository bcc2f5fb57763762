package app.fonts;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The version-registry case of the merged ProviderWrapper (its default type): a set of
 * LibraryVersion entries that VersionSet reads. ProviderWrapper itself waits in pending, so
 * VersionSet holds this class instead.
 */
public final class VersionRegistry {
    public final Object delegate = new HashSet<>();

    public Set snapshot() {
        // Wraps the set while holding its lock; the wrapper rejects writes.
        synchronized ((HashSet) this.delegate) {
            return Collections.unmodifiableSet((HashSet) this.delegate);
        }
    }
}
