package data.outlet;

import D5.x_2;
import D5.z_2;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nornetia.qram.core.data.datasource.remote.post.OutletDetailRequestPost;
import com.nornetia.qram.core.data.datasource.remote.post.OutletListRequestPost;
import com.nornetia.qram.core.data.datasource.remote.post.QrRequestPost;
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailResponse;
import com.nornetia.qram.core.data.datasource.remote.response.OutletDetailTidResponse;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.OutletListRequest;
import com.nornetia.qram.core.domain.model.post.QrRequest;

import app.prefs.PreferenceStore;
import datastore.DataStoreHelper;
import device.ClientConfig;
import i5.k_2;
import rsa.CipherHolder;
import rsa.RsaHelper;
import security.hashing.FtaesProvider;
import u5.i_2;

import java.util.ArrayList;

/**
 * Builds copies of outlet responses and requests with each string field passed through RsaHelper,
 * and clears session preferences. Responses go through encrypt and requests through
 * encryptRequest; keep that split when adding a field.
 */
public final class OutletRepositoryImpl implements HomeMapperHolder {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final Gson gson;
    public final PreferenceStore preferenceHelper;
    /**
     * Declared as CipherHolder, but every method casts it to RsaHelper, so any other CipherHolder
     * implementation throws ClassCastException on first use.
     */
    public final CipherHolder rsaHelperProvider;
    public final x_2 scope;

    public OutletRepositoryImpl(x_2 scope, DataStoreHelper dataStoreHelper,
                                PreferenceStore preferenceHelper, ClientConfig deviceHelperProvider,
                                FtaesProvider ftaesProvider, CipherHolder rsaHelperProvider, Gson gson) {
        i_2.f(preferenceHelper, "preferenceHelper");
        i_2.f(gson, "gson");
        i_2.f(rsaHelperProvider, "rsaHelperProvider");
        i_2.f(dataStoreHelper, "dataStoreHelper");
        i_2.f(scope, "scope");
        i_2.f(deviceHelperProvider, "deviceHelperProvider");
        i_2.f(ftaesProvider, "ftaesProvider");
        this.preferenceHelper = preferenceHelper;
        this.gson = gson;
        this.rsaHelperProvider = rsaHelperProvider;
        this.dataStoreHelper = dataStoreHelper;
        this.scope = scope;
        this.deviceHelperProvider = deviceHelperProvider;
        this.ftaesProvider = ftaesProvider;
    }

    // Drops cached outlet and session data, then continues the cleanup in a coroutine
    public final void clearCache() {
        // The keys cover outlet caches, access and refresh values with the refresh expiry, and
        // profile fields. SessionCleaner and SessionCleanerWorker remove the same nine, so a key
        // added here must be added there too.
        SharedPreferences.Editor editor = this.preferenceHelper.editor;
        editor.remove("outlet list data profile").apply();
        editor.remove("mid status data").apply();
        editor.remove("outlet data").apply();
        editor.remove("x refresh valid until key").apply();
        editor.remove("x refresh pref key").apply();
        editor.remove("x access pref key").apply();
        editor.remove("profile pref name key").apply();
        editor.remove("profile pref userName key").apply();
        editor.remove("profile pref role key").apply();
        // Each apply() above has already updated the in-memory preferences, so anything the
        // coroutine reads sees these keys gone before the disk write finishes.
        z_2.j(this.scope, null, new DeferredActionSuspend(this, null, 0), 3);
    }

    public final String getAccessToken() {
        return this.preferenceHelper.getString("x access pref key");
    }

    public final OutletListResponse getCachedOutletList() {
        String cachedOutletListJson = this.preferenceHelper.getString("outlet data");
        // If the stored string is null, Gson returns null rather than throwing, so callers must
        // handle a null list when nothing is cached.
        return (OutletListResponse) this.gson.fromJson(cachedOutletListJson, OutletListResponse.class);
    }

