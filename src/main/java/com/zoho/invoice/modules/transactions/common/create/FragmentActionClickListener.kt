/*
 * Any click on the bound view opens the fragment's contact selector.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View

class FragmentActionClickListener(private val fragment: BaseTransactionsFragment) : View.OnClickListener {

    override fun onClick(v: View) = fragment.showContactSelector()
}
