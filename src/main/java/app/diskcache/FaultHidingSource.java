/*
 * Source that tees a response body into a cache: each read passes bytes to the caller and copies
 * them into an editor sink. A read failure aborts the cache request, and end of stream closes the
 * editor. Closing early aborts unless the rest of the body can be drained within 100 ms. The
 * closed flag ensures that at most one of abort or editor close happens.
 */
package app.diskcache;

import okio.Timeout;
import okio.Buffer;
import okio.BufferedSource;
import okio.BufferedSink;
import okio.Source;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class FaultHidingSource implements Source {
    /**
     * Set once the cache write has been aborted or the editor closed, so neither happens twice.
     */
    public boolean closed;
    public final BufferedSink editor;
    public final BufferedSource source;
    public final okhttp3.internal.cache.CacheRequest onFailure;

    public FaultHidingSource(BufferedSource source, okhttp3.internal.cache.CacheRequest onFailure, BufferedSink editor) {
        this.source = source;
        this.onFailure = onFailure;
        this.editor = editor;
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            boolean discarded = false;
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                // Draining goes through this.read, so the rest of the body is copied into the
                // cache. If end of stream is reached in time, read has already closed the editor.
                discarded = okhttp3.internal.Util.discard(this, 100, timeUnit);
            } catch (IOException unused) {
            }
            // A failed or timed-out drain would leave a partial copy, so the cache request is
            // aborted.
            if (!discarded) {
                this.closed = true;
                this.onFailure.abort();
            }
        }
        // The upstream source is closed on every call, even when closed was already set.
        this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            long read;
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // An upstream error aborts the cache write once and is still thrown to the caller.
                if (!this.closed) {
                    this.closed = true;
                    this.onFailure.abort();
                }
                throw e;
            }
            BufferedSink editor = this.editor;
            if (read == -1L) {
                if (!this.closed) {
                    this.closed = true;
                    editor.close();
                }
                return -1L;
            }
            // Copies the bytes just read into the editor's buffer.
            sink.copyTo(editor.getBuffer(), sink.size() - read, read);
            // Pushes complete segments on to the editor's underlying sink, so copied data does not
            // build up in its buffer.
            editor.emitCompleteSegments();
            return read;
        } catch (Throwable undeclared) {
            // read() declares no checked exceptions, so they are rethrown unchecked.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    /**
     * The unchecked cast to T lets a checked exception pass through a method that does not declare
     * it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
