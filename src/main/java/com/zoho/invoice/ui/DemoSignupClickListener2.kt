/*
 * On a click, shows a DemoSignupBottomSheet on the activity's support fragment manager, using the
 * bundle given at construction as its arguments.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import demo.DemoSignupBottomSheet

class DemoSignupClickListener2(private val activity: CreateExpenseActivity, private val bundle: Bundle) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragmentManager = activity.supportFragmentManager
        DemoSignupBottomSheet().apply {
            arguments = bundle
            show(fragmentManager, "DemoSignupBottomSheet")
        }
    }
}