    public final OutletDetailResponse encryptOutletDetail(OutletDetailResponse data) {
        i_2.f(data, "data");
        String encryptedName = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getName());
        String encryptedAddress = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getAddress());
        String encryptedMidNational = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMidNational());
        String encryptedMid = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMid());
        String encryptedFeeValue = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getConvenientFeeValue());
        String encryptedFeeType = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getConvenientFeeType());
        Iterable<OutletDetailTidResponse> tidList = data.getTid();
        ArrayList<OutletDetailTidResponse> encryptedTid = new ArrayList<>(k_2.y(tidList));
        // One encrypted entry per input tid, in input order. An empty tid list yields an empty
        // list.
        for (OutletDetailTidResponse tid : tidList) {
            i_2.f(tid, "data");
            encryptedTid.add(new OutletDetailTidResponse(((RsaHelper) this.rsaHelperProvider).encrypt(tid.getTid()), ((RsaHelper) this.rsaHelperProvider).encrypt(tid.getType()), ((RsaHelper) this.rsaHelperProvider).encrypt(tid.getStatus())));
        }
        String encryptedMpan = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMpan());
        // Arguments are positional, and mpan is third and fee status sixth, unlike the order the
        // locals are computed in. Match OutletDetailResponse's constructor when editing.
        return new OutletDetailResponse(encryptedName, encryptedAddress, encryptedMpan, encryptedMidNational, encryptedMid, ((RsaHelper) this.rsaHelperProvider).encrypt(data.getConvenientFeeStatus()), encryptedFeeValue, encryptedFeeType, encryptedTid);
    }

    public final OutletListResponse encryptOutletList(OutletListResponse data) {
        i_2.f(data, "data");
        String encryptedName = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getName());
        String encryptedAddress = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getAddress());
        String encryptedMpan = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMpan());
        String encryptedMidNasional = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMidNasional());
        String encryptedMidApps = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getMidApps());
        String encryptedRefundable = ((RsaHelper) this.rsaHelperProvider).encrypt(data.isRefundable());
        String encryptedStatus = ((RsaHelper) this.rsaHelperProvider).encrypt(data.getStatus());
        // Argument order must match OutletListResponse's constructor, since all seven arguments
        // are strings.
        return new OutletListResponse(encryptedName, encryptedAddress, encryptedMpan, encryptedMidNasional, encryptedMidApps, encryptedRefundable, encryptedStatus);
    }

    /**
     * Request objects go through encryptRequest and never encrypt, here and in the list and QR
     * request methods below.
     */
    public final OutletDetailRequestPost encryptOutletDetailRequest(OutletDetailRequest data) {
        i_2.f(data, "data");
        String encryptedUuid = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getUuid());
        String encryptedMpan = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getMpan());
        String encryptedAccessKey = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getAccessKey());
        String encryptedSignature = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getSignature());
        return new OutletDetailRequestPost(encryptedUuid, encryptedMpan, encryptedAccessKey, encryptedSignature);
    }

    public final OutletListRequestPost encryptOutletListRequest(OutletListRequest data) {
        String encryptedUuid = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getUuid());
        String encryptedAccessKey = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getAccessKey());
        String encryptedSignature = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getSignature());
        String encryptedUsername = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getUsername());
        return new OutletListRequestPost(encryptedUuid, encryptedAccessKey, encryptedSignature, encryptedUsername);
    }

    public final QrRequestPost encryptQrRequest(QrRequest data) {
        String encryptedUuid = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getUuid());
        String encryptedMpan = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getMpan());
        String encryptedQrType = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getQrType());
        String encryptedTerminalId = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getTerminalId());
        // A null amount stays null and is not encrypted. A null amountFee or tipIndicator is
        // replaced with an empty string and encrypted, so those two are always set in the post.
        String encryptedAmount = data.getAmount() != null ? ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getAmount()) : null;
        CipherHolder cipherHolder = this.rsaHelperProvider;
        String amountFee = data.getAmountFee();
        String encryptedAmountFee = ((RsaHelper) cipherHolder).encryptRequest(amountFee == null ? "" : amountFee);
        CipherHolder cipherHolder2 = this.rsaHelperProvider;
        String tipIndicator = data.getTipIndicator();
        String encryptedTipIndicator = ((RsaHelper) cipherHolder2).encryptRequest(tipIndicator == null ? "" : tipIndicator);
        String encryptedXAccessKey = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getXAccessKey());
        String encryptedSignature = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getSignature());
        return new QrRequestPost(encryptedUuid, encryptedMpan, encryptedQrType, encryptedTerminalId, encryptedAmount, encryptedAmountFee, encryptedTipIndicator, encryptedXAccessKey, encryptedSignature);
    }
}
