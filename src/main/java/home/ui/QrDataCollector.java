/*
 * Receives each HomeRepositoryData from the QR flow that loadQrForDetail collects and updates the
 * presenter's HomeView. A success turns the Qr string into a bitmap with QrBitmapBuilder and loads
 * it through ViewHelper into the binding's qrImageView. An error shows its message, and a forced
 * logout goes to login. A token refresh is launched once the view is RESUMED, with
 * HomeTab.QrStatic.
 */
package home.ui;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import app.qrcode.QrBitmapBuilder;
import app.ui.binding.FragmentQrStaticBinding;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nornetia.qram.core.domain.model.HomeRepositoryData;
import com.nornetia.qram.core.domain.model.response.Qr;

import kotlin.Unit;

import java.util.Objects;

public final class QrDataCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final HomePresenter presenter;

    public QrDataCollector(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final Object emit(Object data, kotlin.coroutines.Continuation continuation) {
        HomeRepositoryData homeData = (HomeRepositoryData) data;
        HomeView view = this.presenter.view;
        if (homeData instanceof HomeRepositoryData.Success) {
            view.setLoadingHidden(true);
            Qr qr = (Qr) ((HomeRepositoryData.Success) homeData).getData();
            // qrView is reached through view.getPresenter().view, so the bitmap goes to whichever
            // view that presenter holds.
            HomeView qrView = view.getPresenter().view;
            try {
                QrBitmapBuilder builder = new QrBitmapBuilder(qr.getQrString());
                builder.backgroundColor = -1;
                builder.codeColor = ViewCompat.MEASURED_STATE_MASK;
                Bitmap bitmap = builder.build();
                // A null bitmap throws NullPointerException here, and the catch below turns it
                // into an error message.
                Objects.requireNonNull(bitmap);
                HomePresenter presenter = qrView.getPresenter();
                ImageView imageView = ((FragmentQrStaticBinding) qrView.getBinding()).qrImageView;
                presenter.viewHelper.loadBitmap(imageView, bitmap);
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                // getLocalizedMessage can be null, for example for the bare NullPointerException
                // from requireNonNull, so a fixed text is used in that case.
                String message = localizedMessage == null ? "qr bitmap failed to generate" : localizedMessage;
                qrView.showError(message);
            }
        } else if (homeData instanceof HomeRepositoryData.Error) {
            view.setLoadingHidden(true);
            String msg = ((HomeRepositoryData.Error) homeData).getMsg();
            view.showError(msg);
        } else if (homeData instanceof HomeRepositoryData.ForceLogout) {
            view.setLoadingHidden(true);
            view.navigateToLogin();
        } else {
            // RefreshToken is matched by equality with its singleton INSTANCE rather than with
            // instanceof; any other value throws NoWhenBranchMatchedException.
            if (!Objects.equals(homeData, HomeRepositoryData.RefreshToken.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            view.setLoadingHidden(true);
            view.launchInState(Lifecycle.State.RESUMED, new RefreshTokenContinuation(view, HomeTab.QrStatic, null));
        }
        return Unit.INSTANCE;
    }
}
