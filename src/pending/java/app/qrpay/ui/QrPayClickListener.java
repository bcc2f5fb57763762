/*
 * Handles a click on a row in one of several lists, using the adapter and item stored when the
 * listener was built; type picks the case. For transaction rows it builds a
 * TransactionDetailNavigationValue from the transaction's id, reference number, status (read
 * through the screen's ReceiptHelper), customer PAN and total amount. Type 0 sends that value as
 * JSON through a navigation action, while types 1, 2 and 4 post it as an Event on the screen's
 * navigationEvent. Type 3 navigates with a notification's JSON, and any other type stores the
 * chosen outlet in preferences and then navigates up.
 */
package app.qrpay.ui;

import app.data.LocalDataSource;
import app.data.LocalDataSourceImpl;
import app.domain.OutletInteractor;
import app.event.Event;
import app.home.presenter.HomePresenter;
import app.home.presenter.HomeTransactionAdapter;
import home.repository.AuthRepository;
import app.imagecache.ReceiptHelper;
import app.calendar.CalendarFragment;
import app.calendar.NotificationAdapter;
import app.home.NotificationListFragment;
import app.notificationlist.NotificationListViewModel;
import app.notificationlist.NotificationTransactionAdapter;
import app.owner.OwnerOutletAdapter;
import app.owner.OwnerViewModel;
import app.prefs.PreferenceStore;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import com.nornetia.qram.core.domain.model.response.Notification;
import com.nornetia.qram.core.domain.model.response.OutletList;
import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.home.HomeFragment;
import com.nornetia.qram.feature.owner.OwnerFragment;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import historylist.RefreshAdapter;
import historylist.RefreshFragment;
import historylist.RefreshFragmentHolder;
import historylist.RefreshViewModel;

import kotlinjvm.Intrinsics;
import kotlinlang.Lazy;

import navigation.NavController;
import navigation.NavDestination;
import navhost.NavHostHelper;

import java.util.HashMap;

import recycler.RecyclerAdapter;

/**
 * One click listener for several lists. The type decides what the holder and item are cast to, and
 * a mismatched pair throws ClassCastException.
 */
