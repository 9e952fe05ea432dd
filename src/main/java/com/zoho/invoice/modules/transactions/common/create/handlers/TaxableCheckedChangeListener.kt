package com.zoho.invoice.modules.transactions.common.create.handlers

import android.view.View
import android.widget.RadioGroup
import com.zoho.finance.util.Version
import com.zoho.zsm.R

/**
 * The taxable / non-taxable choice of the contact tax sheet: a taxable contact picks a tax rate, a non-taxable one
 * an exemption reason (and, in the US and Canada, the tax authority).
 */
class TaxableCheckedChangeListener(private val fragment: CreateHandlerFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val isTaxable = checkedId == R.id.taxable_button
        fragment.isTaxable = isTaxable
        fragment.taxRateBinding?.taxRateContainer?.visibility = if (isTaxable) View.VISIBLE else View.GONE
        fragment.avalaraExemptionBinding?.containerLayout?.visibility = if (isTaxable) View.GONE else View.VISIBLE
        val namesAuthority = fragment.version == Version.us || fragment.version == Version.canada
        fragment.cylaRelBinding?.cylaRelContainer?.visibility = if (!isTaxable && namesAuthority) View.VISIBLE else View.GONE
    }
}
