/*
 * Runs the voice input screen around the view model's draft: pickers and newly created customers
 * or items put matches into the draft, and handleProceed turns the confirmed draft into returned
 * line items or a new invoice. Two indexes carry state across each trip out and back:
 * pendingPickerIndex names the draft line an open picker answers for, and pendingCreateIndex names
 * the line a created item fills. Both are kept in the saved state bundle across recreation, and
 * the launching call sets its index before the result can arrive.
 */
package com.zoho.invoice.ui.voiceInput.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.data.MasterDataCache
import com.zoho.invoice.ui.voiceInput.data.MasterDataType
import com.zoho.invoice.ui.voiceInput.match.PickerEntityOption
import com.zoho.invoice.ui.voiceInput.viewmodel.ItemPicked
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import dialog.BundleKeys
import kotlinx.coroutines.launch
import mapper.LineItemMapper
import app.navigation.ModuleNavigator
import theme.AppTheme

/**
 * Hosts the voice input screen. The Activity opens the customer and item pickers, takes their
 * results and the results of started activities, and proceeds with the matched draft: in
 * line-items-only mode it returns the line items, otherwise it opens a new invoice.
 */
@AndroidEntryPoint
class VoiceInputActivity : Hilt_VoiceInputActivity() {

    /**
     * Cached customers and items; PickerResultTask looks up picked ids here, and created entries
     * are added so later pickers list them.
     */
    @Inject
    lateinit var masterDataCache: MasterDataCache

    internal val viewModel: VoiceInputViewModel by viewModels()

    /**
     * Blocks a second proceed; it is cleared only when proceedDraft returns null, because success
     * finishes the activity.
     */
    private var isProceeding = false
    /**
     * Draft line the open picker answers for; -1 while the customer picker is open or no item pick
     * is pending.
     */
    internal var pendingPickerIndex = -1

    /**
     * Draft line a created item will fill; -2 means none, and onActivityResult resets it to -2
     * after every result.
     */
    internal var pendingCreateIndex = -2

    /**
     * Read from the launch intent in onCreate and copied to the view model; handleProceed uses it
     * to choose between returning line items and opening an invoice.
     */
    internal var launchMode: VoiceInputLaunchMode = VoiceInputLaunchMode.CREATE_INVOICE



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchMode = VoiceInputLaunchMode.fromIntent(intent?.getStringExtra(EXTRA_VOICE_INPUT_LAUNCH_MODE))
        viewModel.launchMode = launchMode

        // The reset happens only on a first start that asks for a fresh session, so recreating the
        // activity does not clear the session.
        if (savedInstanceState == null && intent?.getBooleanExtra(EXTRA_FRESH_SESSION, false) == true) {
            viewModel.resetSession()
        }

        // Restores both indexes so a picker or create result that arrives after recreation still
        // finds its draft line.
        if (savedInstanceState != null) {
            pendingPickerIndex = savedInstanceState.getInt(KEY_PENDING_PICKER_INDEX, -1)
            pendingCreateIndex = savedInstanceState.getInt(KEY_PENDING_CREATE_INDEX, -2)
        }

