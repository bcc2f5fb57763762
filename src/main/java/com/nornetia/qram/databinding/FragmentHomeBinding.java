package com.nornetia.qram.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.NetworkGuard;

/**
 * The home screen's binding (fragment_home) as the home presenter's collectors use it: the chosen
 * outlet's name, the transaction list and its empty image, besides the summary views.
 */
public abstract class FragmentHomeBinding extends NetworkGuard {
    public final TextView outletName;
    public final RecyclerView recyclerView;
    public final ImageView emptyImage;

    protected FragmentHomeBinding(TextView outletName, RecyclerView recyclerView, ImageView emptyImage,
                                  View summaryLayout, TextView totalTransactionText, TextView totalAmountText) {
        super(summaryLayout, totalTransactionText, totalAmountText, emptyImage, recyclerView);
        this.outletName = outletName;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
    }
}
