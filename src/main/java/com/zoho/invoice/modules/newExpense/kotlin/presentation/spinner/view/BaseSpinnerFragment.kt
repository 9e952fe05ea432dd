/*
 * Base bottom sheet for picking one entry from a list. It reads SpinnerProps from its arguments
 * into the subclass's view model, builds the toolbar, search bar, empty state and list, then
 * starts collecting view model state before calling loadData. Search text goes to the view model,
 * and filteredList comes back through state. Picking an entry updates the view model, publishes
 * the current props as the "expenseSpinner" fragment result on the activity and dismisses the
 * sheet. Subclasses supply the view model and can react to the add action through
 * onEntitySelected.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.common.CustomSearchLayout
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.BaseSpinnerViewModel
import com.zoho.zsm.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.databinding.SpinnerSheetBinding
import ui.spinner.SpinnerListAdapter

abstract class BaseSpinnerFragment : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that run after the view is
     * gone see null and do nothing.
     */
    private var binding: SpinnerSheetBinding? = null
    private var adapter: SpinnerListAdapter? = null

    protected var searchEnabled = true

    abstract fun getViewModel(): BaseSpinnerViewModel

    final override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val viewBinding =
            SpinnerSheetBinding.inflate(inflater, container, false).also { binding = it }
        return viewBinding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spinnerProps = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("expenseSpinnerProps", SpinnerProps::class.java)
            } else {
                args.getSerializable("expenseSpinnerProps") as? SpinnerProps
            }
        }

        // Without props the sheet asks to be dismissed, but the setup below still runs; blocks
        // that read spinnerProps skip through their null checks.
        if (spinnerProps == null) {
            dismiss()
        } else {
            getViewModel().state.update { it.copy(spinnerProps = spinnerProps) }
        }

        binding?.let { ui ->
            ViewCompat.setBackgroundTintList(
                ui.root,
                ContextCompat.getColorStateList(
                    mActivity,
                    R.color.zb_expense_toolbar
                )
            )
        }

        binding?.let { ui ->
            ui.toolbarLayout.titleView.text = getViewModel().getTitle(mActivity)
        }

        binding?.let { ui ->
            val searchView = ui.searchLayout

            searchView.apply {
                hideBarcodeScanner()
                isSearchSuppressed = true

                // Read after the update above, so this snapshot already holds the props taken from
                // the arguments.
                val state = getViewModel().state.value
                val spinnerUiState = state.spinnerProps

                spinnerUiState?.let { config ->
                    setCreateNewItemVisible(config.canShowAdd)

                    // The add action passes the props' entity string to onEntitySelected, which
                    // does nothing unless a subclass overrides it.
                    if (config.canShowAdd) {
                        setAddClickListener { onEntitySelected(config.entity) }
                    }
                }
            }
        }

        binding?.let {
            it.emptyTextLayout.imageView.setImageDrawable(
                ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state)
            )
            it.emptyTextLayout.textView.text = getString(R.string.no_result_found)
        }

        val state = getViewModel().state.value

        binding?.let {
            val recyclerView = it.spinnerRecyclerView
            recyclerView.layoutManager = LinearLayoutManager(mActivity)

            // The adapter is seeded with the selected entry from the snapshot. The click handler
            // reads state again after onEntrySelected, so the published props reflect whatever
            // that call stored.
            adapter = SpinnerListAdapter(state.spinnerProps?.selectedEntry) { entry ->
                getViewModel().onEntrySelected(entry)
                // The pick goes back to whoever listens for "expenseSpinner" on the activity.
                getViewModel().state.value.spinnerProps?.let { props ->
                    mActivity.supportFragmentManager.setFragmentResult("expenseSpinner", bundleOf("expenseSpinnerProps" to props))
                }
                dismiss()
            }
            recyclerView.adapter = adapter
        }

        binding?.let {
            it.toolbarLayout.actionView.setOnClickListener {
                dismiss()
            }
            it.searchLayout.setSearchListener({ newText ->
                getViewModel().setSearchText(newText)
            }, false)
        }

        val uiState = getViewModel().state
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                observeState(uiState, { it.apiState.isLoading }) { isLoading ->
                    binding?.progressBar?.root?.isVisible = isLoading
                }
            }
            launch {
                observeState(uiState, { it.filteredList }) { list ->
                    adapter?.setList(list)
                    binding?.let { ui ->
                        ui.emptyTextLayout.root.isVisible = list.isEmpty()
                        ui.spinnerRecyclerView.isVisible = list.isNotEmpty()
                        // After each new list, the sheet scrolls to the selected id if the adapter
                        // finds it. An index of -1, or a null adapter, means no scroll.
                        uiState.value.spinnerProps?.selectedId?.let { id ->
                            val position = adapter?.getIndex(id) ?: -1
                            if (position != -1) {
                                // Posted rather than run now, so the scroll starts after the list
                                // update in progress has been handled by the view.
                                ui.spinnerRecyclerView.post(
                                    SmoothScrollRunnable(ui.spinnerRecyclerView, position)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Called last, once the view, adapter and collectors are all set up.
        getViewModel().loadData()
    }

    open fun onEntitySelected(entity: String) {}

    /** Collects distinct, non-null values selected from [state]. */
    private suspend fun <T, V : Any> observeState(
        state: StateFlow<T>,
        selector: (T) -> V?,
        action: (V) -> Unit,
    ) {
        // The selector runs on every state emission, but action fires only when the selected value
        // changes and is not null. For example, selected values null, x, null, x call action with
        // x twice, since each value differs from the one before it.
        state.map { selector(it) }
            .distinctUntilChanged()
            .filterNotNull()
            .collectLatest { action(it) }
    }
}
