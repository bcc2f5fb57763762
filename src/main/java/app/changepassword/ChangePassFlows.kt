@file:JvmName("ChangePassFlows")

package app.changepassword

import com.nornetia.qram.core.domain.model.HomeRepositoryVoidData
import com.nornetia.qram.core.domain.model.post.ValidatePasswordRequest
import home.repository.AuthRepository
import home.repository.validatePasswordCatch
import home.repository.validatePasswordFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** The validate-password request step as a flow (flow { }). */
fun validatePasswordRequestFlow(repository: AuthRepository, request: ValidatePasswordRequest): Flow<HomeRepositoryVoidData> =
    flow { validatePasswordFlow(repository, request) }

/** Any exception of the request flow becomes the generic error result (catch { }). */
fun validatePasswordCatching(repository: AuthRepository, requestFlow: Flow<HomeRepositoryVoidData>): Flow<HomeRepositoryVoidData> =
    requestFlow.catch { validatePasswordCatch(repository, it) }

/**
 * The "change password" button of the first step: keeps the typed old password on the view (the
 * result handler passes it on to the next step) and checks it for the user of the step's
 * arguments.
 */
fun ChangePassOldViewModel.onValidateClicked(password: String?) {
    view.password = password
    val username = view.argsState.value.username
    viewModelScope.launch {
        validatePassword(username, password ?: "")
    }
}
