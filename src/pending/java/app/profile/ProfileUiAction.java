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

import h5.k_2;

import i0.A_2;
import i0.F_2;

import java.util.Calendar;

import preference.PreferenceStore;

import t5.l_2;

import u5.i_2;

import U2.u_2;

/**
 * Handles profile UI callbacks chosen by action code. Codes 0 to 2 expect a k_2 argument, and the
 * default branch expects a Boolean.
 */
public final class ProfileUiAction implements l_2 {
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
                i_2.f((k_2) obj, "it");
                // Only the exact stored value "1" navigates. Any other value shows the dialog
                // instead.
                if (((PreferenceStore) profileFragment.getViewModel().homeUseCase.repository.preferenceStore).preferences.getString("mid status data").equals("1")) {
                    Bundle bundle = new Bundle();
                    F_2 navController = P1.e_2.g(profileFragment);
                    A_2 destination = navController.g();
                    if (destination != null && destination.g(2131361913) != null) {
                        navController.l(2131361913, bundle, null);
                    }
                } else {
                    // When U is null, it is filled from B(null) and stored, so later calls reuse
                    // the same inflater.
                    LayoutInflater inflater = profileFragment.U;
                    if (inflater == null) {
                        inflater = profileFragment.B(null);
                        profileFragment.U = inflater;
                    }
                    TwoTextBinding binding = TwoTextBinding.inflate(inflater);
                    AlertDialog alertDialog = new AlertDialog.Builder(profileFragment.L()).setView((ConstraintLayout) binding.root).create();
                    // Both window adjustments are skipped if the dialog has no window.
                    Window window = alertDialog.getWindow();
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
                    binding.messageText.setText(profileFragment.m(2131951874));
                    AppUtils.setOnClick(binding.actionButton, new DismissClickListener(alertDialog, 2));
                    // A failure in show is printed and swallowed, so this callback still returns
                    // normally.
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return k_2.a;
            }
            case 1: {
                i_2.f((k_2) obj, "it");
                profileFragment.navigate(new i0.a_2(2131361910));
                return k_2.a;
            }
            case 2: {
                i_2.f((k_2) obj, "it");
                u_2 filterLazy = profileFragment.filterViewModelLazy;
                FilterViewModel filterViewModel = (FilterViewModel) filterLazy.getValue();
                int year = CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 1);
                // Calendar field 2 is MONTH, which counts from zero, so it gets +1. No part is
                // zero-padded, which means a month index of 0 appears as "-1-".
                String dateTime = year + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 5)
                        + " 00:00:00";
                i_2.f(dateTime, "date");
                filterViewModel.selectedDateTime.k(dateTime);
                // The same date without the time part goes to selectedDate. The fields are read
                // again to build it.
                FilterViewModel filterViewModel1 = (FilterViewModel) filterLazy.getValue();
                int year1 = CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 1);
                String date = year1 + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) profileFragment.getViewModel().utilityHelper, 5);
                i_2.f(date, "date");
                filterViewModel1.selectedDate.k(date);
                Bundle bundle = new Bundle();
                F_2 navController = P1.e_2.g(profileFragment);
                A_2 destination = navController.g();
                if (destination != null && destination.g(2131361911) != null) {
                    navController.l(2131361911, bundle, null);
                }
                return k_2.a;
            }
            default: {
                // Unboxing throws NullPointerException if obj is null. Visibility 0 is
                // View.VISIBLE and 8 is View.GONE, so the hidden indicator also gives up its
                // layout space.
                boolean booleanValue = (Boolean) obj;
                if (booleanValue) {
                    ((ProfileBinding) profileFragment.getBinding()).indicatorImage.setVisibility(0);
                } else {
                    ((ProfileBinding) profileFragment.getBinding()).indicatorImage.setVisibility(8);
                }
                return k_2.a;
            }
        }
    }
}
