/*
 * On click, puts the unformatted balance from the fragment arguments into the balance edit text,
 * so one tap enters the full amount.
 */
package com.zoho.invoice.ui.retainersCredits

import android.view.View

import com.zoho.finance.views.RobotoRegularEditText

class BalanceClickListener(
    private val balanceView: RobotoRegularEditText?,
    private val fragment: CurrentBranchCreditsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val robotoRegularEditText = balanceView
        if (robotoRegularEditText != null) {
            // The double is shown through toString, so a balance of 1500 appears as 1500.0.
            robotoRegularEditText.setText(fragment.arguments?.getDouble("balance_unformatted", 0.0).toString())
        }
    }
}
