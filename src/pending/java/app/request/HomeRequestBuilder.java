package app.request;

import home.repository.HomeDataErrorContinuation;
import home.repository.HomeRepository;
import home.repository.OutletDetailErrorCollector;
import home.repository.OutletDetailFlow;
import home.repository.RefreshAuthorizationCoroutine;
import home.repository.RefreshAuthorizationErrorHandler;
import home.repository.RefundErrorCollector;
import home.repository.RefundFlow;
import home.repository.TransactionDetailContinuation;
import home.repository.TransactionListCoroutine;
import home.repository.TransactionListErrorHandler;
import home.repository.TransactionSummaryCatch;
import home.repository.TransactionSummaryFlow;

import cache.HomeCacheStore;

import client.ClientIdProvider;

import com.google.android.gms.internal.measurement.g1_2;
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

import flows.SuspendBlockFlow;

import java.util.List;

import signature.SignatureGenerator;
import signature.SignatureGeneratorImpl;

/**
 * Builds the signed request objects for the home screens from cached session data (client id,
 * timestamp, selected outlet, stored preferences) and wraps repository calls in flows. Every
 * method casts the repository's cacheDataSource to HomeCacheStore, so any other cache type throws
 * ClassCastException on first use.
 */
public final class HomeRequestBuilder {

    public final HomeRepository homeRepository;

    public HomeRequestBuilder(HomeRepository homeRepository) {

        this.homeRepository = homeRepository;

    }

    /**
     * Returns null when Gson yields null for the stored preference, such as when no outlet list
     * has been saved yet. Callers must handle null, not just an empty list.
     */
    public final List<OutletList> getCachedOutletList() {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        List<OutletListResponse> list = cache.gson.fromJson(cache.preferences.getString("outlet list data profile"),
                new TypeToken<List<OutletListResponse>>() { }.getType());
        if (list != null) {
            return MapperExtensionKt.mapOutletListToDomain(list);
        }
        return null;
    }

    /**
     * Returns null when no outlet is selected, otherwise the mapped domain copy of the selected
     * outlet.
     */
    public final OutletList getSingleOutlet() {
        OutletListResponse response = ((HomeCacheStore) homeRepository.cacheDataSource).getSelectedOutlet();
        if (response != null) {
            return MapperExtensionKt.mapSingleItemToDomain(response);
        }
        return null;
    }

    /**
     * Returned as stored in preferences, with no mapping or default.
     */
    public final String getProfileRole() {
        return ((HomeCacheStore) homeRepository.cacheDataSource).preferences.getString("profile pref role key");
    }