public final class QrPayClickListener implements View.OnClickListener {
    /**
     * The clicked row's adapter. Each case casts it to its own adapter class to reach the screen
     * through that adapter's listener or fragment field.
     */
    public final RecyclerAdapter fragmentHolder;
    /**
     * The clicked row's data: a TransactionList for types 0, 1, 2 and 4, a Notification for type
     * 3, and an OutletList for any other type.
     */
    public final Object item;
    /**
     * Since this field is final, a given listener instance runs the same case on every click.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        // Types: 0 QR pay notification transaction, 1 refresh list, 2 home, 3 calendar
        // notification, anything else an owner outlet.
        switch (type) {
            case 0: {
                // Type 0 is the QR pay notification list. The adapter's listener is the fragment
                // that holds both the lazy Gson and the view model.
                TransactionListAdapter adapter = (TransactionListAdapter) fragmentHolder;
                TransactionList transaction = (TransactionList) item;

                QrPayNotificationFragment fragment = adapter.listener;
                // The first getValue call resolves the Gson instance. Later clicks reuse it.
                Gson parser = (Gson) (((Lazy) fragment.stateHolderLazy).getValue());

                String transactionId = transaction.getTransactionID();
                String referenceNumber = transaction.getReferenceNumber();
                QrPayNotificationViewModel viewModel = fragment.getViewModel();
                // The status comes from the view model's helper cast to ReceiptHelper, so a
                // different UtilityHelper implementation fails here with ClassCastException.
                String status = ((ReceiptHelper) viewModel.utilityHelper).getStatus(transaction);
                String customerPan = transaction.getCustomerPan();
                String amountTotal = transaction.getAmountTotal();

                // The constructor order is id, reference number, status, PAN and total. Types 1, 2
                // and 4 build the same value with the arguments in the same order.
                TransactionDetailNavigationValue navValue = new TransactionDetailNavigationValue(
                        transactionId,
                        referenceNumber,
                        status,
                        customerPan,
                        amountTotal
                );

                // The screen gets the summary as a JSON string under "passedData" rather than the
                // transaction object.
                String json = parser.toJson(navValue);

                // The arguments are collected in a map and copied into a Bundle only if the action
                // exists. Because passedData is put right after the null check, the later
                // containsKey test always succeeds.
                HashMap<String, Object> arguments = new HashMap<>();
                // A null JSON string fails here, before any navigation is attempted.
                if (json == null) {
                    throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
                }
                arguments.put("passedData", json);
                // The controller is looked up from the fragment, and its current destination can
                // be null. The next check allows for that by skipping navigation.
                NavController navController = NavHostHelper.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigate only when the current destination offers this action
                if (destination != null && destination.getAction(2131361916) != null) {
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("passedData")) {
                        bundle.putString("passedData", (String) arguments.get("passedData"));
                    }
                    // Navigates with the action id and no navigation options.
                    navController.navigate(2131361916, bundle, null);
                }
                break;
            }
            case 1: {
                // Type 1 is the refresh list. The adapter's listener is cast to RefreshFragment so
                // the view model can be reached.
                RefreshAdapter adapter = (RefreshAdapter) fragmentHolder;
                TransactionList transaction = (TransactionList) item;

                RefreshFragmentHolder listener = adapter.listener;
                // A null item throws here, before any field is read.
                Intrinsics.checkNotNull(transaction);
                RefreshFragment fragment = (RefreshFragment) listener;
                RefreshViewModel viewModel = fragment.getViewModel();
                String transactionId = transaction.getTransactionID();
                String referenceNumber = transaction.getReferenceNumber();
                // The view model is fetched a second time only to read utilityHelper. The event is
                // posted to the instance fetched above.
                RefreshViewModel helperViewModel = fragment.getViewModel();
                String status = ((ReceiptHelper) helperViewModel.utilityHelper).getStatus(transaction);
                String customerPan = transaction.getCustomerPan();
                String amountTotal = transaction.getAmountTotal();
                TransactionDetailNavigationValue navValue = new TransactionDetailNavigationValue(
                        transactionId, referenceNumber, status, customerPan, amountTotal);
                // Unlike type 0, this does not navigate. It posts the value for whoever observes
                // navigationEvent.
                viewModel.navigationEvent.setValue(new Event(navValue));
                break;
            }
            case 2: {
                // Type 2 is the home list. This adapter holds the HomeFragment directly rather
                // than through a listener.
                HomeTransactionAdapter adapter = (HomeTransactionAdapter) fragmentHolder;
                TransactionList transaction = (TransactionList) item;

                HomeFragment fragment = adapter.fragment;
                Intrinsics.checkNotNull(transaction);
                HomePresenter presenter = fragment.getViewModel();
                String transactionId = transaction.getTransactionID();
                String referenceNumber = transaction.getReferenceNumber();
                HomePresenter helperPresenter = fragment.getViewModel();
                String status = ((ReceiptHelper) helperPresenter.utilityHelper).getStatus(transaction);
                String customerPan = transaction.getCustomerPan();
                String amountTotal = transaction.getAmountTotal();
                TransactionDetailNavigationValue navValue = new TransactionDetailNavigationValue(
                        transactionId, referenceNumber, status, customerPan, amountTotal);
                // Same pattern as type 1, posted through the home presenter.
                presenter.navigationEvent.setValue(new Event(navValue));
                break;
            }
            case 3: {
                // Type 3 is the calendar screen's notification list. The Gson comes from that
                // fragment's own gsonLazy, which is resolved on the first click.
                NotificationAdapter adapter = (NotificationAdapter) fragmentHolder;
                Notification notification = (Notification) item;

                CalendarFragment fragment = adapter.listener;
                // The whole notification is serialized and passed as "passedValue".
                String json = ((Gson) ((Lazy) fragment.gsonLazy).getValue()).toJson(notification);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                HashMap<String, Object> arguments = new HashMap<>();
                arguments.put("passedValue", json);
                NavController navController = NavHostHelper.findNavController(fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Otherwise the click does nothing.
                if (destination != null && destination.getAction(2131361907) != null) {
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("passedValue")) {
                        bundle.putString("passedValue", (String) arguments.get("passedValue"));
                    }
                    // This navigates with the calendar action id and no navigation options, just
                    // as type 0 does with its own id.
                    navController.navigate(2131361907, bundle, null);
                }
                break;
            }
            case 4: {
                // Type 4 covers transaction rows in NotificationListFragment's list.
                NotificationTransactionAdapter adapter = (NotificationTransactionAdapter) fragmentHolder;
                TransactionList transaction = (TransactionList) item;

                NotificationListFragment fragment = adapter.listener;
                Intrinsics.checkNotNull(transaction);
                NotificationListViewModel viewModel = fragment.getViewModel();
                String transactionId = transaction.getTransactionID();
                String referenceNumber = transaction.getReferenceNumber();
                NotificationListViewModel helperViewModel = fragment.getViewModel();
                String status = ((ReceiptHelper) helperViewModel.utilityHelper).getStatus(transaction);
                String customerPan = transaction.getCustomerPan();
                String amountTotal = transaction.getAmountTotal();
                TransactionDetailNavigationValue navValue = new TransactionDetailNavigationValue(
                        transactionId, referenceNumber, status, customerPan, amountTotal);
                // Same pattern as type 1, posted through the notification list view model.
                viewModel.navigationEvent.setValue(new Event(navValue));
                break;
            }
            default: {
                // Every type other than 0 to 4 is treated as an owner outlet row, and any other
                // adapter class fails at this cast.
                OwnerOutletAdapter adapter = (OwnerOutletAdapter) fragmentHolder;
                OutletList outlet = (OutletList) item;

                OwnerFragment fragment = adapter.fragment;
                OwnerViewModel viewModel = fragment.getViewModel();
                OutletInteractor interactor = viewModel.outletInteractor;
                AuthRepository repository = interactor.repository;
                LocalDataSource localDataSource = repository.localDataSource;
                // The mapped response, not the outlet itself, is what gets stored as JSON.
                OutletListResponse response = MapperExtensionKt.mapToEncryptedData(outlet);
                // The cast to LocalDataSourceImpl ties this case to that implementation, since its
                // preferences and gson fields are used below.
                LocalDataSourceImpl dataSource = (LocalDataSourceImpl) localDataSource;
                Intrinsics.checkNotNullParameter(response, "data");
                // Stores the chosen outlet and its status locally
                PreferenceStore preferences = dataSource.preferences;
                // Written before the status check, so a null status leaves "outlet data" already
                // updated.
                preferences.putString("outlet data", dataSource.gson.toJson(response));
                String status = outlet.getStatus();
                // A null status throws here, and navigation never happens.
                Intrinsics.checkNotNullParameter(status, "data");
                // The status is written under its own key, alongside the outlet JSON written
                // above.
                preferences.putString("mid status data", status);
                // Leaves the screen only after both values are stored.
                fragment.navigateUp();
                break;
            }
        }
    }

    /**
     * The constructor only stores the three values and checks none of them. A mismatched
     * combination of adapter, item and type only shows up when onClick casts them on the first
     * click.
     */
    public QrPayClickListener(RecyclerAdapter fragmentHolder, Object item, int type) {
        this.type = type;
        this.fragmentHolder = fragmentHolder;
        this.item = item;
    }
}
