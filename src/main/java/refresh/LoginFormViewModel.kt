package refresh

import androidx.lifecycle.MutableLiveData
import app.fragment.BasePresenter
import app.fragment.LoadingDialogFragment
import app.imagecache.UtilityHelper
import app.request.HomeRequestBuilder
import com.nornetia.qram.core.data.datasource.model.MpanCacheSource
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.post.TransactionListRequest

/**
 * The pull-to-refresh list's presenter: refresh loads the first page of the chosen time range
 * into transactions. An expired token is refreshed (refresh-authorization) and the load runs
 * again; a failed refresh or a forced logout sends the user to login.
 */
class LoginFormViewModel(
    val view: LoginParameters,
    val homeUseCase: HomeRequestBuilder,
    val utilityHelper: UtilityHelper
) : BasePresenter() {

    val transactions = MutableLiveData<List<*>>()
    val message = MutableLiveData<String>()

    suspend fun refresh(startDate: String, endDate: String) {
        val source = homeUseCase.buildTransactionListRequest("1", PAGE_SIZE, startDate, endDate)
        if (source !is MpanCacheSource.Success<*>) {
            (view as LoadingDialogFragment).navigateToLogin()
            return
        }
        homeUseCase.transactionListFlow(source.data as TransactionListRequest).collect { result ->
            when (result) {
                is HomeRepositoryData.Success<*> -> transactions.value = result.data as List<*>?
                is HomeRepositoryData.Error -> message.value = result.msg
                HomeRepositoryData.RefreshToken ->
                    homeUseCase.refreshAuthorizationFlow(homeUseCase.buildRefreshAuthorizationRequest()).collect {
                        if (it == HomeRepositoryRefreshTokenData.SuccessWithNothing) refresh(startDate, endDate)
                        else (view as LoadingDialogFragment).navigateToLogin()
                    }
                else -> (view as LoadingDialogFragment).navigateToLogin()
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = "20"
    }
}
