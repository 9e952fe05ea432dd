/*
 * Expense details screen: it sets a theme without an action bar before super.onCreate and inflates
 * the details layout. It then shows the demo footer only in demo mode, with its signup button and
 * the footer itself wired to separate click handlers.
 */
package com.zoho.invoice.ui

import android.os.Bundle
import android.view.View
import com.zoho.invoice.modules.common.list.MultiTargetClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.SignupClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class ExpenseDetailsActivity : Hilt_ExpenseDetailsActivity() {

    public final override fun onCreate(savedInstanceState: Bundle?) {
        InvoiceUtil.getActionBarlessThemeRes(this).let { setTheme(it) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.expense_details_activity)

        // If the layout has no footer, nothing is wired; the handlers are attached even when the
        // footer is hidden.
        findViewById<View>(R.id.demo_footer_layout)?.also {
            it.visibility = if (DemoDataUtil.isDemoMode(this)) View.VISIBLE else View.GONE
            it.findViewById<View>(R.id.signupBtn).setOnClickListener(
                    SignupClickListener(this, 1)
            )
            it.setOnClickListener(MultiTargetClickListener(this, 2))
        }
    }

    companion object {
        // Read by the demo-org proceed callback ExpenseDetailsCallback.
        const val INITIAL_VALUE = 0
    }
}
