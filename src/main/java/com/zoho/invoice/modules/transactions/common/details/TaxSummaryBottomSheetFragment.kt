/*
 * Shows a tax summary in a Compose bottom sheet; onCreateView inflates the binding, and
 * onViewCreated then reads the tax list and two totals from the arguments and renders them.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.transaction.TaxSummaryDetails
import com.zoho.invoice.util.StringUtils
import app.databinding.AutoscanSheetBinding
import theme.ComposeTheme
import java.io.Serializable

class TaxSummaryBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView, so reading it before then throws because it is lateinit.
     */
    lateinit var mBinding: AutoscanSheetBinding

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AutoscanSheetBinding.inflate(inflater)
        return mBinding.root
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A missing "tax" entry, or one that is not a List, yields null, which is passed on to the
        // content as is.
        val taxList = with(StringUtils) { bundle?.getSerializableCompat<Serializable>("tax") } as? List<TaxSummaryDetails>
        // Missing totals become empty strings, not null.
        val taxTotalValue = bundle?.getString("tax_total").orEmpty()
        val taxableTotalValue = bundle?.getString("taxable_total").orEmpty()
        mBinding.composeView.setContent {
            ComposeTheme(false) {
                TaxSummaryListContent(taxList, taxableTotalValue, taxTotalValue, this).invoke(currentComposer, 0)
            }
        }
        // The behavior belongs to the parent view, and peekHeight is in pixels, so 600 covers a
        // different share of the screen on each density.
        BottomSheetBehavior.from(view.parent as View).apply {
            peekHeight = 600
            isDraggable = true
        }
    }
}
