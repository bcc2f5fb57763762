/*
 * A RecyclerView DiffUtil item callback shared by four list types, with kind picking the type: 0
 * Notification, 1 OutletList, 2 OutletDetailTid, and any other value TransactionList.
 * areItemsTheSame matches items on one key field, while areContentsTheSame compares whole objects.
 * As a result, DiffUtil treats same-key items that differ elsewhere as changed rather than removed
 * and inserted.
 */
package app.outlet;

import com.nornetia.qram.core.domain.model.response.Notification;
import com.nornetia.qram.core.domain.model.response.OutletDetailTid;
import com.nornetia.qram.core.domain.model.response.OutletList;
import com.nornetia.qram.core.domain.model.response.TransactionList;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.ItemCallback {
    // Selects the item type being compared.
    public final int kind;

    public ListDiffCallback(int i) {
        this.kind = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Intrinsics.areEqual is a null-safe equals call, so each result here depends on the model
        // class's own equals.
        int i = this.kind;
        switch (i) {
            case 0:
                // Both arguments are cast to the kind's type, so handing this callback the wrong
                // item type throws ClassCastException.
                Notification notification = (Notification) obj;
                Notification notification2 = (Notification) obj2;
                // Notifications are compared as whole objects.
                if (!Intrinsics.areEqual(notification, notification2)) {
                    return false;
                }
                return true;
            case 1:
                OutletList outletList = (OutletList) obj;
                OutletList outletList2 = (OutletList) obj2;
                // Outlets are compared as whole objects.
                if (!Intrinsics.areEqual(outletList, outletList2)) {
                    return false;
                }
                return true;
            case 2:
                OutletDetailTid outletDetailTid = (OutletDetailTid) obj;
                OutletDetailTid outletDetailTid2 = (OutletDetailTid) obj2;
                if (!Intrinsics.areEqual(outletDetailTid, outletDetailTid2)) {
                    return false;
                }
                return true;
            default:
                TransactionList transactionList = (TransactionList) obj;
                TransactionList transactionList2 = (TransactionList) obj2;
                // Transactions are compared as whole objects.
                if (!Intrinsics.areEqual(transactionList, transactionList2)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Notification notification = (Notification) obj;
                Notification notification2 = (Notification) obj2;
                // Notifications are matched by title, so two with the same title, including two
                // with null titles, count as one item. For example, two rows titled "Sale" are the
                // same item here, and if their equals is false, DiffUtil reports a content change
                // for that row.
                if (!Intrinsics.areEqual(notification.getTitle(), notification2.getTitle())) {
                    return false;
                }
                return true;
            case 1:
                OutletList outletList = (OutletList) obj;
                OutletList outletList2 = (OutletList) obj2;
                // Outlets are matched by getMpan alone.
                if (!Intrinsics.areEqual(outletList.getMpan(), outletList2.getMpan())) {
                    return false;
                }
                return true;
            case 2:
                OutletDetailTid outletDetailTid = (OutletDetailTid) obj;
                OutletDetailTid outletDetailTid2 = (OutletDetailTid) obj2;
                // TID entries are matched by getTid alone.
                if (!Intrinsics.areEqual(outletDetailTid.getTid(), outletDetailTid2.getTid())) {
                    return false;
                }
                return true;
            default:
                TransactionList transactionList = (TransactionList) obj;
                TransactionList transactionList2 = (TransactionList) obj2;
                // Transactions are matched by getTransactionID; any kind value outside 0 to 2
                // lands in this branch.
                if (!Intrinsics.areEqual(transactionList.getTransactionID(), transactionList2.getTransactionID())) {
                    return false;
                }
                return true;
        }
    }
}
