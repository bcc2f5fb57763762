/*
 * Builds the home screens' request flows, exposed to Java as static methods of HomeFlows; all six
 * take an AuthRepository. Like any cold flow, each one sends nothing until it is collected and
 * repeats its step on each collection. catch sees only exceptions from that step, not from the
 * code that collects the result.
 */
@file:JvmName("HomeFlows")

package app.request

import com.nornetia.qram.core.domain.model.HomeRefundRepositoryData
import com.nornetia.qram.core.domain.model.HomeRepositoryData
import com.nornetia.qram.core.domain.model.HomeRepositoryRefreshTokenData
import com.nornetia.qram.core.domain.model.post.OutletDetailRequest
import com.nornetia.qram.core.domain.model.post.RefreshAuthorizationRequest
import com.nornetia.qram.core.domain.model.post.RefundRequest
import com.nornetia.qram.core.domain.model.post.TransactionDetailRequest
import com.nornetia.qram.core.domain.model.post.TransactionListRequest
import com.nornetia.qram.core.domain.model.post.TransactionSummaryRequest
import com.nornetia.qram.core.domain.model.response.TransactionDetail
import home.repository.AuthRepository
import home.repository.HomeDataErrorContinuation
import home.repository.OutletDetailErrorCollector
import home.repository.OutletDetailFlow
import home.repository.RefundErrorCollector
import home.repository.RefundFlow
import home.repository.TransactionDetailContinuation
import home.repository.TransactionListCoroutine
import home.repository.TransactionListErrorHandler
import home.repository.refreshAuthorizationCoroutine
import home.repository.refreshAuthorizationErrorHandler
import home.repository.transactionSummaryCatch
import home.repository.transactionSummaryFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/*
 * The home use case's flows: each runs one repository request step in flow { } and turns any
 * exception into that step's error result with catch { }, both bound to the same repository.
 */

fun transactionDetailFlow(repository: AuthRepository, request: TransactionDetailRequest): Flow<HomeRepositoryData<TransactionDetail>> =
    flow { TransactionDetailContinuation(repository, request, this) }.catch { HomeDataErrorContinuation(repository, this, it) }

/**
 * The step and handler objects are constructed per collection and invoked with the collector
 * (this), which they emit into; the handler also takes the throwable.
 */
fun transactionListFlow(repository: AuthRepository, request: TransactionListRequest): Flow<HomeRepositoryData<*>> =
    flow { TransactionListCoroutine(repository, request)(this) }.catch { TransactionListErrorHandler(repository)(this, it) }

fun outletDetailFlow(repository: AuthRepository, request: OutletDetailRequest): Flow<HomeRepositoryData<*>> =
    flow { OutletDetailFlow(repository, request)(this) }.catch { OutletDetailErrorCollector(repository)(this, it) }

/**
 * The only flow here whose value is HomeRefundRepositoryData rather than a HomeRepositoryData or
 * the refresh-token type.
 */
fun refundFlow(repository: AuthRepository, request: RefundRequest): Flow<HomeRefundRepositoryData<*>> =
    flow { RefundFlow(repository, request)(this) }.catch { RefundErrorCollector(repository)(this, it) }

/**
 * Here the step and the handler are plain functions that take the collector as an argument (last
 * for the step, middle for the handler) rather than objects invoked with it.
 */
fun refreshAuthorizationFlow(repository: AuthRepository, request: RefreshAuthorizationRequest): Flow<HomeRepositoryRefreshTokenData> =
    flow { refreshAuthorizationCoroutine(repository, request, this) }.catch { refreshAuthorizationErrorHandler(repository, this, it) }

/**
 * transactionSummaryFlow and transactionSummaryCatch are called with this. as extensions on the
 * collector, which is how they reach it to emit.
 */
fun transactionSummaryFlow(repository: AuthRepository, request: TransactionSummaryRequest): Flow<HomeRepositoryData<*>> =
    flow { this.transactionSummaryFlow(repository, request) }.catch { this.transactionSummaryCatch(repository, it) }