    // Each flow runs the repository call and attaches the repository's error handler.
    public final g1_2 transactionDetailFlow(TransactionDetailRequest data) {

        // The block and the error handler receive the same repository instance, so errors are
        // handled against the repository that ran the call.
        HomeRepository homeRepository = this.homeRepository;
        TransactionDetailContinuation block = new TransactionDetailContinuation(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        HomeDataErrorContinuation errorHandler = new HomeDataErrorContinuation(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    public final g1_2 transactionListFlow(TransactionListRequest data) {

        HomeRepository homeRepository = this.homeRepository;
        TransactionListCoroutine block = new TransactionListCoroutine(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        TransactionListErrorHandler errorHandler = new TransactionListErrorHandler(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    public final g1_2 outletDetailFlow(OutletDetailRequest data) {

        HomeRepository homeRepository = this.homeRepository;
        OutletDetailFlow block = new OutletDetailFlow(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        OutletDetailErrorCollector errorHandler = new OutletDetailErrorCollector(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    public final g1_2 refundFlow(RefundRequest data) {

        HomeRepository homeRepository = this.homeRepository;
        RefundFlow block = new RefundFlow(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        RefundErrorCollector errorHandler = new RefundErrorCollector(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    public final g1_2 refreshAuthorizationFlow(RefreshAuthorizationRequest data) {

        HomeRepository homeRepository = this.homeRepository;
        RefreshAuthorizationCoroutine block = new RefreshAuthorizationCoroutine(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        RefreshAuthorizationErrorHandler errorHandler = new RefreshAuthorizationErrorHandler(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    public final g1_2 transactionSummaryFlow(TransactionSummaryRequest data) {

        HomeRepository homeRepository = this.homeRepository;
        TransactionSummaryFlow block = new TransactionSummaryFlow(homeRepository, data, null);
        SuspendBlockFlow flow = new SuspendBlockFlow(block);
        TransactionSummaryCatch errorHandler = new TransactionSummaryCatch(homeRepository, null);
        return new g1_2(flow, errorHandler);

    }

    // Request signatures are computed over "path:field:field:...:timestamp".
    public final ChangePasswordRequest buildChangePasswordRequest(String oldPassword, String newPassword, String confirm) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        // The timestamp is read once and used in both the signed payload and the request body. The
        // two must match, so calling getTimestamp a second time for either one would risk a
        // mismatched signature.
        String timestamp = cache.getTimestamp();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        String clientId = clientIdProvider.getClientId();
        SignatureGenerator signatureGenerator = cache.signatureGenerator;
        // All three password fields are signed in the order old, new, confirm. For example:
        // "/v2/change-password:C1:a:b:b:T1". The request constructor takes them in the same order.
        String payload = "/v2/change-password:" + clientIdProvider.getClientId() + ":" + oldPassword + ":"
                + newPassword + ":" + confirm + ":" + timestamp;
        String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
        return new ChangePasswordRequest(clientId, oldPassword, newPassword, confirm, timestamp, signature);
    }

    /**
     * Returns Error("Outlet list null") when no outlet is selected and Error("Mpan null") when the
     * selected outlet has no mpan. Otherwise it returns Success wrapping a signed QrRequest. The
     * mpan check runs on the raw response, before mapping.
     */
    public final MpanCacheSource buildQrRequest(String tid, String referenceNumber, String amountTotal, String tokenCard) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        SignatureGenerator signatureGenerator = cache.signatureGenerator;
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                // Only a non-null, non-empty tokenCard makes the QR "dynamic". The branch below
                // uses the same test, so the qrType sent and the literal in the signed payload
                // always agree.
                String qrType = tokenCard != null && tokenCard.length() != 0 ? "dynamic" : "static";
                String signatureMpan = null;
                String signature;
                if (tokenCard != null && tokenCard.length() != 0) {
                    String signatureClientId = clientIdProvider.getClientId();
                    OutletListResponse currentOutlet = cache.getSelectedOutlet();
                    if (currentOutlet != null) {
                        OutletList outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet);
                        if (outlet != null) {
                            signatureMpan = outlet.getMpan();
                        }
                    }
                    // Dynamic order is path, clientId, mpan, "dynamic", tid, tokenCard,
                    // referenceNumber, amountTotal, timestamp. For example:
                    // "/v2/generate-qr:C1:M1:dynamic:7:K9:R5:10000:T1".
                    String payload = "/v2/generate-qr:" + signatureClientId + ":" + signatureMpan + ":dynamic:" + tid
                            + ":" + tokenCard + ":" + referenceNumber + ":" + amountTotal + ":" + timestamp;
                    signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                } else {
                    String signatureClientId = clientIdProvider.getClientId();
                    OutletListResponse currentOutlet = cache.getSelectedOutlet();
                    if (currentOutlet != null) {
                        OutletList outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet);
                        if (outlet != null) {
                            signatureMpan = outlet.getMpan();
                        }
                    }
                    // The static payload leaves out tokenCard and referenceNumber, although
                    // referenceNumber is still sent in the request. For example:
                    // "/v2/generate-qr:C1:M1:static:7:10000:T1".
                    String payload = "/v2/generate-qr:" + signatureClientId + ":" + signatureMpan + ":static:" + tid
                            + ":" + amountTotal + ":" + timestamp;
                    signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                }
                QrRequest request = new QrRequest(clientId, mpan, qrType, tid, tokenCard, referenceNumber, amountTotal,
                        timestamp, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final RefreshAuthorizationRequest buildRefreshAuthorizationRequest() {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String refreshToken = cache.preferences.getString("x refresh pref key");
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        String clientId = clientIdProvider.getClientId();
        SignatureGenerator signatureGenerator = cache.signatureGenerator;
        // This payload has no timestamp, and the request carries none. Only clientId and the
        // stored refresh token are signed.
        String payload = "/v2/refresh-authorization:" + clientIdProvider.getClientId() + ":" + refreshToken;
        String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
        return new RefreshAuthorizationRequest(clientId, refreshToken, signature);
    }

    /**
     * Uses the same Error and Success contract as buildQrRequest. The mpan signed here comes from
     * a separate lookup of the selected outlet, not from the mpan local above.
     */
    public final MpanCacheSource buildRefundRequest(String customerPan, String referenceNumber, String transactionID, String refAmount, String reason, String password) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                SignatureGenerator signatureGenerator = cache.signatureGenerator;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getSelectedOutlet();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // The refund type is fixed as "full" in both the payload and the request, so the
                // two must be changed together. The reason and password are sent but not signed.
                // For example: "/v2/refund:C1:M1:P1:R5:X9:full:5000:T1".
                String payload = "/v2/refund:" + signatureClientId + ":" + signatureMpan + ":" + customerPan + ":"
                        + referenceNumber + ":" + transactionID + ":full:" + refAmount + ":" + timestamp;
                String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                RefundRequest request = new RefundRequest(clientId, mpan, customerPan, referenceNumber, transactionID,
                        "full", refAmount, reason, password, timestamp, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    /**
     * Uses the same Error and Success contract as buildQrRequest.
     */
    public final MpanCacheSource buildTransactionListRequest(String page, String pageSize, String startDate, String endDate) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                SignatureGenerator signatureGenerator = cache.signatureGenerator;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getSelectedOutlet();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // Page and pageSize are sent but not signed. Only the date range identifies the
                // query in the signature.
                String payload = "/v2/get-transaction-list:" + signatureClientId + ":" + signatureMpan + ":"
                        + startDate + ":" + endDate + ":" + timestamp;
                String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                // 16 marks the fifth argument as defaulted.
                TransactionListRequest request = new TransactionListRequest(clientId, mpan, startDate, endDate, null,
                        page, pageSize, timestamp, signature, 16, null);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    public final ValidatePasswordRequest buildValidatePasswordRequest(String userName, String oldPassword) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        String clientId = clientIdProvider.getClientId();
        SignatureGenerator signatureGenerator = cache.signatureGenerator;
        // The userName is sent but not signed. The payload covers clientId, the old password and
        // the timestamp.
        String payload = "/v2/validate-password:" + clientIdProvider.getClientId() + ":" + oldPassword + ":" + timestamp;
        String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
        return new ValidatePasswordRequest(clientId, userName, oldPassword, timestamp, signature);
    }

    public final OutletListRequest buildOutletListRequest() {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        String userName = cache.preferences.getString("profile pref userName key");
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        String clientId = clientIdProvider.getClientId();
        SignatureGenerator signatureGenerator = cache.signatureGenerator;
        // The payload is only path, clientId and timestamp. The stored userName goes into the
        // request unsigned, and no outlet is needed, so this request can be built before any
        // outlet is selected.
        String payload = "/v2/get-outlet-list:" + clientIdProvider.getClientId() + ":" + timestamp;
        String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
        return new OutletListRequest(clientId, timestamp, signature, userName);
    }

    /**
     * Uses the same Error and Success contract as buildQrRequest. Any outlet-detail request
     * requires a selected outlet with an mpan.
     */
    public final MpanCacheSource buildOutletDetailRequest() {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                SignatureGenerator signatureGenerator = cache.signatureGenerator;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getSelectedOutlet();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // For example: "/v2/get-outlet-detail:C1:M1:T1".
                String payload = "/v2/get-outlet-detail:" + signatureClientId + ":" + signatureMpan + ":" + timestamp;
                String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                OutletDetailRequest request = new OutletDetailRequest(clientId, mpan, timestamp, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    /**
     * Uses the same Error and Success contract as buildQrRequest.
     */
    public final MpanCacheSource buildTransactionSummaryRequest(String startDate, String endDate) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                SignatureGenerator signatureGenerator = cache.signatureGenerator;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getSelectedOutlet();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // The summary signs the same fields, in the same order, as the transaction list,
                // differing only in the path.
                String payload = "/v2/get-transaction-summary:" + signatureClientId + ":" + signatureMpan + ":"
                        + startDate + ":" + endDate + ":" + timestamp;
                String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                TransactionSummaryRequest request = new TransactionSummaryRequest(clientId, mpan, startDate, endDate,
                        timestamp, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

    /**
     * Uses the same Error and Success contract as buildQrRequest.
     */
    public final MpanCacheSource buildTransactionDetailRequest(String transactionID, String referenceNumber, String customerPan, String amountTotal) {
        HomeCacheStore cache = (HomeCacheStore) homeRepository.cacheDataSource;
        String timestamp = cache.getTimestamp();
        OutletListResponse response = cache.getSelectedOutlet();
        ClientIdProvider clientIdProvider = cache.clientIdProvider;
        if (response != null) {
            if (response.getMpan() != null) {
                String clientId = clientIdProvider.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(response).getMpan();
                SignatureGenerator signatureGenerator = cache.signatureGenerator;
                String signatureClientId = clientIdProvider.getClientId();
                OutletListResponse currentOutlet = cache.getSelectedOutlet();
                OutletList outlet;
                String signatureMpan;
                if (currentOutlet != null && (outlet = MapperExtensionKt.mapSingleItemToDomain(currentOutlet)) != null) {
                    signatureMpan = outlet.getMpan();
                } else {
                    signatureMpan = null;
                }
                // The order is transactionID, referenceNumber, customerPan, amountTotal, which
                // matches the constructor arguments below. Reordering either one alone breaks the
                // signature match.
                String payload = "/v2/get-transaction-detail:" + signatureClientId + ":" + signatureMpan + ":"
                        + transactionID + ":" + referenceNumber + ":" + customerPan + ":" + amountTotal + ":" + timestamp;
                String signature = ((SignatureGeneratorImpl) signatureGenerator).sign(payload);
                TransactionDetailRequest request = new TransactionDetailRequest(clientId, mpan, transactionID,
                        referenceNumber, customerPan, amountTotal, timestamp, signature);
                return new MpanCacheSource.Success<>(request);
            }
            return new MpanCacheSource.Error("Mpan null");
        }
        return new MpanCacheSource.Error("Outlet list null");
    }

}
