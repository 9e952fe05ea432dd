/*
 * Shows the steps for verifying the registered email address. The description line quotes the
 * address in bold and underlined text. Two step texts have annotated parts that linkifyAnnotation
 * turns into clickable spans: one for the accounts link and one for contacting support, which
 * receives the address. Both text views use LinkMovementMethod so that those spans react to taps,
 * and Up closes the screen.
 */
package com.zoho.invoice.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.databinding.VerifyEmailAddressStepsBinding
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActivityThemeRes
import com.zoho.invoice.util.linkifyAnnotation
import com.zoho.zsm.R

class VerifyEmailAddressStepsActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read only through safe calls.
     */
    private var binding: VerifyEmailAddressStepsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActivityThemeRes(this))
        super.onCreate(savedInstanceState)
        val inflatedBinding = VerifyEmailAddressStepsBinding.inflate(layoutInflater)
        binding = inflatedBinding
        setContentView(inflatedBinding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val registeredEmailAddress = PreferenceUtil.getRegisteredEmailAddress(this)
        val emailAddressDescription = SpannableStringBuilder()
            .append(getString(R.string.bankbiz_enter_register_email_address))
            .append(" \"")
        val boldSpan = StyleSpan(Typeface.BOLD)
        // Both spans start at the same index, just after the opening quote. For example, with a
        // 20-character prefix and a 15-character address, both spans cover 20 to 35.
        val boldStart = emailAddressDescription.length
        val underlineSpan = UnderlineSpan()
        val underlineStart = emailAddressDescription.length
        emailAddressDescription.append(registeredEmailAddress)
        emailAddressDescription.setSpan(underlineSpan, underlineStart, emailAddressDescription.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        emailAddressDescription.setSpan(boldSpan,boldStart,emailAddressDescription.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // SPAN_INCLUSIVE_EXCLUSIVE does not extend a span over text appended at its end, so the
        // closing quote stays plain.
        emailAddressDescription.append("\"")

        binding?.emailAddressTv?.text = emailAddressDescription

        // Attached to the part of the string annotated "open_accounts_link".
        val clickableSpan = AccountsLinkClickableSpan(this)

        val spannedStep5Text =
            linkifyAnnotation(
                this,
                clickableSpan,R.string.bankbiz_verify_email_link,"open_accounts_link"
            )
        binding?.clickLinkTv?.text = spannedStep5Text
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        binding?.clickLinkTv?.movementMethod = LinkMovementMethod.getInstance()

        val contactSupportSpan =
            ContactSupportSpan(this@VerifyEmailAddressStepsActivity,registeredEmailAddress)
        val spannedStep6Text =
            linkifyAnnotation(
                this,
                contactSupportSpan,R.string.bankbiz_email_verification_support_text,"contact_support"
            )
        binding?.contactSupportTv?.text = spannedStep6Text
        binding?.contactSupportTv?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity; the return value still comes from super.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

}
