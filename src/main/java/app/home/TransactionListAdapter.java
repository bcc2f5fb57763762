/*
 * RecyclerView ListAdapter that shows one TransactionList per row. onCreateViewHolder inflates a
 * PanelBinding and wraps it, together with the shared UtilityHelper, in a TransactionViewHolder.
 * onBindViewHolder fills the row's text views and picks the amount colour from the status string.
 * New lists arrive through submitList and are diffed with DiffCallbacks.transactionDiff.
 */
package app.home;

import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.outlet.DiffCallbacks;
import androidx.recyclerview.widget.ListAdapter;
import app.ui.binding.PanelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import com.nornetia.qram.core.domain.model.response.TransactionList;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;


public final class TransactionListAdapter extends ListAdapter {
    public final NotificationListFragment listener;
    public final UtilityHelper utilHelper;

    public TransactionListAdapter(NotificationListFragment notificationListFragment, UtilityHelper utilityHelper) {
        super(DiffCallbacks.transactionDiff);
        Intrinsics.checkNotNullParameter(notificationListFragment, "listener");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilHelper");
        this.listener = notificationListFragment;
        this.utilHelper = utilityHelper;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        String text;
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder)recyclerViewHolder;
        // getItem reads from the list last submitted, and a null item fails checkNotNull.
        TransactionList transactionList = (TransactionList)this.getItem(position);
        Intrinsics.checkNotNull(transactionList);
        PanelBinding panelBinding = transactionViewHolder.binding;
        // Splits on single spaces into at most 6 parts, so "A B" gives ["A", "B"]. Element 1, the
        // text after the first space, is shown later, so a value without a space throws
        // IndexOutOfBoundsException.
        List<String> dateParts = StringsKt.split(transactionList.getTransactionDateTime(), new String[]{" "}, false, 6);
        TextView issuerView = (TextView)panelBinding.firstView;
        TextView amountView = panelBinding.titleView;
        issuerView.setText(transactionList.getIssuerName());
        TextView referenceView = (TextView)panelBinding.secondView;
        // chunked(4) cuts the reference into groups of four joined by " - ", so "ABCDEFGHIJ"
        // becomes "Pay Ref:ABCD - EFGH - IJ".
        text = "Pay Ref:" + String.join(" - ", StringsKt.chunked(transactionList.getReferenceNumber(), 4));
        referenceView.setText(text);
        ReceiptHelper receiptHelper = (ReceiptHelper)transactionViewHolder.utilHelper;
        String status = receiptHelper.getStatus(transactionList);
        View view = (ConstraintLayout)panelBinding.root;
        // The amount colour works in three cases: a status equal to either of the first two
        // strings gets the first colour, a status equal to the third string gets the second
        // colour, and anything else gets the last. getStatus is called again for each comparison.
        if (!Intrinsics.areEqual(status, view.getContext().getString(2131952082)) && !Intrinsics.areEqual(receiptHelper.getStatus(transactionList), view.getContext().getString(2131952024))) {
            if (Intrinsics.areEqual(receiptHelper.getStatus(transactionList), view.getContext().getString(2131952080))) {
                amountView.setTextColor(amountView.getContext().getColor(2131099877));
            } else {
                amountView.setTextColor(amountView.getContext().getColor(2131099903));
            }
        } else {
            amountView.setTextColor(amountView.getContext().getColor(2131099684));
        }
        ((TextView)panelBinding.fourthView).setText((CharSequence)dateParts.get(1));
        ((TextView)panelBinding.thirdView).setText(receiptHelper.getStatus(transactionList));
        // The amount is formatCurrency's text with an "Rp " prefix.
        text = "Rp ".concat(receiptHelper.formatCurrency(transactionList.getAmountTotal()));
        amountView.setText((CharSequence)text);
        // Each bind attaches a new listener for this row's item, replacing the one a recycled view
        // held before.
        transactionViewHolder.itemView.setOnClickListener((View.OnClickListener)new QrPayClickListener(this, transactionList, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TransactionViewHolder(PanelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup), this.utilHelper);
    }
}
