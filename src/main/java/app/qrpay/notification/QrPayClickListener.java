/*
 * Opens the transaction detail screen for a tapped row of the QR pay notification list. The row's
 * TransactionList and its adapter come in through the constructor. The adapter's listener fragment
 * supplies a lazily created Gson and a presenter whose receipt helper derives the status text.
 * That status, with the id, reference, PAN and amount, forms the navigation value, which is sent
 * as JSON under "passedData" through the fragment's nav controller.
 */
package app.qrpay.notification;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.imagecache.ReceiptHelper;
import app.qrpay.ui.QrPayNotificationPresenter;
import app.qrpay.ui.TransactionListAdapter;

import com.google.gson.Gson;
import com.nornetia.qram.core.domain.model.TransactionDetailNavigationValue;
import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import java.util.HashMap;

import kotlin.Lazy;

import recycler.RecyclerAdapter;

/**
 * The QR pay notification row click (type 0 of the shared list click listener
 * app.qrpay.ui.QrPayClickListener, which waits for the other lists it serves): opens the
 * transaction detail with the row's summary as JSON under "passedData".
 */
public final class QrPayClickListener implements View.OnClickListener {
    public final RecyclerAdapter fragmentHolder;
    public final Object item;
    public final int type;

    public QrPayClickListener(RecyclerAdapter fragmentHolder, Object item, int type) {
        this.type = type;
        this.fragmentHolder = fragmentHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        TransactionListAdapter adapter = (TransactionListAdapter) fragmentHolder;
        TransactionList transaction = (TransactionList) item;

        QrPayNotificationFragment fragment = adapter.listener;
        // The lazy holder builds the Gson on first access, and later clicks reuse that instance.
        Gson parser = (Gson) (((Lazy) fragment.stateHolderLazy).getValue());

        QrPayNotificationPresenter viewModel = fragment.getViewModel();
        String status = ((ReceiptHelper) viewModel.utilityHelper).getStatus(transaction);
        TransactionDetailNavigationValue navValue = new TransactionDetailNavigationValue(
                transaction.getTransactionID(),
                transaction.getReferenceNumber(),
                status,
                transaction.getCustomerPan(),
                transaction.getAmountTotal()
        );

        String json = parser.toJson(navValue);
        HashMap<String, Object> arguments = new HashMap<>();
        if (json == null) {
            throw new IllegalArgumentException("Argument \"passedData\" is marked as non-null but was passed a null value.");
        }
        arguments.put("passedData", json);
        NavController navController = NavHostFragment.findNavController(fragment);
        // getCurrentDestination is null until the nav graph is set. With the check below, a
        // missing destination or action leaves the click without effect, where navigate would
        // otherwise throw for an unknown id.
        NavDestination destination = navController.getCurrentDestination();
        // Navigate only when the current destination offers this action
        if (destination != null && destination.getAction(2131361916) != null) {
            // The map is copied into a Bundle key by key, and with no NavOptions the default
            // transitions apply.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("passedData")) {
                bundle.putString("passedData", (String) arguments.get("passedData"));
            }
            navController.navigate(2131361916, bundle, null);
        }
    }
}
