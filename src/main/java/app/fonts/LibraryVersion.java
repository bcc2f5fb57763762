/*
 * Holds a library name and version as a value object: equality and the hash both combine the two
 * fields, and toString renders them in braces, with the version and closing brace finished through
 * PathJoiner.finish.
 */
package app.fonts;

import text.PathJoiner;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // The version is required at construction, so a null fails here with NullPointerException
        // rather than later in equals or hashCode.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both field hashes feed the result, so pairs that differ only in version still tend to
        // hash apart, and objects equal under equals always share a hash.
        return ((this.libraryName.hashCode() ^ 0xf4243) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return PathJoiner.finish(builder, this.version, "}");
    }
}
