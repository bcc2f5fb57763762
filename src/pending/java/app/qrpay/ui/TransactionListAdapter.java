package app.qrpay.ui;

import app.mainthread.StringUtils;
import app.mainthread.StringUtils2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornetia.qram.core.domain.model.response.TransactionList;
import com.nornetia.qram.feature.qrpay.notification.QrPayNotificationFragment;

import java.util.List;

import kotlinjvm.Intrinsics;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import app.collections.CollectionUtils;
import app.outlet.DiffCallbacks;
import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.ui.binding.ActivityQrNotificationItemBinding;

/**
 * Rows of TransactionList for the QR pay notification screen. A row click goes to the listener as
 * type 0.
 */
public final class TransactionListAdapter extends RecyclerAdapter {
    public final QrPayNotificationFragment listener;
    public final UtilityHelper utilityHelper;

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        ActivityQrNotificationItemBinding binding = ActivityQrNotificationItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        return new QrPayViewHolder(binding, utilityHelper);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        QrPayViewHolder viewHolder = (QrPayViewHolder) holder;
        TransactionList transaction = (TransactionList) getItem(position);
        Intrinsics.checkNotNull(transaction);

        ActivityQrNotificationItemBinding binding = viewHolder.binding;
        // get(1) below needs at least two space-separated parts, otherwise it throws.
        List<String> dateParts = StringUtils.split(transaction.getTransactionDateTime(), new String[]{" "}, 6);

        ((TextView) binding.panelId).setText(transaction.getIssuerName());
        ((TextView) binding.panelLocation).setText("Pay Ref:" + CollectionUtils.joinToString(
                StringUtils.toNonNull(transaction.getReferenceNumber()),
                " - ", null, null, null, 62
        ));

        ReceiptHelper utilityHelper = (ReceiptHelper) viewHolder.utilityHelper;
        String status = utilityHelper.getStatus(transaction);
        ConstraintLayout root = (ConstraintLayout) binding.root;

        // The amount is coloured by the transaction status
        if (StringUtils2.containsIgnoreCase(
                status,
                root.getContext().getString(2131952082))
                || StringUtils2.containsIgnoreCase(
                utilityHelper.getStatus(transaction),
                root.getContext().getString(2131952024))) {
            binding.panelName.setTextColor(binding.panelName.getContext().getColor(2131099684));
        } else if (StringUtils2.containsIgnoreCase(
                utilityHelper.getStatus(transaction),
                root.getContext().getString(2131952080))) {
            binding.panelName.setTextColor(binding.panelName.getContext().getColor(2131099877));
        } else {
            binding.panelName.setTextColor(binding.panelName.getContext().getColor(2131099903));
        }

        ((TextView) binding.dateLocation).setText(dateParts.get(1));
        ((TextView) binding.customerPan).setText(utilityHelper.getStatus(transaction));
        // The formatted amount gets an "Rp " prefix.
        binding.panelName.setText("Rp ".concat(utilityHelper.formatCurrency(transaction.getAmountTotal())));

        // A fresh listener on every bind captures this row's transaction, so a recycled holder
        // always clicks its current item.
        viewHolder.itemView.setOnClickListener(new QrPayClickListener(this, transaction, 0));
    }

    public TransactionListAdapter(QrPayNotificationFragment listener, UtilityHelper utilityHelper) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        // Rows are compared with the shared transaction diff callback.
        super(DiffCallbacks.transactionDiff);
        this.listener = listener;
        this.utilityHelper = utilityHelper;
    }
}
