/*
 * Handles the profile screen's observed signals and its Boolean indicator updates, with the
 * behaviour picked by the action code given at construction. Codes 0 to 2 take a Unit signal. Code
 * 0 either navigates onward or shows a two-text dialog, depending on a stored status flag. Code 1
 * navigates with a fixed action. Code 2 seeds the date filter with today's date before navigating.
 * Any other code takes a Boolean and shows or hides the indicator image.
 */
package app.profile;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetia.qram.feature.profile.ProfileFragment;

import app.imagecache.ReceiptHelper;
import app.ui.binding.ProfileBinding;
import app.ui.binding.TwoTextBinding;
import app.util.AppUtils;

import dates.CalendarFormatter;

import dialog.DismissClickListener;

import feature.dialog.datefilter.FilterViewModel;

import kotlin.Unit;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import java.util.Calendar;

import data.outlet.OutletRepositoryImpl;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ProfileUiAction implements Function1 {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileUiAction(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (i) {
            case 0: {
                // The check rejects a null signal; only the arrival of the Unit matters, not its
                // value.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // Navigation happens only when the stored status string is exactly "1". Any other
                // value shows the dialog instead.
                if (((OutletRepositoryImpl) profileFragment.getViewModel().homeUseCase.homeRepository.cacheDataSource).preferenceHelper.getString("mid status data").equals("1")) {
                    Bundle bundle = new Bundle();
                    NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(profileFragment);
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null && destination.getAction(2131361913) != null) {
                        navController.navigate(2131361913, bundle, null);
                    }
                } else {
                    LayoutInflater inflater = profileFragment.getLayoutInflater();
                    // When getLayoutInflater yields null, onGetLayoutInflater(null) supplies the
                    // inflater for the dialog binding.
                    if (inflater == null) {
                        inflater = profileFragment.onGetLayoutInflater(null);
                    }
                    TwoTextBinding binding = TwoTextBinding.inflate(inflater);
                    // The binding's root is the dialog's whole content view, so its appearance
                    // comes from the two-text layout plus the window tweaks below.
                    AlertDialog alertDialog = new AlertDialog.Builder(profileFragment.requireContext()).setView((ConstraintLayout) binding.root).create();
                    Window window = alertDialog.getWindow();
                    // Each window tweak is skipped if getWindow returns null.
                    if (window != null) {
                        window.setBackgroundDrawableResource(2131231011);
                    }
                    Window window1 = alertDialog.getWindow();
                    if (window1 != null) {
                        WindowManager.LayoutParams attributes = window1.getAttributes();
                        if (attributes != null) {
                            attributes.windowAnimations = 2132017396;
                        }
                    }
                    binding.firstText.setText(profileFragment.getString(2131951874));
                    // Tapping the second text dismisses this dialog through the listener that
                    // holds it.
                    binding.secondText.setOnClickListener( new DismissClickListener(alertDialog, 2));
                    // A failure to show the dialog is printed and swallowed, so this handler never
                    // lets it escape.
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                // ActionOnlyNavDirections carries the action id with no arguments, and the
                // fragment's dispatchAction receives it.
                profileFragment.dispatchAction(new androidx.navigation.ActionOnlyNavDirections(2131361910));
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                Lazy filterLazy = profileFragment.filterViewModelLazy;
                FilterViewModel filterViewModel = (FilterViewModel) filterLazy.getValue();
                int year = CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 1);
                // Calendar.get(2) is Calendar.MONTH, which is zero-based, hence the +1: an index
                // of 2 gives "3". The numbers 1 and 5 passed to getField are Calendar.YEAR and
                // Calendar.DAY_OF_MONTH as constants. Parts are not zero-padded, so a ninth day
                // gives "-9". startTime also gets a midnight time suffix.
                String dateTime = year + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 5)
                        + " 00:00:00";
                Intrinsics.checkNotNullParameter(dateTime, "date");
                filterViewModel.startTime.setValue(dateTime);
                FilterViewModel filterViewModel1 = (FilterViewModel) filterLazy.getValue();
                int year1 = CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 1);
                String date = year1 + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 5);
                Intrinsics.checkNotNullParameter(date, "date");
                // dateOnly receives the same year-month-day string, built again without the time
                // part.
                filterViewModel1.dateOnly.setValue(date);
                Bundle bundle = new Bundle();
                NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(profileFragment);
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null && destination.getAction(2131361911) != null) {
                    navController.navigate(2131361911, bundle, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // obj must be a non-null Boolean here, because unboxing a null throws.
                boolean booleanValue = (Boolean) obj;
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden indicator takes up no space
                // in the layout.
                if (booleanValue) {
                    ((ProfileBinding) profileFragment.requireBinding()).indicatorImage.setVisibility(0);
                } else {
                    ((ProfileBinding) profileFragment.requireBinding()).indicatorImage.setVisibility(8);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