        // Picker results come back under this request key; the listener is tied to this activity's
        // lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet", this,
            PickerResultListener(this)
        )

        setContent {
            AppTheme(false) {
                VoiceInputContent(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PENDING_PICKER_INDEX, pendingPickerIndex)
        outState.putInt(KEY_PENDING_CREATE_INDEX, pendingCreateIndex)
    }

    /** Opens the customer picker for the draft's customer. */
    internal fun openCustomerPicker() = launchPicker(PickerEntity.Customer, -1)

    /** Opens the item picker for line [index] of the draft. */
    internal fun openItemPicker(index: Int) = launchPicker(PickerEntity.Item, index)

    /** Opens a new customer with the heard name; the created contact comes back as request 32. */
    internal fun createCustomer(name: String) {
        val bundle = Bundle().apply {
            putBoolean("is_from_transaction", true)
            putString("source", "voice_input")
            putString("name", name)
        }
        ModuleNavigator.openModuleWithDefaults(this, "customers", bundle, 32)
    }

    /**
     * Opens a new item with the heard name for line [index]; the created item comes back as
     * request 28 and replaces that line's match.
     */
    internal fun createItem(index: Int, name: String) {
        // Saved before leaving, because the created item returns through onActivityResult with no
        // line index of its own.
        pendingCreateIndex = index
        val bundle = Bundle().apply {
            putBoolean("is_from_transaction", true)
            putBoolean("is_sales_transaction", true)
            putString("source", "voice_input")
            putString("name", name)
        }
        ModuleNavigator.openModuleWithDefaults(this, "items", bundle, 28)
    }

    /** Whether the user confirmed their portal in the authentication sheet; the flag is cleared. */
    fun isMAPAuthenticatedForVoiceInputAndCleanup(): Boolean {
        val authenticated = viewModel.allowAuthentication.value
        // Cleared so that one confirmation answers only one check.
        viewModel.allowAuthentication.value = false
        return authenticated
    }

    /**
     * Records the index first so the picker result can find its line, then preselects the current
     * match: the draft's contact, or the match on line index. With no draft ready, or an index
     * past the end (index 2 with two lines), the preselected id is empty.
     */
    private fun launchPicker(entity: PickerEntity, index: Int) {
        pendingPickerIndex = index
        val current = viewModel.uiState.value
        val draft = (current.phase as? VoiceInputState.DraftReady)?.draft

        when (entity) {
            PickerEntity.Customer -> showPicker(MasterDataType.CUSTOMERS, draft?.contact?.id.orEmpty(),
                R.string.customer, "voice_customer_picker")
            PickerEntity.Item -> {
                val currentId = draft?.items?.getOrNull(index)?.match?.id.orEmpty()
                showPicker(MasterDataType.ITEMS, currentId,
                    R.string.zohoinvoice_android_common_items, "voice_item_picker")
            }
        }
    }

    /**
     * The entity tag sent here uses the same strings PickerResultTask switches on, and
     * selectedFilter carries the id to preselect.
     */
    private fun showPicker(type: MasterDataType, selectedId: String, titleRes: Int, entity: String) {
        val args = Bundle().apply {
            putString("title", getString(titleRes))
            putString("entity", entity)
            putBoolean("selection_by_id", true)
            putString("selectedFilter", selectedId)
            putString("master_data_type", type.name)
        }
        CommonSpinnerBottomSheetHandler(null).apply { arguments = args }
            .show(supportFragmentManager, "voice_picker")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are applied; pendingCreateIndex is still cleared
        // at the end either way.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                32 -> {
                    // The typed getSerializableExtra exists from API 33 on; older versions use the
                    // untyped call with a safe cast, so a value of the wrong type gives null.
                    val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializableExtra(BundleKeys.CONTACT_DETAILS, ContactDetails::class.java)
                    else @Suppress("DEPRECATION") data.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as? ContactDetails
                    if (contact != null) {
                        val entry = PickerEntityOption(contact.contact_id.orEmpty(), contact.contact_name.orEmpty())
                        viewModel.updateDraft { it.copy(contact = entry) }
                        // The draft takes the contact at once, while the cache is updated in a
                        // coroutine.
                        lifecycleScope.launch { masterDataCache.addCustomer(entry) }
                    }
                }
                28 -> {
                    val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        data.getSerializableExtra("item_details", ItemDetails::class.java)
                    else @Suppress("DEPRECATION") data.getSerializableExtra("item_details") as? ItemDetails
                    // Copied before launching, because the field is reset to -2 at the end of this
                    // method, before the coroutine runs.
                    val center = pendingCreateIndex
                    if (item != null && center >= 0) {
                        val entry = PickerEntityOption(item.item_id.orEmpty(), item.name.orEmpty())
                        // Inside the coroutine addItem finishes before the draft line's match is
                        // replaced.
                        lifecycleScope.launch {
                            masterDataCache.addItem(entry)
                            viewModel.updateDraft(ItemPicked(center, entry))
                        }
                    }
                }
            }
        }
        // Runs for every result, including cancelled ones and other request codes, so a later
        // result cannot land on an old line.
        pendingCreateIndex = -2
    }

    /**
     * Proceeds with the matched draft; repeated calls are ignored while one is running.
     */
    internal fun handleProceed() {
        if (isProceeding) return
        isProceeding = true
        lifecycleScope.launch {
            val draft = viewModel.proceedDraft()
            // On null the guard is lifted so a later call can try again, and the activity stays
            // open.
            if (draft == null) {
                isProceeding = false
                return@launch
            }

            // For example, two items and no contact in full mode send mode=full_invoice,
            // item_count=2 and customer_matched=false.
            AnalyticsTracker.trackEvent("voice_draft_confirmed", "voice_input", hashMapOf(
                "mode" to if (launchMode.isLineItemsOnly) "line_items" else "full_invoice",
                "item_count" to draft.items.size.toString(),
                "customer_matched" to (draft.contact != null).toString()
            ))

            if (launchMode.isLineItemsOnly) {
                val result = Intent()
                val lineItems = LineItemMapper.toLineItems(draft)
                // An empty mapping leaves the extra out, so the caller gets RESULT_OK with no line
                // items.
                if (lineItems.isNotEmpty()) {
                    result.putExtra("transaction_line_items", lineItems)
                }
                setResult(RESULT_OK, result)
            } else {
                val args = Bundle().apply {
                    putBoolean("is_from_voice", true)
                    // A missing or blank contact id is left out, so the invoice opens without a
                    // customer.
                    draft.contact?.id?.takeIf { it.isNotBlank() }?.let { putString("contact_id", it) }
                    val lineItems = LineItemMapper.toLineItems(draft)
                    if (lineItems.isNotEmpty()) {
                        putSerializable("transaction_line_items", lineItems as Serializable)
                    }
                }
                ModuleNavigator.openModuleWithDefaults(this@VoiceInputActivity, "invoices", args)
            }
            // Finishes in both modes once the result is set or the invoice is opened; isProceeding
            // stays true because the activity is ending.
            finish()
        }
    }

    /**
     * Names of the launch intent extras and of the saved state keys for the two pending indexes.
     */
    private companion object {
        const val EXTRA_VOICE_INPUT_LAUNCH_MODE = "voice_input_launch_mode"
        const val EXTRA_FRESH_SESSION = "voice_input_fresh_session"
        const val KEY_PENDING_PICKER_INDEX = "voice_pending_picker_index"
        const val KEY_PENDING_CREATE_INDEX = "voice_pending_create_index"
    }
}
