/*
 * Bottom sheet that inflates a two-card layout. Clicks on either card go to a
 * SheetActionClickListener built with this sheet and the value 1. The view binding is created in
 * onCreateView, used in onViewCreated and cleared in onDestroy, so any code that uses the binding
 * must run between those calls.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.common.list.SheetActionClickListener
import app.databinding.CardPairBinding

class ConfigurePaymentOptionsBottomSheet: BaseBottomSheetFragment() {

    private var binding: CardPairBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardPairBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Dropping the binding releases the view references. Every later access goes through ?.
        // and does nothing.
        binding = null
        super.onDestroy()
    }

    override val shouldApplyBottomSheetInsetsInRoot = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.secondCard?.setOnClickListener(SheetActionClickListener(this, 1))

        binding?.firstCard?.setOnClickListener(SheetActionClickListener(this, 1))
    }

}
