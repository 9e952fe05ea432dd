/*
 * Opens DemoSignupBottomSheet with the given bundle as its arguments, shown through the owning
 * CreateExpenseActivity's fragment manager.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import demo.DemoSignupBottomSheet

class DemoSignupClickListener(val activity: CreateExpenseActivity, val bundle: Bundle) : View.OnClickListener {
    override fun onClick(view: View?) {
        DemoSignupBottomSheet().apply {
            arguments = bundle
            show(this@DemoSignupClickListener.activity.supportFragmentManager, "DemoSignupBottomSheet")
        }
    }
}
