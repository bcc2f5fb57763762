/*
 * Converts any failure of the OTP request into the generic internal-error string and emits it as
 * LoginRepositoryErrorThreeTimeVoidData.Error, ignoring the throwable's details.
 */
package home.repository

import com.nornetia.qram.R

import com.nornetia.qram.core.domain.model.LoginRepositoryErrorThreeTimeVoidData

internal class OtpErrorHandler(
    private val dependencies: HomeRepository
) {

    suspend operator fun invoke(
        emitter: suspend (value: LoginRepositoryErrorThreeTimeVoidData) -> Unit,
        e: Throwable
    ) {
        emitter(
            LoginRepositoryErrorThreeTimeVoidData.Error(
                dependencies.utilityHelper.getString(R.string.general_error_internal)
            )
        )
    }
}
