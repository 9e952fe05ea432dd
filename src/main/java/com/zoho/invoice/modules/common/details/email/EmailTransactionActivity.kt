/*
 * Shows the mail the server drafts for a record so the user can edit and send it. onCreate binds
 * the fields, builds an EmailDetailsPresenter from the intent's entity type, entity id and renewal
 * hosted page id, attaches itself as its view and asks it to load the draft. updateDisplay fills
 * the sender spinner, recipients, subject, body and attachment rows from presenter.emailDetails.
 * The isEdited flag decides whether leaving asks for confirmation. sendEmail reads the fields back
 * into a JSON body, sends request 542 and shows progress until onEmailSent finishes with RESULT_OK
 * or an error hides it.
 */
package com.zoho.invoice.modules.common.details.email

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import adapters.ColoredSpinnerAdapter
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import org.json.JSONArray
import org.json.JSONObject

/**
 * E-mails a record ("entity", "entity_id"; a payment reminder, a renewal hosted page ...): the mail the
 * server drafts for it (sender, recipients, subject, body, attachments) is shown for editing and sent
 * with 542. Leaving with changes asks first.
 */
class EmailTransactionActivity : BaseActivity(), EmailDetailsView {
    /**
     * Built in onCreate with its API controller, database accessor, preferences and entity fields;
     * its emailDetails is the draft that every display, count and send reads.
     */
    lateinit var presenter: EmailDetailsPresenter
    private lateinit var fromSpinner: Spinner
    private lateinit var toInput: EditText
    private lateinit var ccInput: EditText
    private lateinit var bccInput: EditText
    private lateinit var subjectInput: EditText
    private lateinit var bodyInput: EditText
    private lateinit var attachmentsLayout: LinearLayout
    private lateinit var progressBar: ProgressBar
    /**
     * True once a field changes after the last updateDisplay or an attachment is removed;
     * closeScreen asks before leaving while it is set.
     */
    private var isEdited = false

