/*
 * Recycler adapter that lists payment transactions for the notification fragment.
 * onCreateViewHolder inflates a PanelBinding and pairs it with the shared UtilityHelper.
 * onBindViewHolder fills each row from the TransactionList at that position: issuer, reference,
 * status, time and a status-coloured amount. It then attaches a click listener that refers back to
 * this adapter and the transaction. Item identity and change detection come from the transaction
 * diff callback given to the superclass.
 */
package app.qrpay.ui;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import app.outlet.DiffCallbacks;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.ui.binding.PanelBinding;
import app.qrpay.notification.QrPayClickListener;

public final class TransactionListAdapter extends RecyclerAdapter {
    public final QrPayNotificationFragment listener;
    public final UtilityHelper utilityHelper;

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        PanelBinding binding = PanelBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new QrPayViewHolder(binding, utilityHelper);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        QrPayViewHolder viewHolder = (QrPayViewHolder) holder;
        TransactionList transaction = (TransactionList) getItem(position);
        // Fails with an exception rather than binding a row when the item at this position is
        // null.
        Intrinsics.checkNotNull(transaction);

        PanelBinding binding = viewHolder.binding;
        // Splits the date-time on single spaces and later shows only index 1, so the value must
        // contain a space or get(1) throws; e.g. "day time" gives ["day","time"] and shows "time".
        // The reference below is cut into groups of four joined by " - ", e.g. 12345678 shows as
        // "Pay Ref:1234 - 5678".
        List<String> dateParts = StringsKt.split(transaction.getTransactionDateTime(), new String[]{" "}, false, 0);

        ((TextView) binding.firstView).setText(transaction.getIssuerName());
        ((TextView) binding.secondView).setText("Pay Ref:" + String.join(
                " - ", StringsKt.chunked(transaction.getReferenceNumber(), 4)
        ));

        // The helper is cast to ReceiptHelper, so any other UtilityHelper fails here with
        // ClassCastException; getStatus is called again for each check below.
        ReceiptHelper utilityHelper = (ReceiptHelper) viewHolder.utilityHelper;
        String status = utilityHelper.getStatus(transaction);
        ConstraintLayout root = (ConstraintLayout) binding.root;

        // The amount is coloured by the transaction status
        if (StringsKt.contains(
                status,
                root.getContext().getString(2131952082), true)
                || StringsKt.contains(
                utilityHelper.getStatus(transaction),
                root.getContext().getString(2131952024), true)) {
            // First colour when the status contains either of the first two strings, ignoring
            // case; since this test runs first, a status matching both groups gets this colour.
            binding.titleView.setTextColor(binding.titleView.getContext().getColor(2131099684));
        } else if (StringsKt.contains(
                utilityHelper.getStatus(transaction),
                root.getContext().getString(2131952080), true)) {
            // Second colour only when the first group did not match and the status contains the
            // third string.
            binding.titleView.setTextColor(binding.titleView.getContext().getColor(2131099877));
        } else {
            // Fallback colour for any other status.
            binding.titleView.setTextColor(binding.titleView.getContext().getColor(2131099903));
        }

        ((TextView) binding.fourthView).setText(dateParts.get(1));
        ((TextView) binding.thirdView).setText(utilityHelper.getStatus(transaction));
        // The helper formats the total, which is shown with the "Rp " prefix.
        binding.titleView.setText("Rp ".concat(utilityHelper.formatCurrency(transaction.getAmountTotal())));

        // Set on every bind so a recycled row's listener refers to the transaction it now shows.
        viewHolder.itemView.setOnClickListener(new QrPayClickListener(this, transaction, 0));
    }

    public TransactionListAdapter(QrPayNotificationFragment listener, UtilityHelper utilityHelper) {
        super(DiffCallbacks.transactionDiff);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        this.listener = listener;
        this.utilityHelper = utilityHelper;
    }
}
