/*
 * Maps any failure during OTP validation to the generic internal-error string, emitted as
 * LoginRepositoryVoidData.Error; the throwable is not read.
 */
package home.repository

import com.nornetia.qram.R

import com.nornetia.qram.core.domain.model.LoginRepositoryVoidData

internal class ValidateOtpErrorHandler(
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
