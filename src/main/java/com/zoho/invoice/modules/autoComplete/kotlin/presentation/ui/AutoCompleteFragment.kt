/*
 * Shows a searchable picker whose configuration arrives as AutoCompleteProps in the fragment
 * arguments. Missing props dismiss the fragment; otherwise they are copied into the view model's
 * uiState before any view setup reads them. Typed queries go through the search layout to
 * AutoCompleteViewModel.getAutoCompleteData, and four collectors render separate slices of uiState
 * while the view is at least STARTED. Tapping a row writes selectedResult into uiState. Its
 * collector then posts the updated props as a fragment result under "auto_complete_spinner" and
 * dismisses.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import autocomplete.AutoCompleteData
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.AutoCompleteFragmentBinding
import uistate.AutoCompleteUiState
import adapters.AutoCompleteAdapter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AutoCompleteFragment : HiltAutoCompleteFragmentBase() {

    private val viewModel: AutoCompleteViewModel by viewModels()
    /**
     * Set to null in onDestroyView, so code that can run after the view is gone reaches it through
     * safe calls.
     */
    private var binding: AutoCompleteFragmentBinding? = null

    private var adapter: AutoCompleteAdapter? = null

    /**
     * Stays true until the first showLoader call has toggled the full-screen progress layout;
     * after that, loading is shown in the search field instead.
     */
    private var initialLoad = true

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false

    /**
     * Registered as a property initializer, which is early enough for registerForActivityResult.
     * It is not private, so other code can launch through it.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // A contact added from the module shows up once the current text is searched again.
        if (result.resultCode == Activity.RESULT_OK) {
            // Repeats the search with the current text so the refreshed results come from the view
            // model.
            viewModel.getAutoCompleteData(binding?.searchLayout?.searchText.orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AutoCompleteFragmentBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail, because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getSerializable overload. Older versions use a safe cast,
        // so a value of another type becomes null and takes the dismiss path.
        val properties = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("auto_complete_props", AutoCompleteProps::class.java)
            } else {
                arguments.getSerializable("auto_complete_props") as? AutoCompleteProps
            }
        }

        // In case of null
        if (properties == null) {
            // Dismiss
            dismiss()
        } else {
            // This must come before the blocks below, because they read props back from
            // uiState.value.
            viewModel.uiState.update { it.copy(props = properties) }
            // A preselected result is wrapped as a one-element AutoCompleteData and passed to
            // setEvent.
            properties.selectedResult?.let { selectedResult ->
                viewModel.setEvent(AutoCompleteData(listOf(selectedResult)))
            }
        }

        binding?.let { binding ->
            // Toolbar background
            val toolBarBg = viewModel.uiState.value.props?.toolBarBgRes ?: R.color.zb_filter_header_bg

            // The root is tinted with the props colour, or the default filter header colour when
            // props give none.
            ViewCompat.setBackgroundTintList(binding.root, ContextCompat.getColorStateList(mActivity, toolBarBg))

            // Toolbar title
            binding.toolbarLayout.txtAllContacts.text = getString(
                when (viewModel.uiState.value.props?.entity) {
                    AutoCompleteEntity.Customer -> R.string.customer
                    AutoCompleteEntity.Vendor -> R.string.vendor_title
                    AutoCompleteEntity.AccountGroupCode -> R.string.zb_banking_account_group_code
                    AutoCompleteEntity.Project -> R.string.zohoinvoice_android_common_projects
                    else -> R.string.zb_filter_label
                }
            )
        }

        // Search layout
        val uiState = viewModel.uiState.value

        binding?.searchLayout?.apply {
            hideBarcodeScanner()
            // Waits 300 ms after the last keystroke, so fast typing ends in one query rather than
            // one per character.
            setDebounceDuration(300L)

            // Hint
            uiState.props?.hint?.let { hintRes -> setHint(hintRes) }

            viewModel.uiState.value.props?.let { props ->
                setCreateNewItemVisible(props.canShowAdd)
                // Add click
                if (props.canShowAdd) {
                    // The add listener is attached only when the add action is visible.
                    setAddClickListener(AutoCompleteAction.onClick(this@AutoCompleteFragment, props).invoke)
                }
            }
        }

        // Empty view
        binding?.emptyTextLayout?.apply {
            // Empty state image
            ivEmptyImg.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_common_empty_state))

            // Empty state text
            tvEmpty.text = getString(R.string.no_result_found)
        }

        // Recycler view
        binding?.autocompleteRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity)

            // The adapter is kept in a field so updateAutoCompleteData can swap its results. Its
            // click listener only updates uiState; the selectedResult collector does the rest.
            this@AutoCompleteFragment.adapter = AutoCompleteAdapter(
                selectedResult = viewModel.uiState.value.props?.selectedResult,
                listener = { result -> viewModel.uiState.update { it.copy(selectedResult = result) } }
            )
            this.adapter = this@AutoCompleteFragment.adapter
        }

        // Close button
        binding?.toolbarLayout?.imgCancel?.setOnClickListener { dismiss() }

        // Search view
        binding?.searchLayout?.apply {
            setSearchListener(
                { query ->
                    viewModel.getAutoCompleteData(query)
                },
                false
            )
        }

        // Show states
        val uiStateFlow = viewModel.uiState

        // repeatOnLifecycle cancels these collectors when the view drops below STARTED and
        // relaunches them on return. Because StateFlow replays its current value, each relaunch
        // delivers the current slices again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { uiStateFlow.observeState({ it.data }, ::updateAutoCompleteData) }

                // Handle selected result
                launch { uiStateFlow.observeState({ it.selectedResult }, ::handleSelectedResult) }

                // Handle error if any
                launch { uiStateFlow.observeState({ it.baseState.errorState }, ::handleErrorState) }

                // Handle loader
                launch { uiStateFlow.observeState({ it.baseState.isLoading }, ::showLoader) }
            }
        }

        // Update search text
        val searchText = viewModel.uiState.value.props?.selectedResult?.text.orEmpty()
        binding?.searchLayout?.setSearchText(
            searchText,
            searchText.isEmpty()
        )
    }

    /**
     * Update auto complete data.
     * @param data [AutoCompleteData]
     */
    private fun updateAutoCompleteData(data: AutoCompleteData) {
        // Ui state
        val uiState = viewModel.uiState.value

        // List of results
        val results = data.results

        // Selected result
        val selectedResult = uiState.props?.selectedResult

        // Recycler view adapter
        adapter?.apply {
            // The whole list is replaced, so notifyDataSetChanged rebinds every row.
            this.results = results
            notifyDataSetChanged()
        }

        // Selected position
        val selectedPosition = results.indexOf(selectedResult)

        binding?.autocompleteRecyclerView?.apply {
            // indexOf gives -1 when the selection is absent or null, and 0 needs no scroll.
            // Example: a selection at index 4 posts a smooth scroll to 4, which runs after the
            // pending layout.
            if (selectedPosition > 0) post(SmoothScrollRunnable(this, selectedPosition))
        }

        val isEmpty = results.isEmpty()

        // Handle empty visibility
        binding?.emptyTextLayout?.root?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        // Exactly one of the empty view and the list is visible at a time.
        binding?.autocompleteRecyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Handle selected result.
     * @param result
     */
    private fun handleSelectedResult(result: AutoCompleteResult) {
        with(viewModel) {
            // Both assertions rely on props having been stored in onViewCreated. With null
            // arguments the fragment is dismissed instead, but the collectors are still launched.
            val entity = uiState.value.props?.entity!!
            val autoCompleteProps = uiState.value.props!!.copy(entity = entity, selectedResult = result)
            // The result is set on the activity's fragment manager, not the child manager. It
            // carries a copy of the props in which only selectedResult changes.
            mActivity.supportFragmentManager.setFragmentResult(
                "auto_complete_spinner",
                bundleOf("auto_complete_props" to autoCompleteProps)
            )
            dismiss()
        }
    }

    /**
     * Handle error state.
     * @param errorState [ErrorState]
     */
    private fun handleErrorState(errorState: ErrorState) {
        // The title is empty and a null message shows as empty text. The dialog's button handling
        // comes from DialogClickHandler.
        DialogUtils.showDialogWithPlaceholder(
            mActivity,
            "",
            errorState.message.orEmpty(),
            R.string.zohoinvoice_android_common_ok,
            DialogClickHandler.create(this@AutoCompleteFragment)
        )
    }

    /**
     * Show loader.
     * @param showLoader
     */
    private fun showLoader(showLoader: Boolean) {
        binding?.apply {
            val progressLayout = progressBar.root

            // Trace: the first call with true shows the full-screen progress and clears
            // initialLoad. The next call with false still finds the progress visible, so it hides
            // it. A later call with true only turns on the search field's loader.
            if (!initialLoad && progressLayout.visibility != View.VISIBLE) {
                searchLayout.setSearchLoading(showLoader)
            } else {
                autocompleteLayout.visibility = if (showLoader) View.GONE else View.VISIBLE
                progressLayout.visibility = if (showLoader) View.VISIBLE else View.GONE

                initialLoad = false

                searchLayout.setSearchLoading(false)
            }
        }
    }

    /**
     * Observe specific state changes from the UI state flow.
     * @param selector Picks the observed value out of [AutoCompleteUiState]
     * @param collector Handles each distinct non-null value
     */
    private suspend fun <T : Any> StateFlow<AutoCompleteUiState>.observeState(
        selector: (AutoCompleteUiState) -> T?,
        collector: (T) -> Unit,
    ) {
        // distinctUntilChanged runs before filterNotNull, so a sequence like A, null, A delivers A
        // twice. collectLatest could cancel an earlier collector call, but each collector here is
        // a plain non-suspending function that finishes first.
        this
            .map { selector(it) }
            .distinctUntilChanged() // Skip values equal to the previous one
            .filterNotNull()
            .collectLatest { collector(it) }
    }
}
