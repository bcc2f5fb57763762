package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The home screen's transaction summary and list views as the home presenter's summary and list
 * collectors use them: the summary block with its count and amount, the list and its empty image.
 */
public abstract class NetworkGuard {
    public final View summaryLayout;
    public final TextView totalTransactionText;
    public final TextView totalAmountText;
    public final ImageView emptyListImage;
    public final View transactionListView;

    protected NetworkGuard(View summaryLayout, TextView totalTransactionText, TextView totalAmountText,
                           ImageView emptyListImage, View transactionListView) {
        this.summaryLayout = summaryLayout;
        this.totalTransactionText = totalTransactionText;
        this.totalAmountText = totalAmountText;
        this.emptyListImage = emptyListImage;
        this.transactionListView = transactionListView;
    }
}
