/*
 * Sink wrapper that turns write, flush and close errors into a one-time failure flag. After the
 * first IOException it reports the failure once, skips the bytes of later writes, and does nothing
 * on flush or close. kind picks the target: 0 sets v on an f_2, and any other value calls e() on a
 * D0.c_2 while holding the lock of that object's e.
 */
package app.diskcache;

import P5.f_2;

import Z5.b_2;
import Z5.g;
import Z5.k_2;

import java.io.IOException;

public final class FaultHidingSink extends k_2 {
    /**
     * IOExceptions from the delegate never reach the caller; they only set this flag, which is
     * never cleared.
     */
    public boolean failed;
    public final int kind;
    public final Object target;

    public FaultHidingSink(Object target, b_2 delegate, int kind) {
        super(delegate);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void close() {
        if (!this.failed) {
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                super.close();
            } catch (IOException unused) {
                this.failed = true;
                onFailure();
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.failed) {
            try {
                // The callee throws IOException without declaring it.
                if (false) {
                    throw (IOException) null;
                }
                super.flush();
            } catch (IOException unused) {
                this.failed = true;
                onFailure();
            }
        }
    }

    // Reports a write error to the cache or, under the cache's lock, to the editor.
    public final void onFailure() {
        // Runs at most once, since every caller checks failed first and sets it before calling.
        switch (this.kind) {
            case 0:
                ((f_2) this.target).v = true;
                return;
            default:
                f_2 cache = (f_2) ((D0.c_2) this.target).e;
                // Synchronizing on the target's e object keeps e() from running alongside other
                // code that locks it.
                synchronized (cache) {
                    ((D0.c_2) this.target).e();
                }
                return;
        }
    }

    @Override
    public final void x(g source, long byteCount) {
        if (this.failed) {
            // Skipping still consumes the bytes from source, so the caller sees the write as done.
            source.skip(byteCount);
            return;
        }
        try {
            // The callee throws IOException without declaring it.
            if (false) {
                throw (IOException) null;
            }
            this.j.x(source, byteCount);
        } catch (IOException unused) {
            this.failed = true;
            onFailure();
        }
    }
}
