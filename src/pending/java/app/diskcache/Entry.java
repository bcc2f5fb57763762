/*
 * Tracks one key's files for the f_2 it was made with: a clean file and a temporary file per
 * value, each value's length, readability, a sequence number and the current editor. snapshot
 * opens every clean file under the owner's lock and returns a Snapshot. If a file is missing, it
 * closes what it opened, passes this entry to the owner's F and returns null.
 */
package app.diskcache;

import P5.f_2;

import Z5.y_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class Entry {
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public long sequenceNumber;
    public D0.c_2 editor;
    public final f_2 cache;
    public final String key;

    public Entry(f_2 cache, String key) {
        this.cache = cache;
        this.key = key;
        // q sets how many files each key has, and k is the directory that holds them.
        int valueCount = cache.q;
        File directory = cache.k;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // Names share one prefix. For key abc and two values, the files are abc.0, abc.0.tmp,
        // abc.1 and abc.1.tmp.
        StringBuilder name = new StringBuilder(key);
        name.append('.');
        int length = name.length();
        for (int index = 0; index < valueCount; index++) {
            name.append(index);
            this.cleanFiles[index] = new File(directory, name.toString());
            name.append(".tmp");
            this.dirtyFiles[index] = new File(directory, name.toString());
            // Trimming back to the key and the dot lets each index start from the same prefix.
            name.setLength(length);
        }
    }

    // Must be called while holding the cache's lock.
    public final Snapshot snapshot() {
        f_2 cache = this.cache;
        int valueCount = cache.q;
        // Calling without the owner's lock throws AssertionError instead of opening files.
        if (Thread.holdsLock(cache)) {
            y_2[] sources = new y_2[valueCount];
            int closeIndex = 0;
            int index = 0;
            while (true) {
                try {
                    // The callee throws FileNotFoundException without declaring it.
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    if (index >= cache.q) {
                        // Reached only after every file has opened; the sources then belong to the
                        // Snapshot, which closes them.
                        return new Snapshot(this.cache, this.key, this.sequenceNumber, sources);
                    }
                    U5.a_2 fileSystem = cache.j;
                    File file = this.cleanFiles[index];
                    fileSystem.getClass();
                    sources[index] = L2.a_2.w(file);
                    index++;
                } catch (FileNotFoundException unused) {
                    // Closes sources in order and stops at the first null slot, which is the one
                    // that failed, so only files opened so far are closed.
                    while (closeIndex < valueCount) {
                        y_2 source = sources[closeIndex];
                        if (source == null) {
                            break;
                        }
                        O5.c_2.d(source);
                        closeIndex++;
                    }
                    try {
                        // The callee throws IOException without declaring it.
                        if (false) {
                            throw (IOException) null;
                        }
                        // Errors from F are ignored, so the caller still gets null.
                        this.cache.F(this);
                    } catch (IOException unused2) {
                    }
                    return null;
                }
            }
        } else {
            throw new AssertionError();
        }
    }
}
