package app.payvia.listeners

import android.view.View
import app.databinding.OtpBinding

/**
 * Task that shows the OTP resend layout when run, if the binding has that view.
 */
class ShowOtpRunnable(private val otpBinding : OtpBinding) : Runnable {
    override fun run() {
        otpBinding.resendLayout?.visibility = View.VISIBLE
    }
}
