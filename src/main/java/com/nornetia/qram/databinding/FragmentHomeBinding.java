package com.nornetia.qram.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornetia.qram.R;

import binding.NetworkGuard;

/**
 * The home screen's binding (fragment_home) as the home presenter's collectors use it: the chosen
 * outlet's name, the transaction list and its empty image, besides the summary views.
 * app.home.presenter.HomeBindingInflater builds it from the views of fragment_home it looks up;
 * databinding.HomeBinding (the binding HomeFragment inflates) extends it.
 */
public class FragmentHomeBinding extends NetworkGuard {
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

    /**
     * The views HomeBindingInflater finds in fragment_home, in its order: outlet name and row, the
     * calendar and empty-list images, the export and filter buttons, the loading row, the list,
     * the transaction count, the merchant id and the retry text. The summary block and its amount
     * text are found by id, as databinding.HomeBinding does.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, TextView outletName, LinearLayout outletLayout,
                               ImageView calendarButton, ImageView emptyImage, ImageButton exportButton,
                               ImageButton filterButton, LinearLayout loadingView, RecyclerView recyclerView,
                               TextView totalTransactionText, TextView merchantIdText, TextView retryButton) {
        this(outletName, recyclerView, emptyImage, rootView.findViewById(R.id.homeSummary),
                totalTransactionText, (TextView) rootView.findViewById(R.id.homeListTitle));
    }
}
