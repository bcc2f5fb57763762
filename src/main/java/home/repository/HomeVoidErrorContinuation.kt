/*
 * Turns any throwable in a void home flow into one HomeRepositoryVoidData.Error holding a fixed
 * resource string from ReceiptHelper.
 */
package home.repository

suspend fun HomeVoidErrorContinuation(repository: HomeRepositoryInterface, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.HomeRepositoryVoidData>, throwable: Throwable) {
  flowCollector.emit(com.nornetia.qram.core.domain.model.HomeRepositoryVoidData.Error((repository.utilityHelper as app.imagecache.ReceiptHelper).getString(2131951731)))
}
