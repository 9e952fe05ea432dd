/*
 * Shows the online payment gateway list fragment as the activity's whole content.
 */
package com.zoho.invoice.modules.paymentgateways.ui.list

import android.os.Bundle
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import dagger.hilt.android.AndroidEntryPoint

/** The organisation's online payment gateways (settings), hosted full screen. */
@AndroidEntryPoint
class OnlinePaymentGatewayListActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate, which builds the window from it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // one here would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = OnlinePaymentGatewayListFragment()
            // The launch extras become the fragment's arguments, or an empty bundle when there are
            // none.
            fragment.arguments = intent?.extras ?: Bundle()
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
