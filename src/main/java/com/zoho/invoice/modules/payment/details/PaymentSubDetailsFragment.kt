/*
 * Shows one payment read from the "payments" argument: title and amount labels, retainer details,
 * custom fields, approvers, and a child list of its invoices or bills. onViewCreated does all the
 * wiring. It binds the payment, picks labels from its module, renders custom fields, and stores
 * the list in a fragment-scoped view model before mounting a DetailsSubModuleFragment. It then
 * attaches click listeners built around this fragment. Two ItemDetailsViewModel instances coexist:
 * viewModel is shared with the activity and gets refresh events, while detailsViewModel belongs to
 * this fragment and its live data drives PaymentSubDetailsRefreshCallback.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.stripe.android.paymentsheet.ui.EInvoiceHeaderCollapseListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DetailsActionClickListener
import com.zoho.invoice.handler.dialog.IrnAndExchangeRateClickListener
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.invoice.util.hasItems
import com.zoho.invoice.util.StringUtils.isValidAmount
import com.zoho.invoice.util.serializable
import com.zoho.zsm.R
import customfields.CustomFieldsHelper
import app.databinding.ApprovalHistoryBinding
import dialog.BundleKeys
import paymentviewmodel.ItemDetailsViewModel

class PaymentSubDetailsFragment :
    BaseFragment(),
    CustomFieldsHelper.CustomFieldListener {

    /**
     * Set in onCreateView; touching it earlier throws.
     */
    lateinit var binding: ApprovalHistoryBinding
    /**
     * Stays null when the fragment has no arguments, and every later use goes through safe calls.
     */
    var paymentDetails: PaymentDetails? = null
    private var customFieldAdapter : CustomFieldsHelper? = null
    /**
     * Null until onViewCreated, so eventViewModel also returns null before then.
     */
    private var detailsViewModel: ItemDetailsViewModel? = null

    /** The view model whose details live data carries this screen's events. */
    val eventViewModel: ItemDetailsViewModel? get() = detailsViewModel
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * its events.
     */
    val viewModel: ItemDetailsViewModel by viewModels({getMActivity()})

    fun handleNetworkError(errorCode: Int, message: String?) {
        getMActivity().handleNetworkError(errorCode, message)
    }
    /**
     * Registered as a property initializer because the activity result API needs registration
     * before the fragment is created. Only RESULT_OK with is_changes_made set to true sends
     * refresh_details.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            if (result.data?.getBooleanExtra("is_changes_made", false) == true) {
                viewModel.sendEvent("refresh_details", "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 40 refreshes the custom fields both here and after a permission result;
        // other codes only reach super.
        if(requestCode == 40)
            customFieldAdapter?.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_sub_details, container, false)
        return binding.root
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The refresh runs before super is called.
        if(requestCode == 40)
            customFieldAdapter?.refresh()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for bottom padding from the navigation bar and display cutout insets.
        binding.root.applyInsetsPadding(
            types = intArrayOf(
                WindowInsetsCompat.Type.navigationBars()
                    or WindowInsetsCompat.Type.displayCutout()
            ),
            bottom = true
        )
        // ViewModelProvider(this) scopes this instance to the fragment, separate from the
        // activity-scoped viewModel of the same class.
        detailsViewModel = ViewModelProvider(this).get(ItemDetailsViewModel::class.java)
        paymentDetails = if (arguments != null) {
            requireArguments().serializable("payments")
        } else {
            null
        }
        binding.paymentDetails = paymentDetails

        // A null module makes equals false. So only "payments_received" gets the invoice title,
        // and anything else, null included, gets the bill title.
        val title = if (paymentDetails?.module.equals("payments_received")) {
            getString(R.string.zohoinvoice_android_common_invoices_details)
        } else {
            getString(R.string.bill_details_title)
        }
        binding.approvalFooter.titleLayout.titleText.text = title
        binding.approvalFooter.titleLayout.amountLabel.text = getString(R.string.payment_links_amount_label)
        // The retainer labels are set only when rendaRo exists. The unused amount label is shown
        // only if isValidAmount accepts unused_amount.
        if (paymentDetails?.rendaRo != null) {
            binding.approvalFooter.retainerSection.retainerLabel.text =
                getString(R.string.zb_common_retainer_invoice)
            if (isValidAmount(paymentDetails?.unused_amount, true)) {
                binding.approvalFooter.retainerSection.unusedAmountLabel.text =
                    getString(R.string.zb_unused_amount)
                binding.approvalFooter.retainerSection.unusedAmountLabel.visibility = View.VISIBLE
            } else {
                binding.approvalFooter.retainerSection.unusedAmountLabel.visibility = View.GONE
            }
        }
        // Elvis binds tighter than >, so a null list counts as size 0 and no helper is created.
        if (paymentDetails?.custom_fields?.size ?: 0 > 0) {
            customFieldAdapter = CustomFieldsHelper(
                paymentDetails!!.custom_fields!!, binding.approvalFooter.customFieldsContainer,this
            )
            customFieldAdapter?.listener = this
            customFieldAdapter!!.render()
        }
        if (paymentDetails != null) {
            if (paymentDetails?.invoices?.hasItems() == true || paymentDetails?.bills?.hasItems() == true) {
                // Pops everything up to and including the tagged entry, so a recreated view does
                // not stack a second list fragment over an earlier one.
                childFragmentManager.popBackStackImmediate(
                    BundleKeys.BACK_STACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                val fragmentTransaction = childFragmentManager.beginTransaction()
                val args = Bundle()
                // The module decides which list is stored and which type the sub module fragment
                // reads; the type string must match the key used in updateList.
                if (paymentDetails?.module == "payments_received") {
                    detailsViewModel?.updateList("payment_associated_invoices", paymentDetails?.invoices)
                    args.putSerializable("type", "payment_associated_invoices")
                } else {
                    detailsViewModel?.updateList("payment_associated_bills", paymentDetails?.bills)
                    args.putSerializable("type", "payment_associated_bills")
                }
                val baseFragment = DetailsSubModuleFragment().apply {
                    arguments = args
                }
                fragmentTransaction.add(R.id.transaction_list, baseFragment).addToBackStack(BundleKeys.BACK_STACK_TAG).commit()
                // The rendaRo section appears only when a list was mounted and rendaRo is
                // non-null.
                if (paymentDetails?.rendaRo != null)
                    binding.approvalFooter.rendaRoSection.visibility = View.VISIBLE
            }
        }
        // Approvers are set only when the list is non-null.
        paymentDetails?.approvers_list?.let { approvers ->
            binding.approvalHistoryLayout.setApprovers(approvers)
        }


        binding.approvalFooter.actionRow.actionButton.setOnClickListener(
            DetailsActionClickListener(this,1)
        )
        binding.approvalHistoryLayout.setOnClickListener(
            IrnAndExchangeRateClickListener(this,1)
        )
        binding.approvalHeader.expandButton.setOnClickListener(
            PaymentDetailsClickListener(0,this)
        )
        binding.approvalHeader.toggleButton.setOnClickListener(
            ApprovalAndContinueClickListener(this,0)
        )
        binding.approvalHeader.collapseButton.setOnClickListener(
            EInvoiceHeaderCollapseListener(this,2)
        )
        binding.approvalFooter.viewAllSection.viewAllButton.setOnClickListener(
            PaymentSubDetailsClickListener(this, 0)
        )
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed; it watches
        // the fragment-scoped model, not viewModel.
        detailsViewModel?.detailsLiveData?.observe(viewLifecycleOwner, PaymentSubDetailsRefreshCallback(this))
    }
}
