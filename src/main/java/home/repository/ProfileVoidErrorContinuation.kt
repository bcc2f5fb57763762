/*
 * Reports any throwable in a profile flow as one ProfileRepositoryVoidData.Error whose message is
 * a fixed resource string from ReceiptHelper.
 */
package home.repository

suspend fun ProfileVoidErrorContinuation(repository: ProfileRepository, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData>, throwable: Throwable) {
  flowCollector.emit(com.nornetia.qram.core.domain.model.ProfileRepositoryVoidData.Error((repository.utilityHelper as app.imagecache.ReceiptHelper).getString(2131951731)))
}
