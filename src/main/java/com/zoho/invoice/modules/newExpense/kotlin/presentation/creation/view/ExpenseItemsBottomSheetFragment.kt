/*
 * Shows the expense's line items in a bottom-sheet list driven by ExpenseItemsViewModel.
 * onCreateView inflates and binds the layout. onViewCreated builds the adapter, starts
 * ExpenseItemsUiStateObserver in the view lifecycle scope, passes the arguments to the view model
 * and attaches the sheet behaviour. The observer writes through this fragment's binding and
 * adapter fields, so both are read only with safe calls, since binding is cleared in
 * onDestroyView.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import adapters.CurrencySymbolAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExpenseItemPreviewClick
import androidx.compose.material.ExpenseItemPreviewLongClick
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ExpenseItemsBottomSheetBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpenseItemsBottomSheetFragment : Hilt_ExpenseItemsBottomSheetFragment() {

    val viewModel: ExpenseItemsViewModel by viewModels()
    var binding: ExpenseItemsBottomSheetBinding? = null
    var adapter: CurrencySymbolAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.expense_items_bottom_sheet, container, false)
        binding = ExpenseItemsBottomSheetBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding when the view is destroyed stops the fragment from holding that
        // view hierarchy beyond its lifecycle.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.expenseItemsRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = CurrencySymbolAdapter(
                ExpenseItemPreviewClick(3),
                ExpenseItemPreviewLongClick(1),
                viewModel.repository.preViewTaxList(),
                true
            )
            // Inside apply, adapter is the RecyclerView's own property, so this copies the new
            // adapter into the fragment field that the observer updates.
            this@ExpenseItemsBottomSheetFragment.adapter = this.adapter as? CurrencySymbolAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observeUIState(this)
        }
        arguments?.let { viewModel.loadArguments(it) }

        // The inflated view's parent is taken as the sheet, and BottomSheetBehavior.from throws if
        // that view has no bottom sheet behavior.
        val sheet = view.parent as View
        val behaviour = BottomSheetBehavior.from(sheet)

        behaviour.addBottomSheetCallback(CollapseOnHideCallback(behaviour))
        view.post(BottomSheetResizer(this))
    }
    private val observeUIState = ExpenseItemsUiStateObserver(this)
}
