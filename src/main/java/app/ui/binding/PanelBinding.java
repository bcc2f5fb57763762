/*
 * View binding for a panel with two shapes, chosen by constructor. One shape has a RelativeLayout
 * root with a LinearLayout and three NumberPickers (rootKind 0); the other has a ConstraintLayout
 * root with five TextViews (rootKind 1). inflate builds the second shape, checking child views in
 * a fixed order and failing on the first one that is absent. getRoot casts the root according to
 * rootKind, and the date-filter aliases are filled only in the first shape.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBinding implements ViewBinding {
    /**
     * 0 for the RelativeLayout shape and 1 for the ConstraintLayout shape; getRoot casts the root
     * by this value.
     */
    public final int rootKind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final TextView titleView;
    /** The date filter's pickers and quick-pick rows (the NumberPicker variant only, else null). */
    public final NumberPicker npDay;
    public final NumberPicker npMonth;
    public final NumberPicker npYear;
    public final LinearLayout selectedToday;
    public final LinearLayout selectedYesterday;

    public static PanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout parameters; the root is not attached to it.
        View rootView = inflater.inflate(2131558499, parent, false);
        // Before each lookup, i is set to the ID being checked, so a failed lookup leaves the
        // exception naming that ID; for example, a missing title view leaves i at the third ID
        // checked.
        int i = 2131362158;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131362158) != null) {
            i = 2131362219;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131362219) != null) {
                i = 2131362529;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131362529);
                if (titleView != null) {
                    i = 2131362568;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131362568);
                    if (firstText != null) {
                        i = 2131362627;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131362627);
                        if (secondText != null) {
                            i = 2131362628;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131362628);
                            if (thirdText != null) {
                                i = 2131362630;
                                TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131362630);
                                if (fourthText != null) {
                                    i = 2131362640;
                                    if (ViewBindings.findChildViewById(rootView, 2131362640) != null) {
                                        // The cast assumes the inflated root is a
                                        // ConstraintLayout; the found text views fill titleView
                                        // and then firstView through fourthView, in that order.
                                        return new PanelBinding((ConstraintLayout)rootView, titleView, firstText,
                                                secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the ID in package:type/name form, or throws
        // Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Any rootKind other than 0 is treated as the ConstraintLayout shape.
        switch (rootKind) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public PanelBinding(
            RelativeLayout root, LinearLayout firstView, NumberPicker secondView,
            NumberPicker thirdView, NumberPicker fourthView, TextView titleView
    ) {
        rootKind = 0;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.titleView = titleView;
        this.npDay = secondView;
        this.npMonth = thirdView;
        this.npYear = fourthView;
        this.selectedToday = firstView;
        // Found by ID in the root rather than passed in, so it is null when no such child exists.
        this.selectedYesterday = root.findViewById(2131362238);
    }

    public PanelBinding(
            ConstraintLayout root, TextView titleView, TextView firstView,
            TextView secondView, TextView thirdView, TextView fourthView
    ) {
        rootKind = 1;
        this.root = root;
        this.titleView = titleView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        // The second shape has no pickers or quick-pick rows, so every date-filter alias is null
        // and callers must check before use.
        this.npDay = null;
        this.npMonth = null;
        this.npYear = null;
        this.selectedToday = null;
        this.selectedYesterday = null;
    }
}
