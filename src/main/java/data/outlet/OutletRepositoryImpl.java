/*
 * Converts outlet requests and responses between plain domain models and their encrypted wire
 * forms, and manages cached outlet and session values. Each encrypt method passes request fields
 * one at a time through encryptRequest on the cipher holder and builds the matching post object.
 * Each decrypt method passes response fields through decrypt and rebuilds the response from the
 * plain values. getAccessToken and getCachedOutletList read preference keys that clearCache
 * removes, so after a clear they no longer find the stored token or outlet JSON.
 */
package data.outlet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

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
import app.datastore.DataStoreHelper;
import app.config.ClientConfig;
import kotlin.collections.CollectionsKt;
import app.cipher.CipherHolder;
import rsa.RsaHelper;
import security.hashing.FtaesProvider;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class OutletRepositoryImpl implements HomeMapperHolder {
    public final DataStoreHelper dataStoreHelper;
    public final ClientConfig deviceHelperProvider;
    public final FtaesProvider ftaesProvider;
    public final Gson gson;
    public final PreferenceStore preferenceHelper;
    /**
     * Declared as CipherHolder, but every method here casts it to RsaHelper, so a holder of any
     * other type makes those methods throw ClassCastException.
     */
    public final CipherHolder rsaHelperProvider;
    /**
     * Scope in which clearCache launches its follow-up coroutine; if this scope is cancelled, that
     * coroutine is cancelled with it.
     */
    public final CoroutineScope scope;

    public OutletRepositoryImpl(CoroutineScope scope, DataStoreHelper dataStoreHelper,
                                PreferenceStore preferenceHelper, ClientConfig deviceHelperProvider,
                                FtaesProvider ftaesProvider, CipherHolder rsaHelperProvider, Gson gson) {
        // Every argument is checked for null before any field is assigned, so a null argument
        // throws before the repository holds any dependency.
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(rsaHelperProvider, "rsaHelperProvider");
        Intrinsics.checkNotNullParameter(dataStoreHelper, "dataStoreHelper");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deviceHelperProvider, "deviceHelperProvider");
        Intrinsics.checkNotNullParameter(ftaesProvider, "ftaesProvider");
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
        // All removals go through one shared editor. apply() updates the in-memory preferences at
        // once and writes to disk in the background, so reads made right after this method already
        // miss these keys.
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
        // EmptyCoroutineContext adds nothing to the scope's own context, and default start
        // schedules the coroutine at once. clearCache returns without waiting for it, and the
        // coroutine runs only after every removal above has been applied in memory.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionClearSuspend(this, null, 0));
    }

    public final String getAccessToken() {
        // Reads the key that clearCache removes, so after a clear this returns whatever
        // PreferenceStore.getString yields for a missing key.
        return this.preferenceHelper.getString("x access pref key");
    }

    public final OutletListResponse getCachedOutletList() {
        String cachedOutletListJson = this.preferenceHelper.getString("outlet data");
        // Gson maps the stored JSON straight onto OutletListResponse without decrypting, so values
        // come back exactly as they were cached; a null string makes Gson return null.
        return (OutletListResponse) this.gson.fromJson(cachedOutletListJson, OutletListResponse.class);
    }

    // Response fields come from the server encrypted, so they are opened with decrypt.
    public final OutletDetailResponse decryptOutletDetail(OutletDetailResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Each field is decrypted by its own call. If any call throws, the method stops before a
        // new response is built, so no partly decrypted object is returned.
        String decryptedName = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getName());
        String decryptedAddress = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getAddress());
        String decryptedMidNational = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMidNational());
        String decryptedMid = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMid());
        String decryptedFeeValue = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getConvenientFeeValue());
        String decryptedFeeType = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getConvenientFeeType());
        Iterable<OutletDetailTidResponse> tidList = data.getTid();
        // collectionSizeOrDefault sizes the list to the tid count when getTid returns a
        // Collection, and to 10 otherwise; this sets capacity only, not contents.
        ArrayList<OutletDetailTidResponse> decryptedTid = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tidList, 10));
        // One decrypted entry per input tid, in input order. An empty tid list yields an empty
        // list.
        for (OutletDetailTidResponse tid : tidList) {
            // A null element throws here, which aborts the whole conversion.
            Intrinsics.checkNotNullParameter(tid, "data");
            // The tid, type and status of each entry are decrypted into a new entry, so the input
            // list is left unchanged.
            decryptedTid.add(new OutletDetailTidResponse(((RsaHelper) this.rsaHelperProvider).decrypt(tid.getTid()), ((RsaHelper) this.rsaHelperProvider).decrypt(tid.getType()), ((RsaHelper) this.rsaHelperProvider).decrypt(tid.getStatus())));
        }
        String decryptedMpan = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMpan());
        // The argument order here is name, address, mpan, mid national, mid, fee status (decrypted
        // inline), fee value, fee type, tid list. This differs from the order of the decrypt calls
        // above, so keep it in step with the OutletDetailResponse constructor when editing.
        return new OutletDetailResponse(decryptedName, decryptedAddress, decryptedMpan, decryptedMidNational, decryptedMid, ((RsaHelper) this.rsaHelperProvider).decrypt(data.getConvenientFeeStatus()), decryptedFeeValue, decryptedFeeType, decryptedTid);
    }

    public final OutletListResponse decryptOutletList(OutletListResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String decryptedName = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getName());
        String decryptedAddress = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getAddress());
        String decryptedMpan = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMpan());
        String decryptedMidNasional = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMidNasional());
        String decryptedMidApps = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getMidApps());
        // Despite its name, isRefundable's value is decrypted to a String like the other fields.
        String decryptedRefundable = ((RsaHelper) this.rsaHelperProvider).decrypt(data.isRefundable());
        String decryptedStatus = ((RsaHelper) this.rsaHelperProvider).decrypt(data.getStatus());
        return new OutletListResponse(decryptedName, decryptedAddress, decryptedMpan, decryptedMidNasional, decryptedMidApps, decryptedRefundable, decryptedStatus);
    }

    /**
     * The four fields are encrypted in the same order they are passed to the post object: uuid,
     * mpan, access key, signature.
     */
    public final OutletDetailRequestPost encryptOutletDetailRequest(OutletDetailRequest data) {
        Intrinsics.checkNotNullParameter(data, "data");
        String encryptedUuid = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getUuid());
        String encryptedMpan = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getMpan());
        String encryptedAccessKey = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getAccessKey());
        String encryptedSignature = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getSignature());
        return new OutletDetailRequestPost(encryptedUuid, encryptedMpan, encryptedAccessKey, encryptedSignature);
    }

    /**
     * Encrypts uuid, access key, signature and username, in the order OutletListRequestPost
     * receives them.
     */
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
        // A null amount stays null and is not encrypted. For example, amount null with amountFee
        // "5000" yields a null encryptedAmount but an encrypted fee.
        String encryptedAmount = data.getAmount() != null ? ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getAmount()) : null;
        CipherHolder cipherHolder = this.rsaHelperProvider;
        String amountFee = data.getAmountFee();
        // Unlike amount, a null fee or tip indicator is replaced by an empty string, so these two
        // fields always pass through encryptRequest.
        String encryptedAmountFee = ((RsaHelper) cipherHolder).encryptRequest(amountFee == null ? "" : amountFee);
        CipherHolder cipherHolder2 = this.rsaHelperProvider;
        String tipIndicator = data.getTipIndicator();
        String encryptedTipIndicator = ((RsaHelper) cipherHolder2).encryptRequest(tipIndicator == null ? "" : tipIndicator);
        String encryptedXAccessKey = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getXAccessKey());
        String encryptedSignature = ((RsaHelper) this.rsaHelperProvider).encryptRequest(data.getSignature());
        return new QrRequestPost(encryptedUuid, encryptedMpan, encryptedQrType, encryptedTerminalId, encryptedAmount, encryptedAmountFee, encryptedTipIndicator, encryptedXAccessKey, encryptedSignature);
    }
}
