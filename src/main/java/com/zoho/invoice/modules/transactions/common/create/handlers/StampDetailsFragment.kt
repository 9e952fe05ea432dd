/*
 * Bottom sheet that shows e-invoice stamp counts. The view is inflated from a two-line summary
 * layout. onViewCreated then reads the free and paid counts from the arguments and writes a fixed
 * header, the free count as the title and the paid count as the value.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import app.databinding.TwoLineSummaryBinding

/**
 * Shows the e-invoice stamp counts passed in the arguments.
 */
class StampDetailsFragment : BaseBottomSheetFragment() {

    var binding: TwoLineSummaryBinding? = null
    var freeStamps = 0
    var paidStamps = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TwoLineSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = this.arguments
        // Without arguments both counts stay 0, and a bundle that lacks a key also yields 0, the
        // Bundle.getInt default.
        if (bundle != null){
            freeStamps  = bundle.getInt("free_stamps")
            paidStamps  = bundle.getInt("paid_stamps")
        }

        binding?.txtTransactionDetailsHeader?.let {
            it.text = getString(R.string.mx_einvoice_stamp_count)
        }
        binding?.txtTransactionDetailsTitle?.let {
            it.text = freeStamps.toString()
        }

        binding?.txtTransactionDetailsValue?.let {
            it.text = paidStamps.toString()
        }
    }

}
