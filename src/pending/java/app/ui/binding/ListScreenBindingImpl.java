package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.D_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import adapters.BitOps;
import app.security.ObjectWrapper;
import talroro.TransactionListPresenter;

/**
 * Its constructor takes the views directly and sets no flags. So dirtyFlags starts at 0, and O
 * reports nothing pending until S marks bit 1.
 */
public final class ListScreenBindingImpl extends ListScreenBinding {
    public static final SparseIntArray VIEW_IDS_BY_INDEX;
    public ObjectWrapper callback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS_BY_INDEX = sparseIntArray;
        sparseIntArray.put(2131362385, 2);
        sparseIntArray.put(2131362194, 3);
        sparseIntArray.put(2131362081, 4);
        sparseIntArray.put(2131362169, 5);
        sparseIntArray.put(2131362183, 6);
        sparseIntArray.put(2131362392, 7);
        sparseIntArray.put(2131362192, 8);
        sparseIntArray.put(2131362180, 9);
    }

    public ListScreenBindingImpl(View view, TextInputEditText textInputEditText, ImageView imageView, ImageView imageView2, NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        super(view, textInputEditText, imageView, imageView2, nestedScrollView, recyclerView);
    }

    @Override
    public final void N() {
        String str;
        long j;
        // Snapshot and clear under the lock so that changes made during N are kept for the next
        // pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionListPresenter transactionListPresenter = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4. Bit 4 additionally runs BitOps.m with callback.
        long j2 = 7 & j;
        if (j2 != 0) {
            D_2 liveData = transactionListPresenter != null ? transactionListPresenter.loading : null;
            X(0, liveData);
            str = liveData != null ? (String) liveData.d() : null;
        } else {
            str = null;
        }
        if (j2 != 0) {
            BitOps.l(this.input, str);
        }
        if ((j & 4) != 0) {
            BitOps.m(this.input, this.callback);
        }
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean S(Object obj, int i, int i2) {
        // Only slot 0 with i2 of 0 sets bit 1.
        if (i != 0 || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
