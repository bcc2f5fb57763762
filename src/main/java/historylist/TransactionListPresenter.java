/*
 * Loads one page of the transaction list. loadTransactions reads the access token and cached
 * outlet list from the repository's cache data source, then builds a request signed over the path,
 * client id, mpan, dates and token. It collects the use case's flow into a
 * TransactionListCollector, with a RootCheckCoroutine start hook; both receive this presenter. If
 * no outlet list or no mpan is cached, it hides loading and sends the view to login instead of
 * building a request.
 */
package historylist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.Flow;
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource;
import com.nornetia.qram.core.data.datasource.remote.response.OutletListResponse;
import com.nornetia.qram.core.domain.model.MapperExtensionKt;
import com.nornetia.qram.core.domain.model.post.TransactionListRequest;
import com.nornetia.qram.core.domain.model.response.OutletList;

import kotlin.NoWhenBranchMatchedException;

import app.fragment.BasePresenter;
import app.config.ClientConfig;
import formatting.CalendarFormatter;
import data.outlet.OutletRepositoryImpl;
import home.repository.AuthRepository;
import app.request.HomeRequestBuilder;
import security.hashing.Sha256Hasher;
import security.hashing.FtaesProvider;
import kotlinx.coroutines.flow.FlowKt;
import text.PathJoiner;
import ui.binding.ViewHelper;
import app.imagecache.UtilityHelper;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class TransactionListPresenter extends BasePresenter {
    /**
     * On the error path this is cast to RefreshFragment, so the object passed in must also be a
     * RefreshFragment, or that path throws ClassCastException.
     */
    public final DetailArguments view;
    public final HomeRequestBuilder useCase;
    public final ViewHelper viewHelper;
    public final UtilityHelper utilityHelper;

    public final MutableLiveData loading;
    public final MutableLiveData transactions;

    public TransactionListPresenter(
            @NonNull DetailArguments mView,
            @NonNull HomeRequestBuilder homeUseCase,
            @NonNull ViewHelper viewHelper, UtilityHelper utilityHelper) {
        this.view = mView;
        this.useCase = homeUseCase;
        this.viewHelper = viewHelper;
        this.utilityHelper = utilityHelper;

        this.loading = new MutableLiveData();
        this.transactions = new MutableLiveData();

        // transactionsView is the same object as transactions, not a copy, so observers of either
        // see every posted value.
        this.transactionsView = transactions;
    }

    public final MutableLiveData transactionsView;

    /** The row a user opened, posted by the list adapter; the fragment navigates to its detail. */
    public final MutableLiveData navigateToDetail = new MutableLiveData();

    /**
     * Takes the caller's Continuation and returns COROUTINE_SUSPENDED while collection is pending,
     * otherwise Unit. page and pageSize go into the request as the given strings.
     */
    @Nullable
    public final Object loadTransactions(@NonNull String page, @NonNull String pageSize, @NonNull String startDate, @NonNull String dueDate, @Nullable String query, @NonNull Continuation continuation) {
        // A null query is sent as an empty string, but the collector below still receives the
        // original, possibly null, query.
        String safeQuery = query == null ? "" : query;

        AuthRepository homeRepository = this.useCase.homeRepository;
        OutletRepositoryImpl dataSource = (OutletRepositoryImpl) homeRepository.cacheDataSource;
        // The access token serves as the request stamp: it goes into the request and also at the
        // end of the signed payload.
        String requestStamp = dataSource.getAccessToken();
        OutletListResponse outletResponse = dataSource.getCachedOutletList();
        ClientConfig clientConfig = dataSource.deviceHelperProvider;
        MpanCacheSource request;
        // A missing outlet list and a missing mpan each get their own Error message, and both lead
        // to the same login path below.
        if (outletResponse != null) {
            if (outletResponse.getMpan() != null) {
                String clientId = clientConfig.getClientId();
                String mpan = MapperExtensionKt.mapSingleItemToDomain(outletResponse).getMpan();
                FtaesProvider signer = dataSource.ftaesProvider;
                String signingClientId = clientConfig.getClientId();
                // The outlet list is read and mapped a second time for the signature. The signed
                // mpan is null if this second read finds nothing, while the request carries the
                // mpan from the first read.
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
                String signaturePayload = builder.append(requestStamp).toString();
                // The FtaesProvider field is cast to Sha256Hasher to hash the payload; any other
                // implementation throws ClassCastException here.
                String signature = ((Sha256Hasher) signer).hash(signaturePayload);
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
            // The loading indicator is hidden before navigating, and Unit is returned at once
            // without collecting anything.
            fragment.setLoadingHidden(true);
            fragment.navigateToLogin();
            return Unit.INSTANCE;
        } else if (request instanceof MpanCacheSource.Success) {
            // Handle success
            TransactionListRequest _request = ((MpanCacheSource.Success<TransactionListRequest>) request).getData();

            Flow result = useCase.transactionListFlow(_request);

            // onStart runs RootCheckCoroutine before upstream collection begins. Each emitted
            // value then goes to TransactionListCollector, which was built with the raw query.
            Object collectResult = FlowKt.onStart(result, new RootCheckCoroutine(this, null, 7)).collect(
                    new TransactionListCollector(this, query),
                    continuation
            );

            // Passing COROUTINE_SUSPENDED back tells the caller that collection resumes later
            // through the continuation; any other result means the flow completed, so Unit is
            // returned.
            if (collectResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return collectResult;
            } else {
                return Unit.INSTANCE;
            }
        } else {
            // Every path above assigns either Success or Error, so this throw is reached only if
            // request held some other MpanCacheSource subtype.
            throw new NoWhenBranchMatchedException();
        }
    }
}
