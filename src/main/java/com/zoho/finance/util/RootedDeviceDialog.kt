/*
 * Shows a warning dialog that cannot be cancelled. It wires the close, accept and contact-support
 * buttons to the caller's lambdas and styles the close button for sign-out or close. Its
 * description ends in a blue, tappable learn-more link.
 */
package com.zoho.finance.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.zsm.R
import databinding.RootedDeviceBinding

object RootedDeviceDialog {
    fun showRootedDeviceDialog(
        context: AppCompatActivity,
        shouldShow: Boolean,
        onCloseOrSignOutClick: () -> Unit,
        onAcceptAndContinueClick: () -> Unit,
        appName: String,
        onContactSupportClick: (() -> Unit)? = null,
        showSignOut: Boolean = false
    ) {
        val rooted = IAMOAuth2SDK.a.a(context).j()
        // Returns without showing anything unless both the SDK result and shouldShow are true.
        if (!rooted || !shouldShow) {
            return
        }
        val binding = RootedDeviceBinding.inflate(LayoutInflater.from(context))
        val alertBuilder = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        // Close only runs its callback and leaves the dialog open, whereas accept dismisses it
        // after running its callback.
        binding.closeButton.setOnClickListener {
            onCloseOrSignOutClick()
        }
        binding.acceptRiskAndContinue.setOnClickListener {
            onAcceptAndContinueClick()
            alertBuilder.dismiss()
        }
        // If no support callback was passed, this click does nothing.
        binding.contactSupportButton.setOnClickListener {
            onContactSupportClick?.invoke()
        }
        val infoText: String
        // With showSignOut the close button reads as sign-out in red and the signed-in info text
        // is used; otherwise it gets white text on the close background.
        if (showSignOut) {
            binding.closeButton.text = context.getString(R.string.zf_sign_out)
            infoText = context.getString(R.string.zf_rooted_device_info_for_signed_in, appName)
            binding.closeButton.setTextColor(ContextCompat.getColor(context, R.color.zf_medium_red))
            binding.closeButton.backgroundTintList =
                AppCompatResources.getColorStateList(context, R.color.zf_high_warning_button_background_color)
        } else {
            infoText = context.getString(R.string.zf_rooted_device_info_for_gs, appName)
            binding.closeButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.closeButton.backgroundTintList =
                AppCompatResources.getColorStateList(context, R.color.zf_close_button_bg_color)
        }
        val learnMore = context.getString(R.string.zf_learn_more_rooted_device)
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(infoText)
        spannableStringBuilder.append(" ")
        val blueColor = ContextCompat.getColor(context, R.color.zf_blue_btn_color)
        val colorSpan = ForegroundColorSpan(blueColor)
        // start is where the learn-more text begins, after the info text and a space, so both
        // spans cover only that text; for example, 40 characters of info text give start 41.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(learnMore)
        spannableStringBuilder.setSpan(
            ActivityLinkSpan(context),
            start,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(colorSpan, start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.description.text = spannableStringBuilder
        binding.description.setBackgroundColor(Color.TRANSPARENT)
        // Without LinkMovementMethod, taps would not reach the ActivityLinkSpan.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        alertBuilder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside taps cannot close the dialog; in this code, only the accept
        // button calls dismiss.
        alertBuilder.setCancelable(false)
        alertBuilder.show()
    }

}
