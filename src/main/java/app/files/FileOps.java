/*
 * Wraps java.io.File deletion and renaming so that each failure becomes an IOException, which
 * sneakyThrow rethrows unchecked so callers need no throws clause. replace deletes the target and
 * then renames onto it, and deleteRecursively empties a directory bottom-up.
 */
package app.files;

import java.io.File;
import java.io.IOException;

public final class FileOps {
    public static final FileOps instance = new FileOps();

    public final void delete(File path) {
        try {
            // A false return counts as failure only while the file still exists, so deleting a
            // path that is already gone succeeds quietly.
            if (!path.delete() && path.exists()) {
                throw new IOException("failed to delete " + path);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void deleteRecursively(File directory) {
        try {
            File[] listFiles = directory.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (listFiles == null) {
                throw new IOException("not a readable directory: " + directory);
            }
            for (File file : listFiles) {
                // Subdirectories are emptied first because File.delete removes only empty
                // directories; the directory passed in is emptied but kept.
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }
                if (!file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void replace(File from, File to) {
        try {
            // The target goes first because renameTo can fail on some platforms when the
            // destination exists; a missing target passes.
            delete(to);
            if (!from.renameTo(to)) {
                throw new IOException("failed to rename " + from + " to " + to);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
