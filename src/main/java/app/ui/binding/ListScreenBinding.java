/*
 * Holds the transaction history screen's views, which are a text input, two image views, a nested
 * scroll view and a recycler view, along with the TransactionListPresenter that
 * ListScreenBindingImpl reads. The second image view is stored under both clearIcon and ivClearEt,
 * and inflate goes through DataBindingUtil with the history list layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import historylist.TransactionListPresenter;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final TextInputEditText input;

    public final ImageView clearIcon;

    public final ImageView ivClearEt;

    public final ImageView icon;

    /**
     * Read on each executeBindings to find the loading LiveData; while null, the input's bound
     * text is null.
     */
    public TransactionListPresenter viewModel;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public ListScreenBinding(View view, TextInputEditText textInputEditText, ImageView imageView, ImageView imageView2, NestedScrollView nestedScrollView, RecyclerView recyclerView2) {
        // One local field slot, for the loading LiveData registered under id 0.
        super((Object) null, view, 1);
        this.input = textInputEditText;
        this.icon = imageView;
        this.clearIcon = imageView2;
        // The same ImageView as clearIcon, so changes through either name hit one view.
        this.ivClearEt = imageView2;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView2;
    }

    /**
     * The cast holds only if the history list layout maps to a ListScreenBinding subtype.
     */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ListScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.nornetia.qram.R.layout.history_list_screen, parent, attachToParent, null);
    }
}
