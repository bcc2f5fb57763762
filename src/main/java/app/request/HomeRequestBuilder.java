/*
 * Turns cached session state into signed API request objects and passes finished requests to
 * repository-backed flows. Each build method reads the access key, client id and selected outlet
 * from the repository's cache at the time it is called. It joins the endpoint path and fields with
 * colons, hashes that string with Sha256Hasher and puts the hash in the request as its signature.
 * Methods that need an outlet return MpanCacheSource.Success holding the request, or
 * MpanCacheSource.Error when no outlet is cached or the outlet has no mpan. The password, refresh
 * and outlet-list builders return their request directly. The flow methods hand the stored
 * repository and a request to HomeFlows.
 */
package app.request;

import home.repository.AuthRepository;
import home.repository.OutletDetailErrorCollector;
import home.repository.OutletDetailFlow;
import home.repository.RefundErrorCollector;
import home.repository.RefundFlow;
import home.repository.TransactionListCoroutine;
import home.repository.TransactionListErrorHandler;

import data.outlet.OutletRepositoryImpl;

import app.config.ClientConfig;

import kotlinx.coroutines.flow.Flow;
import com.google.gson.reflect.TypeToken;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.post.ChangePasswordRequest;
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest;
import com.nornetia.qram.core.domain.model.post.OutletListRequest;
import com.nornetia.qram.core.domain.model.post.QrRequest;
import com.nornetia.qram.core.domain.model.post.RefreshAuthorizationRequest;
import com.nornetia.qram.core.domain.model.post.RefundRequest;
import com.nornetia.qram.core.domain.model.post.TransactionDetailRequest;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest;
import com.nornetia.qram.core.domain.model.post.ValidatePasswordRequest;
import com.nornetia.qram.core.domain.model.response.OutletList;


import java.util.List;

import security.hashing.FtaesProvider;
import security.hashing.Sha256Hasher;

/**
 * Builds the signed request objects for the home screens from cached session data (client id,
 * access key, selected outlet, stored preferences) and wraps repository calls in flows. Every
 * method casts the repository's cacheDataSource to OutletRepositoryImpl, so any other cache type throws
 * ClassCastException on first use.
 */
public final class HomeRequestBuilder {

    /**
     * The only state this class holds. Nothing read through it is kept between calls, so every
     * method sees the cache as it stands at that moment, including a newly selected outlet or a
     * refreshed access key.
     */
    public final AuthRepository homeRepository;

    /**
     * Stores the repository without any check. A null repository fails only when a method first
     * dereferences it, not here.
     */
    public HomeRequestBuilder(AuthRepository homeRepository) {

        this.homeRepository = homeRepository;

    }

    /**
     * Reads the outlet list stored as JSON under the "outlet list data profile" preference and
     * parses it with the cache's own Gson. The anonymous TypeToken keeps the List element type,
     * which erasure would otherwise lose.
     */
    public final List<OutletList> getCachedOutletList() {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        List<OutletListResponse> list = cache.gson.fromJson(cache.preferenceHelper.getString("outlet list data profile"),
                new TypeToken<List<OutletListResponse>>() { }.getType());
        // Gson yields null for a null or empty JSON string. That case returns null rather than an
        // empty list, so callers must check for null before iterating.
        if (list != null) {
            return MapperExtensionKt.mapOutletListToDomain(list);
        }
        return null;
    }

    /**
     * Maps the single outlet the cache returns, the same one whose mpan the build methods sign, to
     * its domain form. Returns null when no outlet is cached.
     */
    public final OutletList getSingleOutlet() {
        OutletListResponse response = ((OutletRepositoryImpl) homeRepository.cacheDataSource).getCachedOutletList();
        if (response != null) {
            return MapperExtensionKt.mapSingleItemToDomain(response);
        }
        return null;
    }

    /**
     * Returns the stored role string as is; no default or fallback is applied here.
     */
    public final String getProfileRole() {
        return ((OutletRepositoryImpl) homeRepository.cacheDataSource).preferenceHelper.getString("profile pref role key");
    }

