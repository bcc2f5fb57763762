/*
 * Wraps one of six HomeFragment callbacks as a one-argument Kotlin function selected by handlerId,
 * where the argument's type depends on the id: ignored, a String, a Boolean or a
 * TransactionDetailNavigationValue. Ids 0 and 2 seed the shared FilterViewModel with a date string
 * and open a filter screen. Id 1 and the default case open the QR bottom sheet or transaction
 * detail with a "passedData" string. Id 3 toggles the loading view and restarts paging, and id 4
 * opens card payment or shows a dialog depending on a cached preference. Every navigation first
 * checks that the current destination declares the action, so a call from another screen does
 * nothing.
 */
package app.home.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nornetia.qram.R;
import com.nornetia.qram.core.domain.model.GenericPair;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import com.nornetia.qram.feature.home.HomeFragment;

import databinding.HomeBinding;
import app.ui.binding.TwoTextBinding;
import app.util.AppUtils;

import dates.CalendarFormatter;
import data.outlet.OutletRepositoryImpl;
import dialog.DialogDismissListener;
import feature.dialog.datefilter.FilterViewModel;
import kotlin.jvm.functions.Function1;
import app.imagecache.ReceiptHelper;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.Lazy;
import kotlin.Unit;

import java.util.Calendar;
import java.util.HashMap;

public final class HomeFragmentHandler implements Function1 {
	public final int handlerId;
	public final HomeFragment fragment;

	public HomeFragmentHandler(HomeFragment homeFragment, int i) {
		this.handlerId = i;
		this.fragment = homeFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (handlerId) {
			case 0:
				final HomeFragment cg0 = fragment;
				final FilterViewModel value = (FilterViewModel) cg0.sharedViewModel.getValue();
				// Calendar.get(2) is the zero-based month, so adding 1 gives 1 to 12 with no zero
				// padding; month index 2 appears as "3". The outer parts come from
				// CalendarFormatter fields 1 and 5, read through the presenter's utility helper
				// cast to ReceiptHelper.
				final String date = CalendarFormatter.getField((ReceiptHelper) cg0.getPresenter().utilityHelper, 1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) cg0.getPresenter().utilityHelper, 5);
				// startTime receives the date with a midnight suffix, while dateOnly below
				// receives the bare date string.
				final String startDate = date + " 00:00:00";

				value.startTime.setValue(startDate);
				final FilterViewModel value1 = (FilterViewModel) cg0.sharedViewModel.getValue();
				final String date2 = CalendarFormatter.getField((ReceiptHelper) cg0.getPresenter().utilityHelper, 1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) cg0.getPresenter().utilityHelper, 5);
				final String onlytimeDate = date2;
				value1.dateOnly.setValue(onlytimeDate);


				Bundle bundle = new Bundle();
				NavController controller = NavHostFragment.findNavController(cg0);
				NavDestination entry = controller.getCurrentDestination();

				// Navigation happens only when the current destination declares an action with
				// this id; otherwise the handler returns without moving.
				if (entry != null && entry.getAction(R.id.filterDialogFragment) != null) {
					controller.navigate(R.id.filterDialogFragment, bundle, null);

				}

				return Unit.INSTANCE;
			case 1:
				// obj must be the String to forward; the HashMap only stages it under "passedData"
				// before it is copied into the Bundle.
				final String result = (String) obj;
				HashMap<String, String> hashMap = new HashMap<>();
				hashMap.put("passedData", result);
				final HomeFragment cg1 = fragment;

			NavController controller1 = NavHostFragment.findNavController(cg1);
			NavDestination destination = controller1.getCurrentDestination();
        if (destination != null && destination.getAction(R.id.qrBottomSheetFragment) != null) {
            Bundle arguments = new Bundle();
            if (hashMap.containsKey("passedData")) {
                arguments.putString("passedData", (String) hashMap.get("passedData"));
            }
            controller1.navigate(R.id.qrBottomSheetFragment, arguments, null);
        }

			return Unit.INSTANCE;

