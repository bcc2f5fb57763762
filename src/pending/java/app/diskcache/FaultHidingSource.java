package app.diskcache;

import Z5.A_2;
import Z5.g;
import Z5.i_2;
import Z5.r_2;
import Z5.y_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Copies each read into a cache editor. On a read error or an early close, onFailure runs at most
 * once.
 */
public final class FaultHidingSource implements y_2 {
    public boolean closed;
    public final r_2 editor;
    public final i_2 source;
    public final C0.b_2 onFailure;

    public FaultHidingSource(i_2 source, C0.b_2 onFailure, r_2 editor) {
        this.source = source;
        this.onFailure = onFailure;
        this.editor = editor;
    }

    @Override
    public final void close() throws IOException {
        // Closing before end of input calls onFailure unless O5.c_2.q(this, 100) returns true. An
        // IOException counts as false.
        if (!this.closed) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            boolean discarded = false;
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                discarded = O5.c_2.q(this, 100);
            } catch (IOException unused) {
            }
            if (!discarded) {
                this.closed = true;
                this.onFailure.b();
            }
        }
        // The upstream source is closed on every call, even a repeated one.
        this.source.close();
    }

    @Override
    public final long read(g sink, long byteCount) {
        try {
            long read;
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                read = this.source.read(sink, byteCount);
            } catch (IOException e) {
                // The closed flag keeps onFailure and editor.close from running twice.
                if (!this.closed) {
                    this.closed = true;
                    this.onFailure.b();
                }
                throw e;
            }
            r_2 editor = this.editor;
            // At end of input the editor is closed instead of reporting a failure.
            if (read == -1L) {
                if (!this.closed) {
                    this.closed = true;
                    editor.close();
                }
                return -1L;
            }
            // Copies the bytes just read into the editor's buffer.
            sink.f(editor.k, sink.k_3 - read, read);
            editor.b();
            return read;
        } catch (Throwable undeclared) {
            // read() declares no checked exceptions, so they are rethrown unchecked.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final A_2 timeout() {
        return this.source.timeout();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
