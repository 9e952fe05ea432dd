/*
 * Shows a bottom sheet of transporters that can be searched, added to and edited, and that returns
 * the chosen one to the parent fragment manager. Transporters are fetched once with an empty query
 * and again for each search, always with the preselected id. A TransporterDisplayCollector draws
 * the results while the fragment is STARTED. Tapping a row or the add button opens
 * AddOrEditTransportersActivity through `editLauncher`, and TransporterSelectionResultCallback
 * receives its result. `onTransporterUpdated` posts `transporter_results` and dismisses the sheet.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.AddOrEditTransportersActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel
import com.zoho.zsm.R
import app.databinding.TransporterListSheetBinding
import callbacks.TransporterListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TransporterListBottomSheetFragment : HiltFragmentBase(), TransporterListener {
    private val viewModel: TransporterViewModel by viewModels<TransporterViewModel>()
    /**
     * Internal so TransporterDisplayCollector can reach the views; null before `onCreateView` and
     * after `onDestroyView`.
     */
    internal var binding: TransporterListSheetBinding? = null
    /**
     * Taken from the `selected_transporter_id` argument and sent with every fetch and to the
     * adapter; the adapter gets "" when it is null.
     */
    internal var selectedTransporterId: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Registered in a property initializer, while the fragment is being built, because the
     * Activity Result API allows registration only before the fragment is created.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TransporterSelectionResultCallback(this))


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = TransporterListSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, binding?.toolbarBinding?.filterCard, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the sheet, so it closes only through the
        // close-icon listener or `onTransporterUpdated`.
        isCancelable = false

        selectedTransporterId = arguments?.getString("selected_transporter_id")

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.setHasFixedSize(true)

        binding?.toolbarBinding?.titleView?.text = mActivity.getString(R.string.zb_manage_transporters)
        binding?.toolbarBinding?.closeIcon?.setOnClickListener(TransporterListDismissListener(this))

        binding?.searchLayout?.setAddClickListener { launchTransporterEditor(true, null) }
        binding?.searchLayout?.apply {
            setSearchListener({ searchText ->
                viewModel.fetchTransporters(searchText, selectedTransporterId)
            }, true)
            hideBarcodeScanner()
            setCreateNewItemVisible(true)
        }

        // Loads with an empty query; later fetches come only from the search listener.
        viewModel.fetchTransporters("", selectedTransporterId)
        lifecycleScope.launch {
            updateDisplay(this@TransporterListBottomSheetFragment)
        }
    }

    private suspend fun updateDisplay(lifecycleOwner: LifecycleOwner) =
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Collection restarts each time the fragment returns to STARTED, and a new collector
            // is created each time.
            viewModel.transporterState.collect(TransporterDisplayCollector(this@TransporterListBottomSheetFragment))
        }


    /**
     * For a new transporter only the flag is sent; for an edit, the name, registration id and id
     * are added, each null when `details` is null.
     */
    fun launchTransporterEditor(isNew: Boolean, details: TransportersDetails?) {
        val intent = Intent(mActivity, AddOrEditTransportersActivity::class.java).apply {
            putExtra("is_add_transporter", isNew)
            if (!isNew) {
                putExtra("transporter_name", details?.transporterName)
                putExtra("transporter_registration_id", details?.transporterRegistrationID)
                putExtra("transporter_id", details?.transporterID)
            }
        }
        editLauncher.launch(intent)
    }

    /**
     * Tapping a row opens the editor for that transporter and does not return it directly.
     */
    override fun onTransporterSelected(details: TransportersDetails?) {
        launchTransporterEditor(false, details)
    }

    /**
     * Posts the transporter's id and name under `transporter_results` to the parent fragment
     * manager, then closes the sheet.
     */
    override fun onTransporterUpdated(transportersDetails: TransportersDetails) {
        val bundle = bundleOf(
            Pair("selected_transporter_id", transportersDetails.transporterID),
            Pair("selected_transporter_name", transportersDetails.transporterName)
        )
        parentFragmentManager.setFragmentResult("transporter_results", bundle)
        dismiss()
    }
}
