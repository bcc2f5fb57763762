/*
 * Holds one cache entry's open sources together with its key and sequence number. Closing it
 * closes every source and ignores errors.
 */
package app.diskcache;

import okhttp3.internal.cache.DiskLruCache;

import okio.Source;

import java.io.Closeable;

public final class Snapshot implements Closeable {
    public final DiskLruCache cache;
    public final String key;
    public final long sequenceNumber;
    public final Source[] sources;

    public Snapshot(DiskLruCache cache, String key, long sequenceNumber, Source[] sources) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        Source[] sources = this.sources;
        for (Source source : sources) {
            // closeQuietly swallows failures, so one bad source does not stop the rest from
            // closing.
            okhttp3.internal.Util.closeQuietly(source);
        }
    }
}
