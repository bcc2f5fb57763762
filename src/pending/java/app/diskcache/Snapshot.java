package app.diskcache;

import P5.f_2;

import Z5.y_2;

import java.io.Closeable;

/**
 * Open sources for one entry. The holder must close it to release them.
 */
public final class Snapshot implements Closeable {
    public final f_2 cache;
    public final String key;
    public final long sequenceNumber;
    public final y_2[] sources;

    public Snapshot(f_2 cache, String key, long sequenceNumber, y_2[] sources) {
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        y_2[] sources = this.sources;
        // Each source is closed in turn, even if the caller never read it.
        for (y_2 source : sources) {
            O5.c_2.d(source);
        }
    }
}
