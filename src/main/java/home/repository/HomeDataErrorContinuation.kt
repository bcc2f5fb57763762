/*
 * Maps any throwable from a transaction-detail flow to one Error carrying a fixed resource string,
 * looked up through utilityHelper cast to ReceiptHelper.
 */
package home.repository

suspend fun HomeDataErrorContinuation(repository: HomeRepositoryInterface, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.HomeRepositoryData<com.nornetia.qram.core.domain.model.response.TransactionDetail>>, throwable: Throwable) {
  flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryData.Error((repository.utilityHelper as app.imagecache.ReceiptHelper).getString(2131951731)))
}
