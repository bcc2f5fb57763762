/*
 * Turns any authorization failure into the generic internal-error string resource and emits it as
 * LoginRepositoryVoidData.Error, without inspecting the throwable.
 */
package home.repository

import com.nornetia.qram.R

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData

internal class AuthorizationErrorHandler(
    private val dependencies: HomeRepository
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryVoidData) -> Unit,
        e: Throwable
    ) {
        emitter(
            LoginRepositoryVoidData.Error(
                dependencies.utilityHelper.getString(R.string.general_error_internal)
            )
        )
    }
}
