/*
 * Inflates fragment_home and splits its views between this class and its FragmentHomeBinding
 * superclass. inflate checks eight children in a fixed order and passes them to the constructor.
 * The constructor hands the outlet name, list and empty image to the superclass, together with
 * three more views it finds itself, and keeps the action buttons, retry text and loading row in
 * its own fields. If any of the eight is missing, a NullPointerException names the first absent
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornetia.qram.R;

/**
 * View binding of fragment_home: outlet name, the export, filter and calendar buttons, the
 * transaction list with its empty image and retry text, and the loading row.
 */
public final class HomeBinding extends com.nornetia.qram.databinding.FragmentHomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /**
     * The three header controls come from ids headerActionFirst, headerActionSecond and iconEnd,
     * in that order.
     */
    public final ImageButton exportButton;

    public final ImageButton filterButton;

    public final ImageView calendarButton;

    public final TextView retryButton;

    public final LinearLayout loadingView;

    /**
     * inflate calls this with the eight views it has checked. The three views given to super come
     * from rootView.findViewById and are not null-checked here, so a layout without them passes
     * null to the superclass.
     */
    public HomeBinding(ConstraintLayout rootView, TextView outletName, ImageButton exportButton, ImageButton filterButton, ImageView calendarButton, RecyclerView recyclerView, ImageView emptyImage, TextView retryButton, LinearLayout loadingView) {
        // The summary block and its two texts are found by id in the same layout.
        super(outletName, recyclerView, emptyImage, rootView.findViewById(R.id.homeSummary),
                (TextView) rootView.findViewById(R.id.homeTransactionCount), (TextView) rootView.findViewById(R.id.homeListTitle));
        this.rootView = rootView;
        this.exportButton = exportButton;
        this.filterButton = filterButton;
        this.calendarButton = calendarButton;
        this.retryButton = retryButton;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root the layout's own view, which the
        // ConstraintLayout cast needs. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup. For example, if recyclerList is missing, the
        // message names recyclerList and iconEmpty, homeRetry and homeLoading are never searched.
        int id = R.id.homeOutletName;
        TextView outletName = ViewBindings.findChildViewById(root, id);
        if (outletName != null) {
            id = R.id.headerActionFirst;
            ImageButton exportButton = ViewBindings.findChildViewById(root, id);
            if (exportButton != null) {
                id = R.id.headerActionSecond;
                ImageButton filterButton = ViewBindings.findChildViewById(root, id);
                if (filterButton != null) {
                    id = R.id.iconEnd;
                    ImageView calendarButton = ViewBindings.findChildViewById(root, id);
                    if (calendarButton != null) {
                        id = R.id.recyclerList;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                        if (recyclerView != null) {
                            id = R.id.iconEmpty;
                            ImageView emptyImage = ViewBindings.findChildViewById(root, id);
                            if (emptyImage != null) {
                                id = R.id.homeRetry;
                                TextView retryButton = ViewBindings.findChildViewById(root, id);
                                if (retryButton != null) {
                                    id = R.id.homeLoading;
                                    LinearLayout loadingView = ViewBindings.findChildViewById(root, id);
                                    if (loadingView != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new HomeBinding((ConstraintLayout) root, outletName, exportButton, filterButton, calendarButton, recyclerView, emptyImage, retryButton, loadingView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
