/*
 * Builds a bottom sheet for sending a transaction to chosen contact persons using a chosen message
 * template. onViewCreated reads the arguments, wires the click and result listeners, and sends
 * request 663. notifySuccessResponse fills the contact and template lists, preselects contacts and
 * a template, then opens the contact picker, the add-contact sheet or an empty-template warning.
 * Picker results come back through spinnerResultListener, which rebuilds the selection, the chips
 * and the send button in that order. A 664 success records analytics and shows a confirmation
 * dialog, and every UI touch goes through the nullable binding, which is set in onCreateView and
 * cleared in onDestroy.
 */
package com.zoho.invoice.handler.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentResultListener
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumEditText
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.model.common.WBContactPersonsTemplates
import com.zoho.invoice.model.common.WBTemplate
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.create.contactPerson.AddContactPersonBottomSheetFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.ContentViewHolder
import app.databinding.ProgressLayoutBinding
import dialog.BundleKeys
import java.util.HashMap

@StabilityInferred(parameters = 0)
class WhatsAppBusinessShareFragment : BaseBottomSheetFragment(), ApiResponseListener {
    /**
     * Assigned only when onCreateView finds every required view, and set back to null in
     * onDestroy. Every UI method uses safe calls on it, so after that point they change no views.
     */
    @JvmField var binding: ContentViewHolder? = null
    var apiController: ZIApiController? = null
    /**
     * Kept apart from selectedTemplateId. The picker path can set the id to a value that matches
     * no template, which leaves this null. The send button and the preview read this field, not
     * the id.
     */
    var selectedTemplate: WBTemplate? = null
    var selectedTemplateId: String? = null
    var entityId: String? = null
    var notificationType: String? = null
    var commonSpinnerSheet: CommonSpinnerBottomSheetHandler? = null
    /**
     * Holds only contacts whose isWhatsappEnabled is true and is replaced by each 663 response. It
     * is the source for the picker rows and for turning picked ids back into ContactPerson
     * objects.
     */
    var whatsappContactPersons: ArrayList<ContactPerson>? = ArrayList()
    var whatsappTemplates: ArrayList<WBTemplate>? = ArrayList()
    /**
     * selectedContactIds is normally derived from this list by updateSelectedContactIds. Chip
     * deletion edits both lists directly so they stay in step.
     */
    var selectedContactPersons: ArrayList<ContactPerson>? = ArrayList()
    var selectedContactIds: ArrayList<String>? = ArrayList()
    /**
     * The module key picks the preview drawable, the analytics event name and the API path for the
     * load request.
     */
    var module: String = ""
    var moduleName: String = ""
    var transactionNumber: String = ""
    /**
     * Becomes the transaction number plus ".pdf" in onViewCreated, and stays empty when there is
     * no transaction number.
     */
    var attachmentName: String = ""
    /**
     * Registered on the activity's supportFragmentManager under "common_spinner_bottomsheet". A
     * result without selected_value is ignored, and so is any type other than the contact entity
     * or "template".
     */
    val spinnerResultListener = FragmentResultListener { _, bundle ->
        val type = bundle.getString("type")
        val selectedValue = bundle.getString("selected_value")
        if (selectedValue != null) {
            when (type) {
                BundleKeys.contactPersonEntity -> {
                    // The picker returns ids joined by commas, and blank pieces are dropped, so
                    // "12,,34" becomes [12, 34]. Persons must be set before ids are derived from
                    // them, and chips and the button are refreshed only after that. Ids not found
                    // in whatsappContactPersons are lost at this step.
                    setSelectedContactsByIds(ArrayList(selectedValue.split(",").filter { it.isNotBlank() }))
                    updateSelectedContactIds()
                    refreshSelectedChips()
                    updateSendButtonState()
                }
                "template" -> {
                    // When no template carries the returned id, selectedTemplate becomes null and
                    // the field is set to "". The send button then stays disabled, the preview
                    // shows the empty-template text, and the attachment preview is hidden.
                    val matchingTemplate = whatsappTemplates?.find { it.templateId == selectedValue }
                    selectedTemplate = matchingTemplate
                    selectedTemplateId = selectedValue
                    val templateName = matchingTemplate?.templateName ?: ""
                    binding?.wbTemplateValue?.setText(templateName)
                    updateTemplateContent()
                    updateSendButtonState()
                    updateAttachmentPreview()
                }
            }
        }
    }

