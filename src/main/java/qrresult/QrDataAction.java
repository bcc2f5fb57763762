package qrresult;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.nornetia.qram.R;

/**
 * From the QR tab's amount keypad to the generated dynamic QR: the Qr as JSON ("passedData") and
 * the typed amount ("userAmount"), the arguments GenerateQrDynamicFragmentArgs reads.
 */
public final class QrDataAction implements NavDirections {
    private final String passedData;
    private final String userAmount;

    public QrDataAction(String passedData, String userAmount) {
        this.passedData = passedData;
        this.userAmount = userAmount;
    }

    @Override
    public int getActionId() {
        return R.id.action_qrPayFragment_to_generateQrDynamicFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("passedData", passedData);
        bundle.putString("userAmount", userAmount);
        return bundle;
    }
}
