package talroro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.D_2;

import com.google.android.gms.internal.measurement.g1_2;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.core.domain.model.response.OutletList;

import D5.q_2;

import app.fragment.BasePresenter;
import config.ClientConfig;
import formatting.CalendarFormatter;
import data.outlet.OutletRepositoryImpl;
import repository.HomeRepository;
import app.request.HomeRequestBuilder;
import signing.DefaultSigner;
import signing.Signer;
import app.coroutine.RootCheckCoroutine;
import text.PathJoiner;
import ui.binding.ViewHelper;
import app.imagecache.UtilityHelper;

import h5.k_2;
import l5.a_2;
import m5.g;

/**
 * Builds a signed transaction-list request from the cached outlet list and collects the resulting
 * flow into TransactionListCollector.
 */
public final class TransactionListPresenter extends BasePresenter {
    public final DetailArguments view;
    public final HomeRequestBuilder useCase;
    public final ViewHelper viewHelper;
    public final UtilityHelper utilityHelper;

    public final D_2 loading;
    public final D_2 transactions;

    public TransactionListPresenter(
            @NonNull DetailArguments mView,
            @NonNull HomeRequestBuilder homeUseCase,
            @NonNull ViewHelper viewHelper, UtilityHelper utilityHelper) {
        this.view = mView;
        this.useCase = homeUseCase;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;

        this.loading = new D_2();
        this.transactions = new D_2();

        // transactionsView is the same object as transactions, not a separate copy.
        this.transactionsView = transactions;
    }

    public final D_2 transactionsView;

    /**
     * Returns k_2.a when finished or when the outlet list or mpan is missing, and
     * a_2.COROUTINE_SUSPENDED while collection has not completed.
     */
    @Nullable
    public final Object loadTransactions(@NonNull String page, @NonNull String pageSize, @NonNull String startDate, @NonNull String dueDate, @Nullable String query, @NonNull g continuation) {
        // Only the request gets the empty-string fallback; the collector below still receives the
        // raw query, which may be null.
        String safeQuery = query == null ? "" : query;

        HomeRepository homeRepository = this.useCase.homeRepository;
        // The data source must be an OutletRepositoryImpl, or this cast throws ClassCastException.
        OutletRepositoryImpl dataSource = (OutletRepositoryImpl) homeRepository.dataSource;
        String requestStamp = dataSource.getRequestStamp();
        OutletListResponse outletResponse = dataSource.getCachedOutletList();
        ClientConfig clientConfig = dataSource.clientConfig;
        MpanCacheSource request;
        // A missing outlet list, or one without an mpan, yields an Error, so no request is sent
        // and the user is sent to login.
        if (outletResponse != null) {
            if (outletResponse.getMpan() != null) {
                String clientId = clientConfig.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(outletResponse).getMpan();
                Signer signer = dataSource.signer;
                String signingClientId = clientConfig.getClientId();
                OutletListResponse latestResponse = dataSource.getCachedOutletList();
                OutletList outletList;
                String latestMpan;
                if (latestResponse != null && (outletList = MapperExtensionKt.mapSingleItemToDomain(latestResponse)) != null) {
                    latestMpan = outletList.getMpan();
                } else {
                    latestMpan = null;
                }
                // Signed payload: path, client id, mpan, dates and request stamp joined by ':'
                StringBuilder builder = CalendarFormatter.concat("/v2/get-transaction-list:", signingClientId, ":", latestMpan, ":");
                PathJoiner.appendAll(builder, startDate, ":", dueDate, ":");
                // Example: client c1, mpan m1, dates S and D, stamp T give
                // "/v2/get-transaction-list:c1:m1:S:D:T"; changing any field or its order changes
                // the signature.
                String signaturePayload = builder.append(requestStamp).toString();
                String signature = ((DefaultSigner) signer).sign(signaturePayload);
                // The same requestStamp is both signed above and sent here; argument order must
                // follow TransactionListRequest's constructor.
                TransactionListRequest params = new TransactionListRequest(clientId, mpan, startDate, dueDate, safeQuery, page, pageSize, requestStamp, signature);
                request = new MpanCacheSource.Success<>(params);
            } else {
                request = new MpanCacheSource.Error("Mpan null");
            }
        } else {
            request = new MpanCacheSource.Error("Outlet list null");
        }

        if (request instanceof MpanCacheSource.Error) {
            // Handle error
            RefreshFragment fragment = (RefreshFragment) this.view;
            fragment.setLoadingVisible(true);
            fragment.navigateToLogin();
            return k_2.a;
        } else if (request instanceof MpanCacheSource.Success) {
            // Handle success
            TransactionListRequest _request = ((MpanCacheSource.Success<TransactionListRequest>) request).getData();

            g1_2 result = useCase.transactionListFlow(_request);

            Object collectResult = new g1_2(new RootCheckCoroutine(this, null, 7), result).r(
                    new TransactionListCollector(this, query),
                    continuation
            );

            // The suspended result is passed back unchanged so the caller resumes through
            // continuation.
            if (collectResult == a_2.COROUTINE_SUSPENDED) {
                return collectResult;
            } else {
                return k_2.a;
            }
        } else {
            // request is only ever assigned a Success or an Error above, so this branch is never
            // reached.
            throw new q_2();
        }
    }
}
