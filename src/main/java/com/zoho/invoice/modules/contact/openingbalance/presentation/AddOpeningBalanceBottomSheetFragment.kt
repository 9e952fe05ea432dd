package com.zoho.invoice.modules.contact.openingbalance.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.ActivityPrefsUtil
import androidx.compose.runtime.AddressComposables
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.AddOpeningBalanceBinding
import com.zoho.apptics.appupdates.AppUpdateDismissClickListener
import com.zoho.apptics.appupdates.AppUpdateDispatchClickListener
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The opening balance of a contact: entered (per branch, with an exchange rate for a foreign
 * currency contact) or, once entered, shown with what is outstanding and the write-off action.
 * The parent learns through the "opening_balance_response" result whether a balance was updated or
 * one is to be written off.
 */
@AndroidEntryPoint
class AddOpeningBalanceBottomSheetFragment : BaseBottomSheetFragment() {

    var binding: AddOpeningBalanceBinding? = null

    @get:JvmName("viewModelValue")
    // No Hilt code generation in this build: the view model comes from the Hilt activity's factory.
    private val viewModel: AddOpeningBalanceViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun getViewModel(): AddOpeningBalanceViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheetBinding = AddOpeningBalanceBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(arguments)
        // A contact in another currency than the organisation's enters its balance with a rate.
        val currencyId = viewModel.currencyId
        val isForeignCurrency = !currencyId.isNullOrEmpty() && currencyId != PreferenceUtil.getBaseCurrencyId(mActivity)
        binding?.exchangeRateLayout?.visibility = if (isForeignCurrency) View.VISIBLE else View.GONE
        binding?.closeButton?.setOnClickListener(AppUpdateDismissClickListener(this, 1))
        binding?.saveButton?.setOnClickListener(AppUpdateDispatchClickListener(this, 1))

        val balancesCollector = AddressComposables(this, 1)
        val updateCollector = ActivityPrefsUtil(this, 2)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openingBalances.collect { balancesCollector(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateResult.collect { updateCollector(it) }
        }
        if (savedInstanceState == null) viewModel.getOpeningBalances()
    }

    fun showProgress(isLoading: Boolean) {
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.contentLayout?.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /** The parent opens the write-off sheet of this balance. */
    fun writeOffOpeningBalance(openingBalanceId: String?) {
        parentFragmentManager.setFragmentResult(
            "opening_balance_response",
            bundleOf("opening_balance_write_off" to true, "opening_balance_id" to openingBalanceId)
        )
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
