package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import demo.DemoSignupBottomSheet

/**
 * The demo footer's sign-up button of a screen (target, kind 1 an activity): opens the demo
 * sign-up sheet as the user's own request.
 */
class SignupClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = target as FragmentActivity
        DemoSignupBottomSheet().apply {
            arguments = bundleOf("isFromUserAction" to true)
            show(activity.supportFragmentManager, "DemoSignupBottomSheet")
        }
    }
}