    // Each flow runs the repository call and attaches the repository's error handler.
    public final Flow transactionDetailFlow(TransactionDetailRequest data) {

        // Each of the six flow methods passes the stored repository and the caller's request
        // unchanged, so a flow works against the same cache the build methods read.
        return HomeFlows.transactionDetailFlow(homeRepository, data);

    }

    public final Flow transactionListFlow(TransactionListRequest data) {

        return HomeFlows.transactionListFlow(homeRepository, data);

    }

    public final Flow outletDetailFlow(OutletDetailRequest data) {

        return HomeFlows.outletDetailFlow(homeRepository, data);

    }

    public final Flow refundFlow(RefundRequest data) {

        return HomeFlows.refundFlow(homeRepository, data);

    }

    public final Flow refreshAuthorizationFlow(RefreshAuthorizationRequest data) {

        return HomeFlows.refreshAuthorizationFlow(homeRepository, data);

    }

    public final Flow transactionSummaryFlow(TransactionSummaryRequest data) {

        return HomeFlows.transactionSummaryFlow(homeRepository, data);

    }

    // Request signatures are computed over "path:field:field:...:accessKey".
    public final ChangePasswordRequest buildChangePasswordRequest(String oldPassword, String newPassword, String confirm) {
        // The payload signs oldPassword, newPassword and confirm in that order, e.g.
        // "/v2/change-password:C1:old1:new2:new2:T1". Passing the arguments in a different order
        // changes the signature.
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        // The access key is read once and used in both the signed payload and the request body
        // (x_access_key), so the two match.
        String accessKey = cache.getAccessToken();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        String clientId = clientIdProvider.getClientId();
        FtaesProvider signatureGenerator = cache.ftaesProvider;
        String payload = "/v2/change-password:" + clientIdProvider.getClientId() + ":" + oldPassword + ":"
                + newPassword + ":" + confirm + ":" + accessKey;
        // The cast ties signing to Sha256Hasher. An ftaesProvider of any other class throws
        // ClassCastException here, and the same holds for every builder below.
        String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
        return new ChangePasswordRequest(clientId, oldPassword, newPassword, confirm, accessKey, signature);
    }