			case 2:
				final HomeFragment cg2 = fragment;
				final FilterViewModel value2 = (FilterViewModel) cg2.sharedViewModel.getValue();
				final String selectDate = CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 5);
				final String selectedDate = selectDate;
				value2.selectedDate.setValue(selectedDate);
				final FilterViewModel value3 = (FilterViewModel) cg2.sharedViewModel.getValue();
				final String date3 = CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 5);
				final String dateData2 = date3 + " 00:00:00";
				final String date4 = CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 1) + "-" + (Calendar.getInstance().get(2) + 1) + "-" + CalendarFormatter.getField((ReceiptHelper) cg2.getPresenter().utilityHelper, 5);
				final String dateData3 = date4 + " 23:59:59";
				// range spans the whole selected day, from 00:00:00 to 23:59:59, while
				// selectedDate above receives the date without a time.
				final GenericPair<String, String> data2 = new GenericPair<String, String>(dateData2, dateData3);
				value3.range.setValue(data2);

			Bundle arguments2 = new Bundle();
        NavController BitOps2 = NavHostFragment.findNavController(cg2);
        NavDestination destination2 = BitOps2.getCurrentDestination();
        if (destination2 != null && destination2.getAction(R.id.filterScheduleFragment) != null) {
            BitOps2.navigate(R.id.filterScheduleFragment, arguments2, null);
        }
			return Unit.INSTANCE;

			case 3:
				// obj must be a non-null Boolean, because it is unboxed below.
				final Boolean enabled = (Boolean) obj;
				final HomeFragment cg3 = fragment;

					// true shows the loading view, clears pendingItems and restarts paging from
					// page 1, the same reset as HomeFragmentAction id 5; false only hides the
					// loading view.
					if (enabled.booleanValue()) {
						((HomeBinding) cg3.requireBinding()).loadingView.setVisibility(View.VISIBLE);
						cg3.pendingItems.clear();
						cg3.currentPage = 1;
						HomeRefreshCoroutine coroutine = new HomeRefreshCoroutine(cg3,null, 7);
						cg3.launchCollect(Lifecycle.State.STARTED, coroutine);
					} else {
						((HomeBinding) cg3.requireBinding()).loadingView.setVisibility(View.GONE);
					}

					return Unit.INSTANCE;
				case 4:
					final HomeFragment cg4 = fragment;
					// The preference is read from the outlet repository's cache data source; only
					// the exact string "1" leads to the card payment screen, and any other value
					// shows the dialog instead.
					String mid = ((OutletRepositoryImpl) cg4.getPresenter().homeUseCase.homeRepository.cacheDataSource)
							.preferenceHelper.getString("mid status data");

					if (mid.equals("1")) {
						final Bundle status = new Bundle();
						NavController BitOps3 = NavHostFragment.findNavController(cg4);
						NavDestination destination3 = BitOps3.getCurrentDestination();
						final boolean shouldNav2 = destination3 != null && destination3.getAction(R.id.payWithCard3DS) != null;

						if (shouldNav2) {
							BitOps3.navigate(R.id.payWithCard3DS, status, null);

						}
				} else {


					LayoutInflater inflater = cg4.getLayoutInflater();

					Context contextCompat = cg4.requireContext();

					// The dialog uses a two-text layout: secondText shows the message, and
					// firstText gets a DialogDismissListener built with this dialog as its click
					// action.
					TwoTextBinding dialogBinding = TwoTextBinding.inflate(inflater);

					AlertDialog dialog = new AlertDialog.Builder(contextCompat)
							.setView((ConstraintLayout) dialogBinding.root).create();

					Window window = dialog.getWindow();
					if (window != null) {
						window.setBackgroundDrawableResource(2131231011);
					}

					// The window is fetched again so the animation style is set only when both the
					// window and its attributes exist.
					window = dialog.getWindow();
					if (window != null) {
						WindowManager.LayoutParams attrs = window.getAttributes();
						if (attrs != null) {
							int theme = 2132017396;
							attrs.windowAnimations = theme;
						}
					}

					dialogBinding.secondText.setText(cg4.getString(2131951874));
					TextView negative = dialogBinding.firstText;
					DialogDismissListener listener = new DialogDismissListener(dialog, 1);
					AppUtils.setClickAction(negative, listener);


					// An exception from show() is printed and the handler still returns normally.
					try {
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}

			return Unit.INSTANCE;
				
				default:
					// obj is turned into JSON with the fragment's lazy Gson and passed as the
					// "passedData" string, the same key and JSON form that
					// TransactionListAdapter.openDetail sends to the same destination.
					final TransactionDetailNavigationValue result5 =
						 (TransactionDetailNavigationValue) obj;
					HashMap<String, String> hm4 = new HashMap<>();
					final String json = ((Gson) ((Lazy) fragment.dashboardLazy).getValue())
							.toJson(result5);
					final String data4 = json;
					hm4.put("passedData", data4);
				final HomeFragment cg4_12 = fragment;

				NavController controller4 = NavHostFragment.findNavController(cg4_12);
				NavDestination destination4 =
				  controller4.getCurrentDestination();

				boolean shouldNavigate4 = destination4 != null && destination4.getAction(R.id.transactionDetailFragment) != null;

				if (shouldNavigate4) {

					Bundle arguments4 = new Bundle();
				    if (hm4.containsKey("passedData")) {
					    arguments4.putString("passedData", (String) hm4.get("passedData"));
										}

				   controller4.navigate(R.id.transactionDetailFragment, arguments4, null);
				    }
				return Unit.INSTANCE;
		}
	}
}
