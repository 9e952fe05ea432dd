/*
 * Shows a bottom sheet listing the addresses for the type passed in the arguments
 * ("dispatcher_type" or "ship_to_type") and lets the user pick, edit, delete or add one. Picks and
 * deletions go back to the parent fragment manager under "address_result", with an
 * "address_action" key saying which happened. Adding and editing open AddOrEditAddressActivity
 * through a result launcher, and a RESULT_OK reply makes the view model refresh. onViewCreated
 * asks the view model to load, then starts two coroutines tied to the view's lifecycle: one
 * redraws from uiState, the other reacts to delete events.
 */
package com.zoho.invoice.address.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.address.activity.AddOrEditAddressActivity
import com.zoho.invoice.address.viewmodel.AddressEvent
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.address.AddressListAdapter
import app.address.AddressSelectionListener
import databinding.AddressBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewAddressBottomSheetFragment : BaseBottomSheetFragment(), AddressSelectionListener {

    // 1. INITIALIZE VIEWMODEL
    private val viewModel: AddressViewModel by viewModels()

    /**
     * This is kept on the fragment instance, not the binding, so a recreated view can show the
     * last list at once. It stays null until the first non-empty state arrives.
     */
    private var adapter: AddressListAdapter? = null
   /**
    * This is registered in a property initializer, which puts it before the fragment starts, as
    * the Activity Result API requires. Only RESULT_OK triggers a refresh, so a cancelled add or
    * edit leaves the list as it is.
    */
   private val addressLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.refreshAddresses(selectedAddressId)
                }
            }
        }

    /**
     * addressId is stored as given, even when null. The sheet dismisses right after posting the
     * result, so the parent handles the pick.
     */
    override fun onAddressSelected(addressId: String?) {
        val resultBundle = Bundle().apply {
            putString("selected_address", addressId)
            putString("address_action", "address_selected")
            putString("address_type", addressType)
        }
        parentFragmentManager.setFragmentResult("address_result", resultBundle)
        dismiss()
    }

    /**
     * Passing false as isAdd makes launchAddressActivity also send the current selection as the
     * default address id.
     */
    override fun onEditAddressClicked(addressId: String?) {
        launchAddressActivity(addressId, false)
    }

    /**
     * The current selection goes along with the delete. The outcome comes back as an
     * AddressDeleted event in collectAddressEvents, not as a return value.
     */
    override fun onDeleteAddress(addressId: String?) {
        viewModel.deleteAddress(addressId, selectedAddressId)
    }



    /**
     * This is null outside the onCreateView to onDestroyView window, which is why every access
     * uses a safe call.
     */
    private var binding: AddressBottomSheetBinding? = null
    /**
     * This is read again from the arguments on each onViewCreated, and cleared when the selected
     * address is deleted.
     */
    private var selectedAddressId: String? = null
    private var addressType: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding destroyed views while it
        // outlives them.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val d = dialog as? BottomSheetDialog
        // Forcing the sheet to expand on every resume makes it open at full height instead of
        // peeking.
        d?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.titleBinding?.filterCard, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addressType = arguments?.getString("address_type")
        selectedAddressId = arguments?.getString("selected_address")

        // Before any data has loaded, an InitialAddressAdapter is shown. After that, the last
        // built AddressListAdapter is reused.
        if (adapter == null) {
            binding?.recyclerView?.adapter = InitialAddressAdapter(this)
        } else {
            binding?.recyclerView?.adapter = adapter
        }

        // Any type other than the two known ones gives an empty title.
        val titleText = when (addressType) {
            "dispatcher_type" -> mActivity.getString(R.string.dispatch_from_label)
            "ship_to_type" -> getString(R.string.ship_to_label)
            else -> ""
        }
        binding?.titleBinding?.titleView?.text = titleText

        setListener()

        binding?.searchLayout?.setCreateNewItemVisible(true)
        binding?.searchLayout?.hideBarcodeScanner()

        binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)

        // 2. LOAD DATA INITIALLY
        viewModel.loadAddresses(selectedAddressId)

        // Collection starts after the load request. uiState is a StateFlow, so the first collected
        // value is the current state, and nothing emitted earlier is lost.
        updateDisplay()
    }

    private fun setListener() {
        binding?.titleBinding?.closeIcon?.setOnClickListener {
            dismiss()
        }

        binding?.searchLayout?.setAddClickListener(::onNewAddressClicked)

        binding?.searchLayout?.setSearchListener(::getAddressSearchListener, true)
    }

    private fun onNewAddressClicked() {
        launchAddressActivity(null, true)
    }

    /**
     * A null query is sent as "", and the sheet is expanded so results aren't hidden under a
     * half-open sheet.
     */
    private fun getAddressSearchListener(input: String?) {
        val d = dialog as? BottomSheetDialog
        d?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.searchAddresses(input ?: "")
    }

    private fun updateDisplay() {
        // Each collect runs as its own child coroutine because neither finishes. Run one after the
        // other, the second would never start. Both are cancelled with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { collectAddressState() }
            launch { collectAddressEvents() }
        }
    }

    private suspend fun collectAddressState() {
        viewModel.uiState.asStateFlow().collect { state ->

            // 1. Show/Hide Progress Bar (Using nested ID)
            val isLoading = state.status.isLoading
            // While loading, the progress view replaces the whole content layout.
            binding?.progressBinding?.root?.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.parentLayout?.visibility = if (isLoading) View.GONE else View.VISIBLE

            // 2. Successful List Load
            if (!state.addresses.isNullOrEmpty()) {
                // A new adapter is built on every non-empty emission, using selectedAddressId as
                // it stands at that moment. The two flags are true only for their matching address
                // type.
                val newAdapter = AddressListAdapter(
                    mActivity,
                    state.addresses,
                    this@NewAddressBottomSheetFragment,
                    selectedAddressId,
                    addressType == "dispatcher_type",
                    addressType == "ship_to_type"
                )
                adapter = newAdapter
                binding?.recyclerView?.adapter = newAdapter

                // Update Empty View (Using nested ID)
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.emptyTextBinding?.root?.visibility = View.GONE
            } else {
                // Show Empty State (Using nested IDs)
                binding?.recyclerView?.visibility = View.GONE
                // A null or empty list shows the empty-state image and a "no result" text in place
                // of the list.
                binding?.emptyTextBinding?.root?.visibility = View.VISIBLE
                binding?.emptyTextBinding?.image?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_zb_common_empty_state))
                binding?.emptyTextBinding?.text?.text = getString(R.string.no_result_found)
            }

            // 3. Error Handling
            state.status.errorState?.message?.let { msg ->
                DialogUtils.showDialogWithPlaceholder(
                    mActivity,
                    "",
                    msg,
                    R.string.zohoinvoice_android_common_ok,
                    DialogInterface.OnClickListener { _, _ -> },
                    false
                )
            }
        }
    }

    private suspend fun collectAddressEvents() {
        // Only AddressDeleted is handled; any other event from this flow is ignored.
        viewModel.selectedMonth.collect { event ->
            when (event) {
                is AddressEvent.AddressDeleted -> {
                    // 1. Show Success Toast
                    val msg = viewModel.uiState.value.status.toastMessage
                    if (msg != null) {
                        context?.let { InvoiceUtil.showToast(it, msg) }
                    }

                    // 2. Notify Parent
                    val bundle = Bundle()
                    bundle.putString("address_type", addressType)
                    bundle.putString("deleted_address_id", event.deletedAddressID)
                    bundle.putString("address_action", "address_deleted")
                    // The parent gets the deleted id so it can drop that address if it holds it.
                    parentFragmentManager.setFragmentResult("address_result", bundle)

                    // 3. Selection Logic
                    if (event.deletedAddressID == selectedAddressId) {
                        selectedAddressId = null
                    }

                    // 4. Refresh
                    viewModel.refreshAddresses(selectedAddressId)
                }
            }
        }
    }
    private fun launchAddressActivity(addressId: String?, isAdd: Boolean) {
        val intent = Intent(mActivity, AddOrEditAddressActivity::class.java).apply {
            putExtra("is_add_address", isAdd)
            putExtra("address_type", addressType)
            // For an add, no address ids are sent, so the activity starts empty.
            if (!isAdd) {
                putExtra("selected_address", addressId)
                putExtra("default_address_id", selectedAddressId)
            }
        }
        addressLauncher.launch(intent)
    }
}
