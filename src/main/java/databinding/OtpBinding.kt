package databinding

/** The OTP screen's binding under the name the fragment uses. */
typealias OtpBinding = app.ui.binding.FragmentOtpCustomBinding
