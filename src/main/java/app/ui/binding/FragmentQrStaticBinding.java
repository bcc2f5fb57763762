package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_qr_static, the outlet's static QR page (inflated by
 * home.ui.QrStaticBindingFactory).
 */
public final class FragmentQrStaticBinding implements ViewBinding {

    public final NestedScrollView rootView;

    /** The bank logo above the code. */
    public final ImageView logoImage;

    /** The static QR code. */
    public final ImageView qrImageView;

    /** The second logo beside the code. */
    public final ImageView secondaryLogoImage;

    /** The frame drawn around the code. */
    public final ImageView frameImage;

    public final TextView outletNameText;

    public final TextView merchantIdText;

    public final TextView terminalIdText;

    public FragmentQrStaticBinding(NestedScrollView rootView, ImageView logoImage, ImageView qrImageView,
            ImageView secondaryLogoImage, ImageView frameImage, TextView outletNameText, TextView merchantIdText,
            TextView terminalIdText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.qrImageView = qrImageView;
        this.secondaryLogoImage = secondaryLogoImage;
        this.frameImage = frameImage;
        this.outletNameText = outletNameText;
        this.merchantIdText = merchantIdText;
        this.terminalIdText = terminalIdText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