    /**
     * Trimmed text of the cc field, which may hold several addresses; splitMails separates them
     * when sending.
     */
    override val selectedCCMailIDs: String? get() = ccInput.text?.toString()?.trim()
    override val selectedBCCMailIDs: String? get() = bccInput.text?.toString()?.trim()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.email_transaction_layout)
        fromSpinner = findViewById(R.id.from_spinner)!!
        toInput = findViewById(R.id.to_input)!!
        ccInput = findViewById(R.id.cc_input)!!
        bccInput = findViewById(R.id.bcc_input)!!
        subjectInput = findViewById(R.id.subject_input)!!
        bodyInput = findViewById(R.id.body_input)!!
        attachmentsLayout = findViewById(R.id.attachments_layout)!!
        progressBar = findViewById(R.id.progress_bar)!!
        // Every change to these five fields sets the flag, including the setText calls inside
        // updateDisplay.
        listOf(toInput, ccInput, bccInput, subjectInput, bodyInput).forEach { it.doAfterTextChanged { isEdited = true } }
        findViewById<View>(R.id.cc_label)?.setOnClickListener(AttachmentOpenClickListener(this, 0))
        findViewById<View>(R.id.bcc_label)?.setOnClickListener(EmailActionClickListener(this, 0))
        findViewById<View>(R.id.subject_label)?.setOnClickListener(EmailCommentClickListener(this, 0))
        findViewById<View>(R.id.to_label)?.setOnClickListener(EmailMultiActionClickListener(this, 0))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener { closeScreen() }
        toolbar.menu.add(0, 0, 0, R.string.zohoinvoice_android_common_send).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar.setOnMenuItemClickListener { sendEmail(); true }
        // Back press and the toolbar's navigation both go through closeScreen, so either one asks
        // before dropping changes.
        registerBackPressCallback(onBackPressed = { closeScreen() })

        presenter = EmailDetailsPresenter().apply {
            // Inside apply, this is the presenter, so the controller is created with the presenter
            // as its callback target, not the activity.
            mAPIRequestController = ZIApiController(applicationContext, this)
            mDataBaseAccessor = DatabaseAccessor(applicationContext)
            mSharedPreference = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            // Missing extras become empty strings, while a missing renewal hosted page id stays
            // null.
            entityType = intent.getStringExtra("entity").orEmpty()
            entityId = intent.getStringExtra("entity_id").orEmpty()
            resourceId = intent.getStringExtra("renewalHostedPageID")
        }
        presenter.attachView(this)
        // Passing null loads the draft with no template chosen; loadEmailView later repeats the
        // load with the selected template.
        presenter.showEmailError(null)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The spinner lists from_emails in the same order, so its position indexes that list.
     * getOrNull gives null when no draft is loaded or nothing is selected (position -1).
     */
    override fun getSelectedFromMail(): ContactPerson? =
        presenter.emailDetails?.from_emails?.getOrNull(fromSpinner.selectedItemPosition)

    override fun showProgressBar(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showTemplateChangeWarning() =
        DialogUtils.showMessageDialog(this, getString(R.string.zb_template_change_warning))

    override fun updateEmailContentChanges() = updateDisplay(true)

    /** Shows the drafted mail; [isRefresh] keeps what the user typed in the recipients. */
    override fun updateDisplay(isRefresh: Boolean) {
        val details = presenter.emailDetails ?: return
        val fromEmails = details.from_emails ?: arrayListOf()
        // The spinner is rebuilt on every display. A sender without an address shows as an empty
        // entry, so positions still line up with from_emails.
        fromSpinner.adapter = ColoredSpinnerAdapter(this, ArrayList(fromEmails.map { it.email.orEmpty() }), false)
        // The first sender marked selected is preselected; when none is marked, no selection is
        // made.
        fromEmails.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let { fromSpinner.setSelection(it) }
        if (!isRefresh || toInput.text.isNullOrBlank()) {
            toInput.setText(details.to_contacts?.filter { it.isSelected }?.joinToString(", ") { it.email.orEmpty() })
        }
        if (!isRefresh || ccInput.text.isNullOrBlank()) ccInput.setText(details.cc_mails_str)
        if (!isRefresh || bccInput.text.isNullOrBlank()) bccInput.setText(details.bcc_mails_str)
        subjectInput.setText(details.subject)
        bodyInput.setText(details.body)
        // Rows are rebuilt from scratch, so each remove button's tag matches the attachment's
        // current index after a removal.
        attachmentsLayout.removeAllViews()
        details.emailDocumentsAvailable?.forEachIndexed { index, attachment ->
            val row = layoutInflater.inflate(R.layout.email_attachment_row, attachmentsLayout, false)
            row.findViewById<TextView>(R.id.attachment_name)?.text = attachment.documentName
            row.findViewById<View>(R.id.remove_attachment)?.apply {
                // The tag holds the row's index in emailDocumentsAvailable, which
                // onRemoveAttachmentClick reads back.
                tag = index
                setOnClickListener(EmailViewClickListener(this@EmailTransactionActivity, 0))
            }
            attachmentsLayout.addView(row)
        }
        // Cleared last, after the setText calls above have fired the text watchers, so a freshly
        // shown draft doesn't count as an edit.
        isEdited = false
    }

    override fun onEmailSent(message: String?) {
        message?.takeIf { it.isNotBlank() }?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // A blank or null message shows no toast; RESULT_OK is set either way before closing.
        setResult(RESULT_OK)
        finish()
    }

    override fun onOrganizationEmailsReceived(emails: List<*>) = loadEmailView()

    override fun onPrimaryEmailSaved(email: Any) = loadEmailView()

    override fun onEmailMarkedAsPrimary(email: String, emailId: String) =
        DialogUtils.showMessageDialog(this, getString(R.string.zb_verification_email_sent, email))

    /**
     * Reloads the draft with the template currently chosen on the presenter.
     */
    override fun loadEmailView() = presenter.showEmailError(presenter.selectedTemplateId)

    override fun handleGermanyEInvoiceAttachmentError(errors: ArrayList<String>) =
        DialogUtils.showMessageDialog(this, errors.joinToString("\n"))

    override fun handleNetworkError(errorCode: Int, message: String?) {
        // Hides the progress bar that sendEmail showed before the base activity reports the error.
        showProgressBar(false)
        super<BaseActivity>.handleNetworkError(errorCode, message)
    }

    private fun splitMails(text: String?): JSONArray =
        JSONArray(text.orEmpty().split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() })

    /** Sends the mail as the user left it: sender, recipients, subject, body and the attachments kept. */
    fun sendEmail() {
        val to = splitMails(toInput.text?.toString())
        // An empty To list stops the send with an error on the field; cc and bcc may be empty.
        if (to.length() == 0) {
            toInput.error = getString(R.string.zohoinvoice_android_customer_errormsg_email)
            toInput.requestFocus()
            return
        }
        val json = JSONObject()
        // from_address is left out when no sender is selected or the sender has no address.
        getSelectedFromMail()?.email?.let { json.put("from_address", it) }
        json.put("to_mail_ids", to)
        json.put("cc_mail_ids", splitMails(selectedCCMailIDs))
        json.put("bcc_mail_ids", splitMails(selectedBCCMailIDs))
        json.put("subject", subjectInput.text?.toString().orEmpty())
        json.put("body", bodyInput.text?.toString().orEmpty())
        // Only attachments still in emailDocumentsAvailable are sent, by documentID, so removed
        // rows are left out, and entries without an id are skipped.
        json.put("documents", JSONArray(presenter.emailDetails?.emailDocumentsAvailable?.mapNotNull { it.documentID } ?: emptyList<String>()))
        // The mail is sent to the resource its draft came from (a renewal payment page, a payment reminder, a payment-method request have their own).
        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 542, presenter.entityId, "", action = presenter.emailResourcePath(),
            dataHash = hashMapOf("json" to json.toString()), module = APIUtil.getApiPathForModule(presenter.entityType))
        showProgressBar(true)
    }

    private fun closeScreen() {
        // With unsent edits the exit confirmation is shown; otherwise the screen closes at once.
        if (isEdited) showExitConfirmationDialog(UndeliveredMarkListener(this, 0)) else finish()
    }

    companion object {
        /** The cc field was tapped: it takes the focus for typing addresses. */
        fun onCcFieldClick(activity: EmailTransactionActivity, view: View?) {
            // The tap alone marks the screen edited, so leaving afterwards asks first even if
            // nothing was typed.
            activity.isEdited = true
            activity.ccInput.requestFocus()
        }

        fun onBccFieldClick(activity: EmailTransactionActivity, view: View?) {
            activity.isEdited = true
            activity.bccInput.requestFocus()
        }

        fun onSubjectClick(activity: EmailTransactionActivity, view: View?) {
            activity.isEdited = true
            activity.subjectInput.requestFocus()
        }

        /** The recipients' label was tapped: the number of addresses the mail goes to is shown. */
        fun onEmailCountClick(activity: EmailTransactionActivity, view: View?) {
            // Uses the same splitting as sendEmail, so the count matches what would be sent.
            val count = activity.splitMails(activity.toInput.text?.toString()).length()
            Toast.makeText(activity, activity.resources.getQuantityString(R.plurals.email_recipients_count, count, count), Toast.LENGTH_SHORT).show()
        }

        /** Drops the attachment of the row whose remove button ([View.getTag], its index) was tapped. */
        fun onRemoveAttachmentClick(activity: EmailTransactionActivity, view: View?) {
            // A tag that is missing or not an Int, or a draft that isn't loaded, leaves everything
            // unchanged.
            val index = view?.tag as? Int ?: return
            val documents = activity.presenter.emailDetails?.emailDocumentsAvailable ?: return
            // Out-of-range indexes are ignored. After a removal, updateDisplay rebuilds the rows,
            // so later tags shift down: removing index 0 of three leaves rows tagged 0 and 1.
            if (index in documents.indices) {
                documents.removeAt(index)
                activity.updateDisplay(true)
                // Set after updateDisplay, which clears the flag, so the removal still counts as
                // an unsent change.
                activity.isEdited = true
            }
        }

        /** The user confirmed leaving with unsent changes. */
        fun onExitConfirmed(activity: EmailTransactionActivity, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            activity.finish()
        }
    }
}