    public final MpanCacheSource buildQrRequest(String tid, String referenceNumber, String amountTotal, String tokenCard) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        FtaesProvider signatureGenerator = cache.ftaesProvider;
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // The outlet is checked before its mpan. No cached outlet gives "Outlet list null", and a
        // cached outlet without mpan gives "Mpan null". In both cases the access key read above
        // goes unused.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                // Dynamic or static depends only on tokenCard being non-null and non-empty. For
                // example, tokenCard "" gives qrType "static" and tokenCard "K9" gives "dynamic".
                String qrType = tokenCard != null && tokenCard.length() != 0 ? "dynamic" : "static";
                String signatureMpan = null;
                String signature;
                // Uses the same test as qrType, so the type word inside the signed payload always
                // matches the qrType sent in the request.
                if (tokenCard != null && tokenCard.length() != 0) {
                    String signatureClientId = clientIdProvider.getClientId();
                    // The signed mpan is read again from the cache rather than reused from the
                    // mpan above. Both come from getCachedOutletList, so they agree as long as the
                    // cache does not change between the reads.
                    OutletListResponse currentOutlet = cache.getCachedOutletList();
                    if (currentOutlet != null) {
                        OutletList outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet);
                        if (outlet != null) {
                            signatureMpan = outlet.getMpan();
                        }
                    }
                    // Dynamic order is path, clientId, mpan, "dynamic", tid, tokenCard,
                    // referenceNumber, amountTotal, accessKey. For example:
                    // "/v2/generate-qr:C1:M1:dynamic:7:K9:R5:10000:T1".
                    String payload = "/v2/generate-qr:" + signatureClientId + ":" + signatureMpan + ":dynamic:" + tid
                            + ":" + tokenCard + ":" + referenceNumber + ":" + amountTotal + ":" + accessKey;
                    signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                } else {
                    // Static branch: the client id and mpan are gathered exactly as in the dynamic
                    // branch above.
                    String signatureClientId = clientIdProvider.getClientId();
                    OutletListResponse currentOutlet = cache.getCachedOutletList();
                    if (currentOutlet != null) {
                        OutletList outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet);
                        if (outlet != null) {
                            signatureMpan = outlet.getMpan();
                        }
                    }
                    // The static payload leaves out tokenCard and referenceNumber, e.g.
                    // "/v2/generate-qr:C1:M1:static:7:10000:T1". Both values are still placed in
                    // the QrRequest below, unsigned.
                    String payload = "/v2/generate-qr:" + signatureClientId + ":" + signatureMpan + ":static:" + tid
                            + ":" + amountTotal + ":" + accessKey;
                    signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                }
                // The body mpan comes from the outlet checked above, and clientId from the first
                // getClientId call. The signature covers the values read again inside each branch.
                QrRequest request = new QrRequest(clientId, mpan, qrType, tid, tokenCard, referenceNumber, amountTotal,
                        accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final RefreshAuthorizationRequest buildRefreshAuthorizationRequest() {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String refreshToken = cache.preferenceHelper.getString("x refresh pref key");
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Unlike the other builders, this one reads no access key and no outlet, so it works even
        // when the access key in the cache is no longer usable.
        String clientId = clientIdProvider.getClientId();
        FtaesProvider signatureGenerator = cache.ftaesProvider;
        // This payload has no access key, and the request carries none. Only clientId and the
        // stored refresh token are signed.
        String payload = "/v2/refresh-authorization:" + clientIdProvider.getClientId() + ":" + refreshToken;
        String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
        return new RefreshAuthorizationRequest(clientId, refreshToken, signature);
    }

    public final MpanCacheSource buildRefundRequest(String customerPan, String referenceNumber, String transactionID, String refAmount, String reason, String password) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Same failure order as the QR builder: a missing outlet is reported before a missing
        // mpan.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = cache.ftaesProvider;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getCachedOutletList();
                OutletList outlet;
                String signatureMpan;
                // The assignment inside the condition maps the outlet once. signatureMpan falls
                // back to null when either the cache entry or the mapped outlet is absent. The
                // same pattern recurs in every outlet-bound builder below.
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // The refund type is fixed, and "full" is both signed and sent, so this builder
                // never produces any other refund type. reason and password travel in the request
                // but are not signed. Example: "/v2/refund:C1:M1:P4:R5:X8:full:2500:T1".
                String payload = "/v2/refund:" + signatureClientId + ":" + signatureMpan + ":" + customerPan + ":"
                        + referenceNumber + ":" + transactionID + ":full:" + refAmount + ":" + accessKey;
                String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                RefundRequest request = new RefundRequest(clientId, mpan, customerPan, referenceNumber, transactionID,
                        "full", refAmount, reason, password, accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final MpanCacheSource buildTransactionListRequest(String page, String pageSize, String startDate, String endDate) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Same outlet-then-mpan checks and error strings as the other outlet-bound builders.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = cache.ftaesProvider;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getCachedOutletList();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // Only the date range is signed. page and pageSize travel unsigned, so every page
                // for the same dates carries the same signature. Example:
                // "/v2/get-transaction-list:C1:M1:S1:E1:T1".
                String payload = "/v2/get-transaction-list:" + signatureClientId + ":" + signatureMpan + ":"
                        + startDate + ":" + endDate + ":" + accessKey;
                String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                // The fifth argument (search) is given its default, the empty string.
                TransactionListRequest request = new TransactionListRequest(clientId, mpan, startDate, endDate, "",
                        page, pageSize, accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final ValidatePasswordRequest buildValidatePasswordRequest(String userName, String oldPassword) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        // Needs no cached outlet, so it always returns a request. It does not return an
        // MpanCacheSource.
        String accessKey = cache.getAccessToken();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        String clientId = clientIdProvider.getClientId();
        FtaesProvider signatureGenerator = cache.ftaesProvider;
        // The userName is sent but not signed. The payload covers clientId, the old password and
        // the accessKey.
        String payload = "/v2/validate-password:" + clientIdProvider.getClientId() + ":" + oldPassword + ":" + accessKey;
        String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
        return new ValidatePasswordRequest(clientId, userName, oldPassword, accessKey, signature);
    }

    public final OutletListRequest buildOutletListRequest() {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        // The userName comes from preferences here and is not taken as an argument, unlike
        // buildValidatePasswordRequest.
        String userName = cache.preferenceHelper.getString("profile pref userName key");
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        String clientId = clientIdProvider.getClientId();
        FtaesProvider signatureGenerator = cache.ftaesProvider;
        // The payload is only path, clientId and accessKey. The stored userName goes into the
        // request unsigned, and no outlet is needed, so this request can be built before any
        // outlet is selected.
        String payload = "/v2/get-outlet-list:" + clientIdProvider.getClientId() + ":" + accessKey;
        String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
        // The constructor takes userName last, after the signature, so the argument order differs
        // from the signing order.
        return new OutletListRequest(clientId, accessKey, signature, userName);
    }

    public final MpanCacheSource buildOutletDetailRequest() {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Same outlet-then-mpan checks as the other outlet-bound builders. Until an outlet with an
        // mpan is cached, this returns an Error.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = cache.ftaesProvider;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getCachedOutletList();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // Shortest outlet-bound payload: path, clientId, mpan and accessKey, e.g.
                // "/v2/get-outlet-detail:C1:M1:T1".
                String payload = "/v2/get-outlet-detail:" + signatureClientId + ":" + signatureMpan + ":" + accessKey;
                String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                OutletDetailRequest request = new OutletDetailRequest(clientId, mpan, accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final MpanCacheSource buildTransactionSummaryRequest(String startDate, String endDate) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Same outlet-then-mpan checks and error strings as the other outlet-bound builders.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = cache.ftaesProvider;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getCachedOutletList();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // Signed like the transaction list but with no paging inputs, so every field of
                // this request appears in the payload. Example:
                // "/v2/get-transaction-summary:C1:M1:S1:E1:T1".
                String payload = "/v2/get-transaction-summary:" + signatureClientId + ":" + signatureMpan + ":"
                        + startDate + ":" + endDate + ":" + accessKey;
                String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                TransactionSummaryRequest request = new TransactionSummaryRequest(clientId, mpan, startDate, endDate,
                        accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final MpanCacheSource buildTransactionDetailRequest(String transactionID, String referenceNumber, String customerPan, String amountTotal) {
        OutletRepositoryImpl cache = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        String accessKey = cache.getAccessToken();
        OutletListResponse response = cache.getCachedOutletList();
        ClientConfig clientIdProvider = cache.deviceHelperProvider;
        // Same outlet-then-mpan checks and error strings as the other outlet-bound builders.
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                FtaesProvider signatureGenerator = cache.ftaesProvider;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getCachedOutletList();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // The signed order is transactionID, referenceNumber, customerPan, amountTotal.
                // This differs from the refund payload, which puts customerPan first. Example:
                // "/v2/get-transaction-detail:C1:M1:X8:R5:P4:2500:T1". Swapping any two arguments
                // yields a different signature.
                String payload = "/v2/get-transaction-detail:" + signatureClientId + ":" + signatureMpan + ":"
                        + transactionID + ":" + referenceNumber + ":" + customerPan + ":" + amountTotal + ":" + accessKey;
                String signature = ((Sha256Hasher) signatureGenerator).hash(payload);
                // The constructor takes the four caller values in the same order as the payload,
                // followed by accessKey and signature.
                TransactionDetailRequest request = new TransactionDetailRequest(clientId, mpan, transactionID,
                        referenceNumber, customerPan, amountTotal, accessKey, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

}
