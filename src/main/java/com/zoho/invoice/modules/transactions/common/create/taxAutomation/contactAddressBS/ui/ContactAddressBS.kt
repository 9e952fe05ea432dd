/*
 * A bottom sheet that hosts a Compose address picker backed by ContactAddressViewModel. On first
 * composition it hands its arguments to the view model. UI actions either become view model events
 * or launch the address editor activity, whose OK result is handled by addAddressResultEffect. The
 * chosen address goes back to the parent as a "transaction_address" fragment result, sent either
 * from the editor result or, once the state's shouldDismiss turns true, from
 * dismissFragmentEffect. While the validation review is visible the sheet is draggable and a
 * StatusBarSheetCallback tints the status bar; otherwise dragging is off and the original colour
 * is put back.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.ContactAddressViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import theme.ComposeTheme
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AutoscanSheetBinding
import demo.DemoSignupBottomSheet
import events.ContactAddressEvent
import kotlinx.coroutines.launch
import uistate.ContactAddressUiState

@AndroidEntryPoint
class ContactAddressBS : BaseBottomSheetFragment2() {

    /**
     * Shared with the extension effects in this package: they read uiState.value as a snapshot,
     * while the screen collects it as Compose state.
     */
    val viewModel by viewModels<ContactAddressViewModel>()

    /**
     * Registered while the fragment is being constructed, as the result API requires before the
     * fragment starts; results other than RESULT_OK, or results with no data intent, are dropped.
     */
    private val addAddressResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data -> lifecycleScope.launch { addAddressResultEffect(data) } }
        }
    }

    /**
     * Public and nullable so StatusBarSheetCallback can reach the root; it is set only between
     * onCreateView and onDestroyView.
     */
    var binding: AutoscanSheetBinding? = null

    /**
     * Non-null only while the review screen is visible; the same instance is kept so it can later
     * be removed from the behavior.
     */
    private var statusBarSheetCallback: StatusBarSheetCallback? = null

    /**
     * Status bar colour captured in onViewCreated; it is restored when the review screen hides and
     * is the start colour of the slide blend.
     */
    var originalStatusBarColor = 0

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AutoscanSheetBinding.inflate(inflater, container)
        return binding?.root
    }

    /**
     * Removes the status bar callback while the view still has its sheet parent, before the base
     * teardown runs; the binding is cleared only after super.
     */
    override fun onDestroyView() {
        view?.let {
            statusBarSheetCallback?.let { cb ->
                BottomSheetBehavior.from(it.parent as View).removeBottomSheetCallback(cb)
            }
        }
        statusBarSheetCallback = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there is no dialog or window yet.
        originalStatusBarColor = dialog?.window?.statusBarColor ?: 0
        binding?.contentBS?.setContent {
            ComposeTheme.SurfaceComponent(false) {
                ContactAddressScreen(view)
            }
        }
        // The BottomSheetBehavior belongs to the container the fragment view sits in, hence
        // view.parent.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = 0
        behavior.addBottomSheetCallback(BottomSheetCollapseCallback(behavior))
        // Back presses and outside taps no longer close the sheet, so it closes only through
        // onDismiss, the error dialog's OK button or shouldDismiss.
        isCancelable = false
    }

    @Composable
    private fun ContactAddressScreen(view: View) {
        val uiState by viewModel.uiState.collectAsState()
        showDemoSignupOrContent {
            ContactAddressScreenContent(uiState, ContactAddressScreenAction())
        }
        HandleErrorDialog(uiState)
        HandleAddressValidationEffect(uiState)
        HandleReviewScreenStatusBar(uiState, view)
        // Dragging stays off except while the review screen is visible.
        if (!uiState.isValidationSheetVisible) {
            disableBottomSheetDragging(view)
        }
        // Keyed on Unit, so InitArgs is sent once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            onViewCreatedEffect()
        }
        // Keyed on shouldDismiss, so this runs when the flag changes; on true the dialog closes
        // first and then the state's selected address is reported to the parent.
        LaunchedEffect(uiState.shouldDismiss) {
            if (uiState.shouldDismiss) {
                dialog?.dismiss()
                dismissFragmentEffect(uiState)
            }
        }
    }

    @Composable
    private fun ContactAddressScreenAction() = ContactAddressScreenActions(
        onEvent = { action -> viewModel.onEvent(action) },
        onAddNewAddress = { openAddressEditor(it) },
        onDismiss = ::dismiss,
        onModifyAddress = ::openAddressEditor,
    )

    @Composable
    fun showDemoSignupOrContent(content: @Composable () -> Unit) {
        // Once the cache is non-null, the preference is not read again here, so a later change to
        // is_demo_mode is not picked up.
        val context = requireContext()
        // Demo mode is read once from the preferences and cached
        if (DemoDataUtil.demoModeCache == null) {
            DemoDataUtil.demoModeCache = context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                .getBoolean("is_demo_mode", false)
        }
        // In demo mode the signup sheet is shown once in place of the content.
        if (DemoDataUtil.demoModeCache!!) {
            LaunchedEffect(Unit) {
                // The tag check stops a second signup sheet from being stacked if the effect runs
                // again, for example after the child fragment manager restores one.
                if (childFragmentManager.findFragmentByTag("DemoSignupBottomSheet") == null) {
                    val demoSignupBottomSheet = DemoSignupBottomSheet()
                    demoSignupBottomSheet.arguments = Bundle()
                    demoSignupBottomSheet.show(childFragmentManager, "DemoSignupBottomSheet")
                }
            }
        } else {
            content()
        }
    }

    @Composable
    private fun HandleAddressValidationEffect(uiState: ContactAddressUiState) {
        // Keyed on isVerified, so the toast shows once when verification turns true instead of on
        // every state emission.
        LaunchedEffect(uiState.addressValidation?.data?.isVerified) {
            val addressValidation = uiState.addressValidation
            val data = addressValidation?.data
            if (data != null && data.isVerified) {
                InvoiceUtil.showToast(mActivity, addressValidation.message)
            }
        }
    }

    @Composable
    private fun HandleErrorDialog(uiState: ContactAddressUiState) {
        val message = uiState.selected.error.message
        // The key is a boolean, so the dialog opens when a valid message first appears but not
        // again for a different valid message; its OK button dismisses the whole sheet.
        LaunchedEffect(message != null && StringUtils.isValidString(message)) {
            val errorMessage = uiState.selected.error.message
            if (errorMessage != null && StringUtils.isValidString(errorMessage)) {
                DialogUtils.showDialogWithPlaceholder(
                    mActivity,
                    "",
                    uiState.selected.error.message ?: "",
                    R.string.zohoinvoice_android_common_ok,
                    { _, _ -> dismiss() },
                    false,
                )
            }
        }
    }

    @Composable
    private fun HandleReviewScreenStatusBar(uiState: ContactAddressUiState, view: View) {
        // Each toggle of the review flag runs this once: showing it makes the sheet draggable and
        // installs the tint callback, while hiding it restores the colour, locks dragging and
        // removes the callback.
        LaunchedEffect(uiState.isValidationSheetVisible) {
            dialog?.window?.let { window ->
                if (uiState.isValidationSheetVisible) {
                    val color = ContextCompat.getColor(mActivity, R.color.zb_org_creation_info_bg)
                    // Needed for the window to draw the status bar colour itself
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    val behavior = BottomSheetBehavior.from(view.parent as View)
                    behavior.isDraggable = true
                    statusBarSheetCallback = StatusBarSheetCallback(this@ContactAddressBS, color, window)
                    statusBarSheetCallback?.let { behavior.addBottomSheetCallback(it) }
                } else {
                    window.statusBarColor = originalStatusBarColor
                    val behavior = BottomSheetBehavior.from(view.parent as View)
                    behavior.isDraggable = false
                    statusBarSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
                    statusBarSheetCallback = null
                }
            }
        }
    }

    @Composable
    internal fun disableBottomSheetDragging(view: View) {
        // Runs on every recomposition while the review screen is hidden, so dragging stays locked
        // even after the behavior is reused.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.isDraggable = false
    }

    /**
     * Launches the editor in LineItemActivity and picks address_type from the first branch that
     * matches: a new address or dispatch type, then any existing additional addresses, then
     * billing mandated, then shipping mandated. For example, with no new address, a null type, no
     * addresses and shipping mandated, it sends "only_shipping_address" with both addresses. If no
     * branch matches, the editor still launches but gets no address_type, and the view model gets
     * no event.
     */
    fun openAddressEditor(
        state: ContactAddressUiState,
        isBillAddressMandated: Boolean = false,
        isShipAddressMandated: Boolean = false,
        isNewAddressAddition: Boolean = false,
        addressType: String? = null,
    ) {
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_contact_address")
        val contactId = state.contactId
        val billingAddress = state.billingAddress
        val shippingAddress = state.shippingAddress
        val addresses = state.addresses
        intent.putExtra("contact_id", contactId)
        intent.putExtra(
            "is_billing_address_mandated",
            arguments?.getBoolean("is_billing_address_mandated") ?: false
        )
        intent.putExtra(
            "is_tax_automation_applicable",
            arguments?.getBoolean("is_tax_automation_applicable") ?: false
        )
        // getBoolean returns false for a missing key, so the true default applies only when the
        // sheet has no arguments at all.
        intent.putExtra("is_sales_transaction", arguments?.getBoolean("is_sales_transaction") ?: true)
        if (isNewAddressAddition || (addressType == "dispatch_address")) {
            intent.putExtra("address_type", "dispatcher_address_type")
            viewModel.onEvent(
                ContactAddressEvent.AddressTypeChosen(
                    "dispatcher_address_type"
                )
            )
        } else if (addresses.orEmpty().isNotEmpty()) {
            intent.putExtra("address_type", "contact_additional_address")
            viewModel.onEvent(ContactAddressEvent.AddressTypeChosen(addressType = null))
        } else if (isBillAddressMandated) {
            intent.putExtra("address_type", "only_billing_address")
            intent.putExtra("billing_address", billingAddress)
            viewModel.onEvent(
                ContactAddressEvent.AddressTypeChosen("only_billing_address")
            )
        } else if (isShipAddressMandated) {
            intent.putExtra("address_type", "only_shipping_address")
            intent.putExtra("billing_address", billingAddress)
            intent.putExtra("shipping_address", shippingAddress)
            viewModel.onEvent(
                ContactAddressEvent.AddressTypeChosen("only_shipping_address")
            )
        }
        addAddressResult.launch(intent)
    }

    /**
     * A null address skips the view model update but still sends a fragment result.
     */
    fun notifyAddressSelected(
        selectedAddress: Address?,
        addressKind: String?,
        addressType: String?,
    ) {
        selectedAddress?.let {
            viewModel.onEvent(ContactAddressEvent.UpdateSelectedAddress(it))
        }
        sendFragmentResult(selectedAddress, addressKind, addressType)
    }

    fun sendFragmentResult(
        selectedAddress: Address?,
        addressKind: String?,
        addressType: String?,
    ) {
        // The change flags come from the kind; for example, "dispatch_address" sets both flags to
        // false and adds dispatcher_address.
        val bundle = Bundle().apply {
            putSerializable("selected_address", selectedAddress)
            putBoolean("is_billing_address_change", addressKind == "billing_address")
            putBoolean("is_shipping_address_change", addressKind == "shipping_address")
            if (addressKind == "dispatch_address") putSerializable("dispatcher_address", selectedAddress)
            putString("address_type", addressType)
        }
        // If no listener is active, the fragment manager keeps only the latest bundle for this
        // key.
        parentFragmentManager.setFragmentResult("transaction_address", bundle)
    }
}
