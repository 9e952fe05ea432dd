/*
 * Shows a non-draggable, non-cancelable bottom sheet where the user searches and picks an
 * autocomplete item for the field named by the "entity" argument. onViewCreated reads the
 * arguments, sets the header title for that entity and sends each search text to
 * AutoCompleteViewModel. While the sheet is at least STARTED, it collects the view model's uiState
 * through UpdateDisplayCollector, which reads binding, isFirstLoad and the argument fields. When
 * an item is picked, onDetailsSelected posts a bundle under "auto_complete_results" to the parent
 * fragment manager and dismisses the sheet.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.AutoCompleteBottomSheetBinding
import callbacks.DetailsListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import models.AutoCompleteItem

@AndroidEntryPoint
class EWayBillAutoCompleteBottomSheet : BaseBottomSheetFragment(), DetailsListener {

    /**
     * Fragment-scoped view model; its uiState is the only source of list and loading updates.
     */
    private val viewModel: AutoCompleteViewModel by viewModels()

    /**
     * Public so UpdateDisplayCollector can reach the views; null after onDestroyView, so every
     * access goes through safe calls.
     */
    var binding: AutoCompleteBottomSheetBinding? = null
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false
    /**
     * Set to true in onViewCreated before collection starts; the collector reads it to pick the
     * full-screen loading layout and then clears it.
     */
    var isFirstLoad: Boolean = false
    /**
     * These argument values are handed to AutoCompleteAdapter by the collector; entity also
     * decides which keys the selection result carries.
     */
    var searchQuery: String? = ""
    var contactId : String? = ""
    var entity: String? = ""
    var contactName : String? = ""
    var locationId:String?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AutoCompleteBottomSheetBinding.inflate(inflater, container).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive by this
        // fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.filterHeader?.filterCard, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches do not dismiss the sheet; only the close icon or a
        // selection does.
        isCancelable = false
        searchQuery = arguments?.getString("search_query")
        entity = arguments?.getString("entity")
        contactId = arguments?.getString("contact_id")
        locationId = arguments?.getString("location_id")
        contactName = arguments?.getString("contact_name")

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@EWayBillAutoCompleteBottomSheet.context)
            setHasFixedSize(true)
        }

        // For invoice numbers with a contact name, the name becomes the subtitle and the title
        // moves to titleValue inside titleLayout; delivery and credit numbers show searchQuery as
        // the subtitle.
        val title = when (entity) {
            "invoice_number_field" -> {
                val titleText = getString(R.string.zohoinvoice_android_invoice_number)
                if (StringUtils.isNotEmpty(contactName)) {
                    showHeaderTitle(contactName)
                    binding?.filterHeader?.titleValue?.text = titleText
                    binding?.filterHeader?.titleView?.visibility = View.GONE
                    binding?.filterHeader?.titleLayout?.visibility = View.VISIBLE
                } else {
                    binding?.filterHeader?.titleView?.text = titleText

                }
                titleText
            }
            "delivery_number_field" -> {
                val titleText = getString(R.string.zohoinvoice_android_dc_number)
                showHeaderTitle(searchQuery)
                titleText
            }
            "credit_number_field" -> {
                val titleText = getString(R.string.zb_creditnotes_CNNo)
                showHeaderTitle(searchQuery)
                titleText
            }
            "customer_name_field" -> {
                getString(R.string.contacts_filter_customers)
            }
            else -> getString(R.string.zb_customer_name)
        }
        // Runs for every entity, so titleView gets this text even in the invoice branch where it
        // was hidden.
        binding?.filterHeader?.titleView?.text = title
        // Set before the collector is attached so that its first emission uses the loading layout.
        isFirstLoad = true
        binding?.filterHeader?.closeIcon?.setOnClickListener {
            dismiss()
        }
        binding?.searchLayout?.apply {
            setSearchListener({ searchText ->
                viewModel.searchAutoComplete(searchText)
            }, false)
        }
        binding?.searchLayout?.hideBarcodeScanner()
        binding?.searchLayout?.setSearchText("", true)
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the collector can receive
            // the current state again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UpdateDisplayCollector(this@EWayBillAutoCompleteBottomSheet))
            }
        }
        // If the parent is not a View, the method returns here and the drag lock and background
        // are not applied.
        val parent = view.parent as? android.view.View ?: return
        val behavior = com.google.android.material.bottomsheet.BottomSheetBehavior.from(parent)
        // Keep the sheet from being dragged down
        behavior.isDraggable = false
        parent.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.zb_common_spinner_header_bg)
        )
    }

    /**
     * The subtitle label is always the customer-name string followed by ": ", whichever entity
     * calls this; a null value is shown as empty text.
     */
    private fun showHeaderTitle(titleText: String?) {
        binding?.filterHeader?.subTitleValue?.text = titleText ?: ""
        binding?.filterHeader?.subTitleValue?.visibility = View.VISIBLE
        binding?.filterHeader?.subTitleView?.text = getString(R.string.zb_customer_name) + ": "
    }

    /**
     * Called by AutoCompleteAdapter. For example, entity "invoice_number_field" with item id "42"
     * yields {transaction_id=42, entity=invoice_number_field}; only the customer entity carries
     * contact_id and contact_name.
     */
    override fun onDetailsSelected(autoCompleteObj: AutoCompleteItem) {
        val entityResult = bundleOf().apply {
            if (entity == "customer_name_field") {
                putString("contact_id", autoCompleteObj.id)
                putString("contact_name", autoCompleteObj.name)
            } else {
                putString("transaction_id", autoCompleteObj.id)
            }
            putString("entity", entity)
        }

        // The listener in the parent fragment manager must use this same key.
        parentFragmentManager.setFragmentResult("auto_complete_results", entityResult)
        dismiss()
    }
}
