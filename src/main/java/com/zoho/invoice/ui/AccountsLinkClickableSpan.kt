/*
 * Makes a span of text act as a link: a tap opens a fixed accounts address through CompanyUtil
 * from the verification activity.
 */
package com.zoho.invoice.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.finance.util.CompanyUtil

class AccountsLinkClickableSpan : ClickableSpan
{
	val activity : VerifyEmailAddressStepsActivity
	
	constructor(activity : VerifyEmailAddressStepsActivity)
	{
		this.activity = activity
	}

	override fun onClick(widget : View)
	{
		CompanyUtil.openUrl(activity, "https://accounts.example")
	}

	override fun updateDrawState(ds: TextPaint)
	{
		// Super is not called, so the link colour is not applied either and the span keeps the
		// look of the text around it.
		ds.isUnderlineText = false
	}
}
