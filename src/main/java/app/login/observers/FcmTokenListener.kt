package app.login.observers

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nornetia.qram.R
import com.nornetia.qram.core.data.datasource.model.FirebaseTokenSource
import kotlinx.coroutines.CompletableDeferred

/**
 * The login form's case (12) of the shared task listener (app.security.IntegrityCheckTask): the
 * Firebase token task completes the deferred the login waits on, with the token, or with the
 * task's error message (unknown_error when it has none).
 */
class FcmTokenListener(
    private val kind: Int,
    private val result: CompletableDeferred<FirebaseTokenSource<String>>,
    private val viewModel: LoginViewModel
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            result.complete(FirebaseTokenSource.Value(task.result))
        } else {
            val message = task.exception?.localizedMessage ?: viewModel.utilityHelper.getString(R.string.unknown_error)
            result.complete(FirebaseTokenSource.SourceError(message))
        }
    }
}
