/*
 * Presenter for the dynamic QR screen that holds its dependencies and offers two helpers. One
 * reads the cached outlet detail from preferences and maps it to the domain model. The other turns
 * a numeric string into a display amount prefixed with "Rp ". Neither method touches the view, so
 * both can be called independently and in any order.
 */
package app.qrpay;

import kotlin.text.StringsKt;

import app.fragment.BasePresenter;

import app.imagecache.ReceiptHelper;
import app.imagecache.UtilityHelper;
import app.request.HomeRequestBuilder;
import ui.binding.ViewHelper;
import data.outlet.OutletRepositoryImpl;

import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.response.OutletDetail;
import com.nornetia.qram.feature.qrpay.fragments.generated.GenerateQrDynamicFragment;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GenerateQrDynamicPresenter extends BasePresenter {
    public final Gson gson;
    public final HomeRequestBuilder homeUseCase;
    public final GenerateQrDynamicFragment view;
    public final UtilityHelper utilityHelper;
    public final ViewHelper viewHelper;

    /**
     * Kotlin's Intrinsics checks each dependency for null, so a missing one throws at construction
     * rather than at first use.
     */
    public GenerateQrDynamicPresenter(Gson gson, HomeRequestBuilder homeRequestBuilder, UtilityHelper utilityHelper, ViewHelper viewHelper, GenerateQrDynamicFragment generateQrDynamicFragment) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(homeRequestBuilder, "homeUseCase");
        Intrinsics.checkNotNullParameter(utilityHelper, "utilityHelper");
        Intrinsics.checkNotNullParameter(viewHelper, "viewHelper");
        Intrinsics.checkNotNullParameter(generateQrDynamicFragment, "mView");
        this.gson = gson;
        this.homeUseCase = homeRequestBuilder;
        this.utilityHelper = utilityHelper;
        this.viewHelper = viewHelper;
        this.view = generateQrDynamicFragment;
    }

    /**
     * Reaches through the use case's repository to its cache data source, which must be an
     * OutletRepositoryImpl for the cast to hold.
     */
    public final OutletDetail fetchOutletDetail() {
        // The outlet detail is stored as JSON under a fixed key.
        OutletRepositoryImpl outletRepository = (OutletRepositoryImpl) this.homeUseCase.homeRepository.cacheDataSource;
        // Gson returns null when the stored string is absent or empty, which skips the mapping and
        // reaches the null return below.
        OutletDetailResponse outletDetail = outletRepository.gson.fromJson(outletRepository.preferenceHelper.getString("detail outlet key"), OutletDetailResponse.class);
        if (outletDetail != null) {
            return MapperExtensionKt.mapSingleItemToDomain(outletDetail);
        }
        return null;
    }

    public final String formatAmount(String str) {
        boolean hasDecimal;
        ((ReceiptHelper) this.utilityHelper).getClass();
        // Starts from the US English currency pattern; the fraction digits are then tuned to the
        // input's own decimal part.
        NumberFormat instance = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
        String str2 = "0";
        if (str != null) {
            hasDecimal = StringsKt.contains(str, ".", false);
            if (hasDecimal) {
                // The digits after the first dot decide precision: two or more, or exactly "0",
                // give two places, while a single other digit gives one. For example, "12.5"
                // becomes "Rp 12.5", "12.0" becomes "Rp 12.00" and "1500" becomes "Rp 1,500.00".
                List parts = StringsKt.split(str, new String[]{"."}, false, 0);
                if (((String) parts.get(1)).length() > 1) {
                    instance.setMinimumFractionDigits(2);
                    instance.setMaximumFractionDigits(2);
                } else if (((String) parts.get(1)).length() < 2) {
                    if (Intrinsics.areEqual(parts.get(1), "0")) {
                        instance.setMinimumFractionDigits(2);
                        instance.setMaximumFractionDigits(2);
                    } else {
                        instance.setMinimumFractionDigits(1);
                        instance.setMaximumFractionDigits(1);
                    }
                }
            } else {
                instance.setMinimumFractionDigits(2);
                instance.setMaximumFractionDigits(2);
            }
            // Input that is not a number makes Double.parseDouble throw NumberFormatException
            // here.
            String format = instance.format(Double.parseDouble(str));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            // Formatted with the US pattern, then the dollar sign is swapped for "Rp ".
            return StringsKt.replace(format, "$", "Rp ", false);
        }
        // Null input yields the bare string "0" with no currency prefix.
        return str2;
    }
}
