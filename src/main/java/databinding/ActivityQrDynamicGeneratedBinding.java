package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_qr_dynamic_generated, the generated dynamic QR screen
 * (GenerateQrDynamicFragment, inflated by app.qrpay.QrDynamicBindingInflater). The fragment names
 * the same binding FragmentGenerateQrBinding.
 */
public final class ActivityQrDynamicGeneratedBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /** The bank logo above the code. */
    public final ImageView logoImage;

    /** The icon inside the action button. */
    public final ImageView downloadIcon;

    /** The QR code itself; shown once its bitmap is loaded. */
    public final ImageView qrImage;

    /** The second logo beside the code. */
    public final ImageView secondaryLogoImage;

    /** The frame drawn around the code. */
    public final ImageView frameImage;

    /** Back button of the toolbar (navigates up). */
    public final ImageView secondActionButton;

    public final TextView outletNameText;

    /** Opens the incoming payments list (the screen's navigation action). */
    public final ImageView firstActionButton;

    public final TextView merchantIdText;

    public final TextView terminalIdText;

    public final TextView amountText;

    public ActivityQrDynamicGeneratedBinding(ConstraintLayout rootView, ImageView logoImage, ImageView downloadIcon,
            ImageView qrImage, ImageView secondaryLogoImage, ImageView frameImage, ImageView secondActionButton,
            TextView outletNameText, ImageView firstActionButton, TextView merchantIdText, TextView terminalIdText,
            TextView amountText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.downloadIcon = downloadIcon;
        this.qrImage = qrImage;
        this.secondaryLogoImage = secondaryLogoImage;
        this.frameImage = frameImage;
        this.secondActionButton = secondActionButton;
        this.outletNameText = outletNameText;
        this.firstActionButton = firstActionButton;
        this.merchantIdText = merchantIdText;
        this.terminalIdText = terminalIdText;
        this.amountText = amountText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
