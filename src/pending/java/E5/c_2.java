/*
 * When disposed, removes runnable k from the pending callbacks of j.l.
 */
package E5;

import A.PriorityRunnable;

import D5.DisposableHandle;

public final class c_2 implements DisposableHandle {
    public final e_2 j;
    public final PriorityRunnable k;

    public c_2(e_2 j, PriorityRunnable k) {
        this.j = j;
        this.k = k;
    }

    @Override // D5.DisposableHandle
    public final void dispose() {
        this.j.l.removeCallbacks(this.k);
    }
}
