/*
 * Reports any throwable as a single LoginRepositoryErrorThreeTimeVoidData.Error whose message is a
 * fixed resource string fetched through ReceiptHelper.
 */
package home.repository

suspend fun LoginVoidErrorContinuation(repository: LoginRepository, flowCollector: kotlinx.coroutines.flow.FlowCollector<com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData>, throwable: Throwable) {
  flowCollector.emit(com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData.Error((repository.utilityHelper as app.imagecache.ReceiptHelper).getString(2131951731)))
}