    /**
     * The button is enabled only when at least one contact id is selected and the selected
     * template has a non-null templateId. For example, ids ["12"] with no template give a disabled
     * button at alpha 0.5.
     */
    fun updateSendButtonState() {
        // An empty id list joins to "", which counts as blank, so no contacts means disabled. Only
        // a null list returns null here.
        val hasContacts = !getSelectedContactIdsAsString().isNullOrBlank()
        val hasTemplate = selectedTemplate?.templateId != null
        val isEnabled = hasContacts && hasTemplate
        binding?.wbSendButton?.apply {
            this.isEnabled = isEnabled
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

    /**
     * Each whatsappContactPersons entry becomes one picker row, with the id set to
     * contact_person_id and the secondary text set to the mobile number. Both values are cast to
     * String, so every contact is expected to carry them.
     */
    fun buildContactPersonItems(): ArrayList<CommonSpinnerObj> {
        return ArrayList<CommonSpinnerObj>().apply {
            whatsappContactPersons?.forEach { contact ->
                val displayName = if (StringUtils.isNotEmpty(contact.first_name)) {
                    "${contact.first_name} ${contact.last_name}"
                } else {
                    contact.mobile as String
                }
                add(
                    CommonSpinnerObj().apply {
                        this.id = contact.contact_person_id as String
                        this.primaryText = displayName
                        this.secondaryText = contact.mobile as String
                    }
                )
            }
        }
    }

    /**
     * Produces the same comma-joined form that spinnerResultListener splits, for example ["12",
     * "34"] gives "12,34".
     */
    fun getSelectedContactIdsAsString(): String? {
        return selectedContactIds?.joinToString(",")
    }

    fun showAddContactPersonSheet() {
        // DialogFragment.show commits a transaction, which fails after the state is saved, so the
        // sheet is simply not shown in that case.
        if (childFragmentManager.isStateSaved) return
        // Passes this fragment's own entity_id, module and contact_id arguments to the add-contact
        // sheet, along with the flag that marks where it was opened from. Its result is received
        // through the "contact_person_bottomsheet_frag_key" listener registered in onViewCreated.
        val bundle = Bundle().apply {
            putBoolean("is_whatsapp_business_add_contact_person", true)
            putString("entity_id", arguments?.getString("entity_id"))
            putString("module", arguments?.getString("module"))
            putString("contact_id", arguments?.getString("contact_id"))
        }
        val bottomSheet = AddContactPersonBottomSheetFragment().apply {
            arguments = bundle
        }
        bottomSheet.show(childFragmentManager, "contact_person_bottomsheet_fragment")
    }

    /**
     * Builds the picker arguments for each entity. Only the contact picker gets the add-contact
     * action, multi-select, a list of preselected ids and a "next" button label. The template
     * picker preselects by a single id string. Any other entity gets an empty bundle that holds
     * only the entity key.
     */
    fun showCommonSpinner(entity: String) {
        var addContactPersonAction: (() -> Unit)? = null
        val bundle = when (entity) {
            BundleKeys.contactPersonEntity -> {
                addContactPersonAction = { showAddContactPersonSheet() }
                Bundle().apply {
                    putString("title", getString(R.string.whatsapp_select_contact_person))
                    putStringArrayList("selectedFilter", selectedContactIds)
                    putSerializable(BundleKeys.source, buildContactPersonItems())
                    putBoolean("is_custom_entries_allowed", false)
                    putBoolean("is_multi_select_allowed", true)
                    putBoolean("selection_by_id", true)
                    putString("button_text", getString(R.string.zohoinvoice_android_common_next))
                }
            }
            "template" -> {
                Bundle().apply {
                    putString("title", getString(R.string.whatsapp_select_message_template))
                    putString("selectedFilter", selectedTemplateId)
                    putSerializable(
                        BundleKeys.source,
                        ArrayList<CommonSpinnerObj>().apply {
                            whatsappTemplates?.forEach { template ->
                                add(
                                    CommonSpinnerObj().apply {
                                        // Every template is expected to have a non-null templateId
                                        // and templateName, since both are cast to String.
                                        this.id = template.templateId as String
                                        this.primaryText = template.templateName as String
                                    }
                                )
                            }
                        }
                    )
                    putBoolean("is_custom_entries_allowed", false)
                    putBoolean("selection_by_id", true)
                }
            }
            else -> {
                Bundle()
            }
        }
        bundle.putString("entity", entity)
        // The handler is created and stored before the state check, so commonSpinnerSheet is
        // replaced even when the sheet is not shown.
        commonSpinnerSheet = CommonSpinnerBottomSheetHandler(addContactPersonAction).apply {
            arguments = bundle
        }
        if (parentFragmentManager.isStateSaved) return
        commonSpinnerSheet?.show(parentFragmentManager, "common_spinner_bottomsheet")
    }

    /**
     * Clears the flex box and inflates one chip for each selected id. Each chip's label comes from
     * selectedContactPersons and falls back to the raw id when no person matches. The box is
     * hidden when the list is empty and shown otherwise.
     */
    fun refreshSelectedChips() {
        val selectedContactLayout = binding?.wbContactPersonFlexBox
        selectedContactLayout?.removeAllViews()
        selectedContactIds?.forEach { contactId ->
            val chipView =
                mActivity.layoutInflater.inflate(R.layout.cf_chips_layout, selectedContactLayout, false)
            // The label is resolved inside a posted callback, so the contact lookup runs when that
            // callback runs on the UI thread, not when the chip is inflated.
            chipView.findViewById<TextView>(R.id.value)?.post {
                val contact = selectedContactPersons?.find { it.contact_person_id == contactId }
                // The label uses the same rule as buildContactPersonItems, except that a null
                // mobile gives an empty label.
                val displayName = when {
                    contact == null -> contactId
                    StringUtils.isNotEmpty(contact.first_name) -> "${contact.first_name} ${contact.last_name}"
                    else -> contact.mobile ?: ""
                }
                chipView.findViewById<TextView>(R.id.value)?.text = displayName
            }
            // Deleting removes the id and the matching person, then redraws all chips and
            // re-checks the send button. Removing the last contact disables sending.
            chipView.findViewById<ImageView>(R.id.delete_entry).setOnClickListener {
                selectedContactIds?.remove(contactId)
                selectedContactPersons?.removeAll { it.contact_person_id == contactId }
                refreshSelectedChips()
                updateSendButtonState()
            }
            selectedContactLayout?.addView(chipView)
        }
        // When selectedContactIds is null, the box's visibility is left as it was.
        selectedContactIds?.let { ids ->
            binding?.wbContactPersonFlexBox?.visibility =
                if (ids.size > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces the list with a fresh one in the order of selectedContactPersons, for example
     * persons [A(12), B(34)] give ["12", "34"]. Each person is expected to have a non-null
     * contact_person_id.
     */
    fun updateSelectedContactIds() {
        selectedContactIds = ArrayList<String>().apply {
            selectedContactPersons?.forEach { contact -> add(contact.contact_person_id as String) }
        }
    }

    /**
     * Maps picked ids to known contacts in the order the ids were given. Unknown ids are skipped,
     * and a repeated id adds the same contact twice. An empty input leaves an empty list.
     */
    fun setSelectedContactsByIds(selectedIds: ArrayList<String>) {
        selectedContactPersons = ArrayList()
        if (selectedIds.isNotEmpty()) {
            selectedContactPersons = ArrayList<ContactPerson>().apply {
                selectedIds.forEach { id ->
                    val match = whatsappContactPersons?.find { it.contact_person_id == id }
                    if (match != null) {
                        add(match)
                    }
                }
            }
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Both attachment views are hidden when no template is selected or the template has no
     * attachment. Otherwise both are shown with the module's preview drawable.
     */
    fun updateAttachmentPreview() {
        val template = selectedTemplate
        if (template == null || !template.attachment) {
            binding?.wbAttachmentLayout?.visibility = View.GONE
            binding?.wbPreviewAttachmentView?.visibility = View.GONE
            return
        }
        binding?.wbAttachmentLayout?.visibility = View.VISIBLE
        binding?.wbPreviewAttachmentView?.visibility = View.VISIBLE
        binding?.wbModulePreview?.setImageResource(
            when (module) {
                "salesorder" -> R.drawable.whatsapp_salesorder_preview
                "invoices" -> R.drawable.whatsapp_invoice_preview
                "estimates" -> R.drawable.whatsapp_estimate_preview
                "credit_notes" -> R.drawable.whatsapp_credit_note_preview
                "retainer_invoices" -> R.drawable.whatsapp_retainer_invoice_preview
                "sales_receipt" -> R.drawable.whatsapp_sales_receipt_preview
                "payments_received" -> R.drawable.whatsapp_payment_receipt_preview
                else -> 0
            }
        )
        // Copies whatever the attachment field holds at this moment into the preview caption.
        binding?.wbPreviewAttachmentText?.text = binding?.wbAttachmentValue?.text
    }

    /**
     * Both branches set the same three views, so the progress view and the content are always
     * shown in opposite states.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressbar?.root?.visibility = View.VISIBLE
            binding?.wbShareContainerLayout?.visibility = View.GONE
            binding?.wbSendButton?.visibility = View.GONE
            return
        }
        binding?.progressbar?.root?.visibility = View.GONE
        binding?.wbShareContainerLayout?.visibility = View.VISIBLE
        binding?.wbSendButton?.visibility = View.VISIBLE
    }

    /**
     * An empty template logs one event with the module as its source and returns. Otherwise a
     * per-module event is logged with the country code. For example, "invoices" logs
     * "invoice_send_click", while an unlisted module logs the generic "send_click" with the
     * module's API path added as entity.
     */
    fun trackSendClick(isTemplateEmpty: Boolean) {
        if (isTemplateEmpty) {
            AnalyticsTracker.trackEvent(
                "empty_message_template",
                "whatsapp_business",
                HashMap<String, String>().apply {
                    put("source", module)
                }
            )
            return
        }
        val attributes = HashMap<String, String>().apply {
            put("country_code", PreferenceUtil.getCountryCode(mActivity))
        }
        val event = when (module) {
            "invoices" -> "invoice_send_click"
            "salesorder" -> "sales_order_send_click"
            "estimates" -> "estimate_send_click"
            "credit_notes" -> "credit_notes_send_click"
            "payments_received" -> "payment_received_send_click"
            "sales_receipt" -> "sales_receipt_send_click"
            "retainer_invoices" -> "retainer_invoice_send_click"
            else -> null
        }
        if (event != null) {
            AnalyticsTracker.trackEvent(event, "whatsapp_business", attributes)
            return
        }
        attributes.put("entity", APIUtil.getApiPathForModule(module))
        AnalyticsTracker.trackEvent("send_click", "whatsapp_business", attributes)
    }

    /**
     * Shows the preview layout and message only for a template with a non-empty id. Otherwise it
     * writes the empty-template text and leaves the preview layout's visibility unchanged.
     */
    fun updateTemplateContent() {
        if (selectedTemplate != null && StringUtils.isNotEmpty(selectedTemplate?.templateId)) {
            binding?.wbPreviewLayout?.visibility = View.VISIBLE
            binding?.wbPreviewMessage?.text = selectedTemplate?.whatsappContent
        } else {
            binding?.wbPreviewMessage?.text = getString(R.string.zb_msg_template_empty_error)
        }
    }

    /**
     * Runs for any failed request: the loading state is cleared, the error code and message go to
     * the activity, and the sheet is dismissed. The response is expected to be a ResponseHolder.
     */
    override fun notifyErrorResponse(requestCode: Int?, responseHolder: Any?, requestTag: String) {
        setLoadingState(false)
        mActivity.handleNetworkError(
            (responseHolder as ResponseHolder).errorCode,
            responseHolder.message
        )
        dismiss()
    }

    override fun notifySuccessResponse(requestCode: Int?, responseHolder: Any?) {
        // The loading state is cleared before the request code is checked, so it ends for every
        // successful response.
        setLoadingState(false)
        val responseHolder = responseHolder as ResponseHolder
        // 663: contact persons and message templates were loaded
        if (requestCode == 663) {
            // The response JSON is parsed by Gson into one object that holds both the contact
            // persons and the templates.
            val whatsappContactResponse =
                BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(responseHolder, "json", WBContactPersonsTemplates::class.java, "classOfT", "json"),
                    WBContactPersonsTemplates::class.java
                )

            // A null contact list becomes an empty one, and only contacts with isWhatsappEnabled
            // are kept.
            whatsappContactPersons =
                ArrayList(
                    (whatsappContactResponse.contactPersons ?: ArrayList()).filter {
                        it.isWhatsappEnabled
                    }
                )
            whatsappTemplates = whatsappContactResponse.templates ?: ArrayList()

            // Both lists are stored even when the view is already gone, and only the UI work is
            // skipped.
            if (binding == null) return

            whatsappContactPersons?.let { contacts ->
                if (selectedContactPersons == null) {
                    selectedContactPersons = ArrayList()
                }
                // Contacts flagged for this transaction are preselected unless a contact with the
                // same id is already selected. This keeps earlier picks and avoids duplicates. Ids
                // are derived afterwards and the chips are redrawn.
                contacts.forEach { contact ->
                    if (contact.isWhatsappEnabledForTransaction &&
                        selectedContactPersons?.none { it.contact_person_id == contact.contact_person_id } == true
                    ) {
                        selectedContactPersons?.add(contact)
                    }
                }
                updateSelectedContactIds()
                refreshSelectedChips()
            }

            whatsappTemplates?.let { templates ->
                selectedTemplate =
                    if (templates.size == 1) {
                        templates[0]
                    } else {
                        templates.find { it.isDefault } ?: templates.firstOrNull()
                    }
                // When no template is selected, selectedTemplateId keeps its earlier value.
                selectedTemplate?.let { template ->
                    selectedTemplateId = template.templateId
                    binding?.wbTemplateValue?.setText(template.templateName)
                }
                updateAttachmentPreview()
            }

            // Fills the attachment field with the derived name, for example "INV-0001.pdf".
            binding?.wbAttachmentValue?.setText(attachmentName)
            updateTemplateContent()

            // With templates and contacts, the contact picker opens. With templates but no
            // contacts, the add-contact sheet opens. With no templates, the empty case is tracked
            // and a warning sheet is shown instead.
            if (!whatsappTemplates.isNullOrEmpty()) {
                if (!whatsappContactPersons.isNullOrEmpty()) {
                    showCommonSpinner(BundleKeys.contactPersonEntity)
                } else {
                    showAddContactPersonSheet()
                }
            } else {
                trackSendClick(true)
                val bundle = Bundle().apply {
                    putString("warning_heading", getString(R.string.whatsapp_empty_template_heading))
                    putString("warning_steps_heading", getString(R.string.whatsapp_empty_template_steps_heading))
                    putString("warning_steps", getString(R.string.whatsapp_template_step))
                    putString("warning_more_info", getString(R.string.whatsapp_empty_template_more_info))
                    putString("warning_more_info_link", getString(R.string.whatsapp_integration_link))
                }
                // Uses the same state-saved guard as the other sheets, so the warning is skipped
                // rather than committed late.
                if (!childFragmentManager.isStateSaved) CommonWarningFragment().apply {
                    arguments = bundle
                    show(
                        this@WhatsAppBusinessShareFragment.childFragmentManager,
                        "common_warning_bottomsheet_fragment",
                    )
                }
            }

            // Evaluated after the preselection, so a preselected contact plus an auto-picked
            // template enable sending at once.
            updateSendButtonState()
            return
        }

        // 664: the message was sent
        if (requestCode == 664) {
            // Analytics is recorded before the binding check, so it is logged even when the view
            // is already gone.
            trackSendClick(false)
            if (binding == null) return
            // The success message includes moduleName, and the dialog cannot be cancelled.
            DialogUtils.showDialog(
                mActivity,
                "",
                mActivity.resources.getString(R.string.whatsapp_sent_success_msg, moduleName),
                R.string.button_ok,
                DialogClickListener(0, this),
                false
            )
        }
    }

    /**
     * Inflates the layout and looks up each required view in turn. Before each lookup, i records
     * that view's id, so a failure can name the first missing view. Every listed view must exist,
     * including those not passed to ContentViewHolder. Only when all are found is the binding
     * built and the root returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.whatsapp_business_share_fragment, viewGroup, false)
        var i = R.id.close
        val close = ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.close)
        if (close != null) {
            i = R.id.header
            val header = ViewBindings.findChildViewById<MaterialCardView?>(view, R.id.header)
            if (header != null) {
                i = R.id.progressbar
                val progressbar = ViewBindings.findChildViewById<View?>(view, R.id.progressbar)
                if (progressbar != null) {
                    val progressBinding = ProgressLayoutBinding.bind(progressbar)
                    i = R.id.wb_attachment_layout
                    val wbAttachmentLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_attachment_layout)
                    if (wbAttachmentLayout != null) {
                        i = R.id.wb_attachment_value
                        val wbAttachmentValue = ViewBindings.findChildViewById<RobotoMediumEditText?>(view, R.id.wb_attachment_value)
                        if (wbAttachmentValue != null) {
                            i = R.id.wb_contact_person_flex_box
                            val wbContactPersonFlexBox = ViewBindings.findChildViewById<FlexboxLayout?>(view, R.id.wb_contact_person_flex_box)
                            if (wbContactPersonFlexBox != null) {
                                i = R.id.wb_contact_person_info
                                val wbContactPersonInfo = ViewBindings.findChildViewById<ImageView?>(view, R.id.wb_contact_person_info)
                                if (wbContactPersonInfo != null) {
                                    i = R.id.wb_contact_person_layout
                                    val wbContactPersonLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_contact_person_layout)
                                    if (wbContactPersonLayout != null) {
                                        i = R.id.wb_contact_person_value
                                        val wbContactPersonValue = ViewBindings.findChildViewById<RobotoMediumTextView?>(view, R.id.wb_contact_person_value)
                                        if (wbContactPersonValue != null) {
                                            i = R.id.wb_module_preview
                                            val wbModulePreview = ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.wb_module_preview)
                                            if (wbModulePreview != null) {
                                                i = R.id.wb_preview
                                                val wbPreview = ViewBindings.findChildViewById<AppCompatImageView?>(view, R.id.wb_preview)
                                                if (wbPreview != null) {
                                                    i = R.id.wb_preview_attachment_text
                                                    val wbPreviewAttachmentText = ViewBindings.findChildViewById<TextView?>(view, R.id.wb_preview_attachment_text)
                                                    if (wbPreviewAttachmentText != null) {
                                                        i = R.id.wb_preview_attachment_view
                                                        val wbPreviewAttachmentView = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_preview_attachment_view)
                                                        if (wbPreviewAttachmentView != null) {
                                                            i = R.id.wb_preview_content
                                                            val wbPreviewContent = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_preview_content)
                                                            if (wbPreviewContent != null) {
                                                                i = R.id.wb_preview_hint
                                                                val wbPreviewHint = ViewBindings.findChildViewById<RobotoLightTextView?>(view, R.id.wb_preview_hint)
                                                                if (wbPreviewHint != null) {
                                                                    i = R.id.wb_preview_layout
                                                                    val wbPreviewLayout = ViewBindings.findChildViewById<ConstraintLayout?>(view, R.id.wb_preview_layout)
                                                                    if (wbPreviewLayout != null) {
                                                                        i = R.id.wb_preview_message
                                                                        val wbPreviewMessage = ViewBindings.findChildViewById<TextView?>(view, R.id.wb_preview_message)
                                                                        if (wbPreviewMessage != null) {
                                                                            i = R.id.wb_send_button
                                                                            val wbSendButton = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_send_button)
                                                                            if (wbSendButton != null) {
                                                                                i = R.id.wb_send_button_layout
                                                                                val wbSendButtonLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout?>(view, R.id.wb_send_button_layout)
                                                                                if (wbSendButtonLayout != null) {
                                                                                    i = R.id.wb_share_container_layout
                                                                                    val wbShareContainerLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_share_container_layout)
                                                                                    if (wbShareContainerLayout != null) {
                                                                                        i = R.id.wb_template_layout
                                                                                        val wbTemplateLayout = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.wb_template_layout)
                                                                                        if (wbTemplateLayout != null) {
                                                                                            i = R.id.wb_template_value
                                                                                            val wbTemplateValue = ViewBindings.findChildViewById<RobotoMediumTextView?>(view, R.id.wb_template_value)
                                                                                            if (wbTemplateValue != null) {
                                                                                                i = R.id.whatsapp_business_layout
                                                                                                val whatsappBusinessLayout = ViewBindings.findChildViewById<NestedScrollView?>(view, R.id.whatsapp_business_layout)
                                                                                                if (whatsappBusinessLayout != null) {
                                                                                                    i = R.id.zi_sort_field_layout_toolbar
                                                                                                    val ziSortFieldLayoutToolbar = ViewBindings.findChildViewById<Toolbar?>(view, R.id.zi_sort_field_layout_toolbar)
                                                                                                    if (ziSortFieldLayoutToolbar != null) {
                                                                                                        val view2 = view
                                                                                                        // The root view must be a RelativeLayout, since it
                                                                                                        // is cast to one here.
                                                                                                        binding = ContentViewHolder(view2 as RelativeLayout, close, header, progressBinding, wbAttachmentLayout, wbAttachmentValue, wbContactPersonFlexBox, wbContactPersonInfo, wbContactPersonValue, wbModulePreview, wbPreviewAttachmentText, wbPreviewAttachmentView, wbPreviewLayout, wbPreviewMessage, wbSendButton, wbShareContainerLayout, wbTemplateValue)
                                                                                                        return view2
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null, so the exception message names
        // that resource.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, every binding access in this class is a no-op.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The sheet is forced fully expanded unless the host is a MainNavigationActivity that
        // contains details_container. Any other activity makes the cast null and always expands.
        val mainNavigationActivity = mActivity as? MainNavigationActivity
        if (mainNavigationActivity?.findViewById<FrameLayout?>(R.id.details_container) == null) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplies the toolbar style to the header on every start, not only on the first.
        updateToolBarStyle(binding, binding?.header, true, R.color.grey_theme_color)
    }

    /**
     * Steps run in this order: read the arguments, derive the attachment name, register the
     * listeners, create the controller, send the load request, then show the loading state.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        entityId = arguments?.getString("entity_id")
        // The default "" covers a missing key, and the elvis operator covers a stored null.
        transactionNumber = arguments?.getString("transaction_number", "") ?: ""
        module = arguments?.getString("module") ?: ""
        moduleName = arguments?.getString("module_name") ?: ""
        notificationType = arguments?.getString("wb_notification_type") ?: ""
        // For example, a transaction number of "INV-0001" gives the attachment name
        // "INV-0001.pdf".
        if (StringUtils.isNotEmpty(transactionNumber)) {
            val sb = StringBuilder()
            sb.append(transactionNumber)
            sb.append(".pdf")
            attachmentName = sb.toString()
        }
        // An added contact person joins the list: selected at once, or ticked in the open picker.
        childFragmentManager.setFragmentResultListener("contact_person_bottomsheet_frag_key", this, ContactPersonResultListener(this))
        apiController = ZIApiController(mActivity, this)
        binding?.close?.setOnClickListener(FragmentClickListener(0, this))
        binding?.wbContactPersonInfo?.setOnClickListener(ItemEditClickListener(0, this))
        binding?.wbContactPersonValue?.setOnClickListener(DemoFooterClickListener(this, 0))
        binding?.wbTemplateValue?.setOnClickListener(DemoSecondaryClickListener(this, 0))
        binding?.wbAttachmentValue?.addTextChangedListener(MirrorTextWatcher(this))
        // Tied to viewLifecycleOwner, so the listener is removed when this view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            spinnerResultListener
        )
        binding?.wbSendButton?.setOnClickListener(WhatsAppSendOrInviteClickListener(0, this))
        // Starts disabled, since no contact or template is selected before the load completes.
        updateSendButtonState()
        // Appended to the request URL. An empty type still sends "&notification_type=".
        val notificationQueryParam = "&notification_type=$notificationType"
        // Copying the property into a local lets the null check smart-cast it.
        val apiController = apiController
        if (apiController != null) {
            // 663: load the contact persons and message templates of the transaction
            apiController.sendRequest(663, entityId ?: "", notificationQueryParam, null, null, null, null, APIUtil.getApiPathForModule(module))
        }
        setLoadingState(true)
    }
}
