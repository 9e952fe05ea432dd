/*
 * Shows one expense in detail and manages its attachments. onActivityCreated resolves an expense
 * id or a passed Expense, then loadExpense binds the views and either renders at once or asks
 * ZInvoiceService for the record, which comes back through onReceiveResult. populateDetails
 * rebuilds every dynamic section from the shared `expense` field: info rows, itemization tabs,
 * tags, custom fields, the attachment preview and the child MultipleAttachmentFragment. Attachment
 * upload, delete and download calls go through ZIApiController, and their replies are matched by
 * action id in notifySuccessResponse or notifyErrorResponse. Most methods dereference `expense`
 * and the views bound in loadExpense, so they rely on loadExpense having run first.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.android.volley.Request
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showFragmentPermissionDialog
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.Customer
import com.zoho.invoice.model.expense.Expense
import com.zoho.invoice.model.settings.misc.AttachmentDetailsObj
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import app.common.ItemSelectionListener
import app.common.MultipleAttachmentFragment
import permissions.PermissionChecker
import customfields.CustomFieldsHelper
import tasks.TaskMenuHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Collections
import java.util.Optional
import javax.inject.Inject

/**
 * Hilt supplies taskMenuHelper. The fragment takes results from three sources: the service's
 * DetachableResultReceiver (onReceiveResult), ZIApiController (notifySuccessResponse and
 * notifyErrorResponse), and the attachment fragment, which populateDetails wires up by setting its
 * attachmentListener to this fragment.
 */
@AndroidEntryPoint
class ExpenseDetailsFragment : BaseDetailsFragment3(), DetachableResultReceiver.ResultCallback, ItemSelectionListener,
    ApiResponseListener, CustomFieldsHelper.CustomFieldListener {
    /**
     * Read from the organisation in onActivityCreated. setupItemization switches its tax caption
     * on this value: uk, us, or any other version.
     */
    lateinit var countryVersion: Version
    /**
     * Assigned only in populateDetails. onActivityResult uses it for request codes 100, 99, 101
     * and 20. If such a result arrives before populateDetails has run, reading this lateinit
     * property throws.
     */
    lateinit var attachmentsFragment: MultipleAttachmentFragment
    /**
     * Created in loadExpense with this fragment as the response listener. The upload, delete and
     * download calls therefore need loadExpense to have run first.
     */
    lateinit var apiController: ZIApiController
    /**
     * Without the renamed JVM setter, the generated setter setAttachmentLayoutVisible(boolean)
     * would have the same JVM signature as the method of that name below, and the class would not
     * compile.
     */
    @set:JvmName("attachmentLayoutVisibleValue")
    var attachmentLayoutVisible = false
    /**
     * Holds one of "preview", "preview_document", "download" or "download_document", set just
     * before downloadOrPreviewAttachment runs. The download reply in notifySuccessResponse reads
     * it again, so it must not change while a request is pending. Reading it before either
     * attachment callback has set it throws.
     */
    lateinit var previewMode: String
    /**
     * isTakePhoto, docPath and localPath are only written to and read back from the saved instance
     * state in this file.
     */
    var isTakePhoto = false
    var attachmentIndex = 0
    var docPath: String? = null
    var localPath: Uri? = null
    /**
     * source and customer are read from the launch intent only when it carries no "id" extra.
     */
    var source: String? = null
    var customer: Customer? = null

    /**
     * An empty Optional turns off the task menu, because every use goes through orElse(null) and a
     * null-safe call.
     */
    @Inject
    lateinit var taskMenuHelper: Optional<TaskMenuHelper>

    /**
     * Replaced on each populateDetails call that finds custom fields, and left as it was when
     * there are none.
     */
    var customFieldsHelper: CustomFieldsHelper? = null


    lateinit var loadingSpinner: ProgressBar
    /**
     * A single service intent that holds the DetachableResultReceiver. loadExpense sets entity 5
     * and the expense id on it, and confirmListener overwrites entity with 42. The extras persist
     * across calls because the same instance is reused.
     */
    lateinit var intent: Intent
    lateinit var scrollView: ScrollView
    lateinit var rootView: View
    /**
     * Set from this.resources in onActivityCreated. It must be set before any method that builds
     * labels runs.
     */
    lateinit var appResources: Resources

    var isSearch = false
    var clientExpense: Expense? = null
    /**
     * The central state of the fragment. It is filled from the launch intent, the saved state, a
     * service reply or an edit result, and most methods read it with `!!`. Whenever it is
     * replaced, `itemized` is recomputed before populateDetails runs.
     */
    var expense: com.zoho.invoice.model.expense.Expense? = null
    /**
     * Non-null when a ListFragment sits in R.id.container of the same fragment manager. In that
     * case back navigation and the toolbar back icon change, dialog dismissal reloads the list
     * instead of finishing, and loadExpense discards the details passed in the intent.
     */
    var listFragment: ListFragment? = null

    lateinit var toolbar: Toolbar

    lateinit var statusText: TextView
    lateinit var categoryText: TextView
    lateinit var dateText: TextView
    lateinit var amountText: TextView
    lateinit var moreInformation: LinearLayout

    lateinit var tagInformation: LinearLayout
    lateinit var tagViewLayout: LinearLayout
    lateinit var itemizationHolderLayout: LinearLayout
    lateinit var itemizationHolder: LinearLayout

    /**
     * True when the expense has more than one line item and is not a mileage expense. It chooses
     * between the tabbed itemization view and the single-line tax and description rows. It is
     * saved in the instance state.
     */
    var itemized = false

    /**
     * addInfoRow attaches these to the value of the customer row and the paid-to row. The boolean
     * picks which of the expense's two ids openDetailsScreen opens.
     */
    val openCustomerListener = View.OnClickListener { openDetailsScreen(this, true) }
    val openVendorListener = View.OnClickListener { openDetailsScreen(this, false) }

    /**
     * Explains the self invoice number. The icon that uses this listener is added only when
     * reverse_charge_entrynumber is present.
     */
    val selfInvoiceInfoListener = View.OnClickListener {
        val alertDialog = AlertDialogFactory.createCancelableDialog(
            baseActivity,
            appResources.getString(R.string.self_invoice_number),
            appResources.getString(R.string.self_invoice_number_info),
            R.string.zohoinvoice_android_common_ok,
            null
        )
        // show() throws BadTokenException when the activity window is already gone. Swallowing it
        // just skips the dialog.
        try {
            alertDialog.show()
        } catch (_: WindowManager.BadTokenException) {
        }
    }

    /**
     * Sends a request through the shared service intent with entity 42 and the current expense id.
     * The reply comes back to onReceiveResult through the receiver already stored on the intent,
     * and that method closes the progress dialog opened here. expense must be non-null.
     */
    val confirmListener = DialogInterface.OnClickListener { _, _ ->
        intent.putExtra("entity", 42)
        intent.putExtra("entity_id", expense!!.expense_id)
        baseActivity.showAndCloseProgressDialogBox(true)
        baseActivity.startService(intent)
    }

    /**
     * Hides the keyboard first so it does not cover the attachment panel that opens.
     */
    fun onAddAttachment() {
        baseActivity.hideKeyboard()
        setAttachmentLayoutVisible(true)
    }

    /**
     * The mode decides the download folder, the action code and, when the reply arrives, whether
     * the file is previewed or opened. For example, a document with no local path on an expense
     * with no id gives "preview_document". Either a local path or an expense id gives "preview".
     */
    override fun onPreviewAttachment(attachmentDetails: AttachmentDetails, clickedIndex: Int) {
        attachmentIndex = clickedIndex
        previewMode = if (attachmentDetails.fileLocalPath == null && expense!!.expense_id == null) {
            "preview_document"
        } else {
            "preview"
        }
        downloadOrPreviewAttachment()
    }

    /**
     * Swaps the entry in place so the other entries keep their positions. An index at or beyond
     * the list size is ignored. documents must be non-null.
     */
    override fun onAttachmentReplaced(attachmentDetails: AttachmentDetails, index: Int) {
        val docs = expense!!.documents!!
        if (docs.size > index) {
            docs.removeAt(index)
            docs.add(index, attachmentDetails)
        }
    }

    /**
     * UCrop is started with this fragment, so the cropped result comes back to this fragment's
     * onActivityResult under the same requestCode. Codes 100, 99 and 101 are passed on to
     * attachmentsFragment.handleCropResult.
     */
    override fun cropImage(imagePath: String, outputUri: Uri, requestCode: Int) {
        val inputUri = Uri.parse(imagePath)
        UCrop.of(inputUri, outputUri)
            .withOptions(InvoiceUtil.getCropOptions(baseActivity))
            .start(
                baseActivity,
                this@ExpenseDetailsFragment,
                requestCode
            )
    }

    /**
     * The builder returns a pair: first is the multipart map, second is the attachment name passed
     * with the request. The reply under action id 327 reaches notifySuccessResponse, which
     * refreshes the documents, or notifyErrorResponse. Both hide the spinner shown here.
     */
    override fun onAttachmentsAdded(attachments: ArrayList<AttachmentDetails>?) {
        // upload attachments
        val params = TransactionJsonBuilder.attachmentUploadParams(attachments)
        val hashMap = params.first
        val attachmentName = params.second
        apiController.sendPOSTRequest(
            327,
            expense!!.expense_id,
            attachmentName,
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            "attachment",
            hashMap,
            "expenses",
            0
        )
        setAttachmentLoading(true)
    }

    fun onAttachmentsRemoved(removed: Boolean) {
    }

    /**
     * Same mode rule as preview. A document with no local path on an unsaved expense gives
     * "download_document", otherwise "download".
     */
    override fun onDownloadAttachment(attachmentDetails: AttachmentDetails, clickedIndex: Int) {
        attachmentIndex = clickedIndex
        previewMode = if (attachmentDetails.fileLocalPath == null && expense!!.expense_id == null) {
            "download_document"
        } else {
            "download"
        }
        downloadOrPreviewAttachment()
    }

    /**
     * The document_id is sent in the parameter map. The success branch for action id 325 reads it
     * back to find which local document to remove, so the key name must stay the same in both
     * places.
     */
    override fun deleteAttachment(clickedIndex: Int, documentID: String?) {
        val attachmentHashMap = HashMap<String, String?>()
        attachmentHashMap["document_id"] = documentID
        apiController.sendDeleteRequest(
            325,
            expense!!.expense_id,
            "",
            "FOREGROUND_REQUEST",
            Request.Priority.HIGH,
            documentID,
            attachmentHashMap,
            "expenses",
            0
        )
        setAttachmentLoading(true)
    }

    /**
     * This request is answered in onActivityResult under code 20, where the returned
     * "document_list" goes to the attachment fragment. The current document count and maxCount are
     * passed along to the picker screen.
     */
    override fun onAddFromDocuments(maxCount: Int) {
        // staff timesheet users may not pick from the documents inbox
        if (InvoiceUtil.getUserRole(baseActivity) == appResources.getString(R.string.zohoinvoice_android_user_role_staff_timesheet)) {
            AlertDialogFactory.createOkDialog(
                baseActivity,
                baseActivity.getString(R.string.zohoinvoice_android_settings_permissiondenied)
            ).show()
            return
        }
        val documentsIntent = Intent(baseActivity, BaseListActivity::class.java)
        documentsIntent.putExtra("selection", "companyID=?")
        documentsIntent.putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
        documentsIntent.putExtra("orderby", "offset_value ASC")
        documentsIntent.putExtra("entity", 348)
        documentsIntent.putExtra("title", R.string.all_files)
        documentsIntent.putExtra("emptytext", appResources.getString(R.string.inbox_docs_empty))
        documentsIntent.putExtra("fromdashboard", false)
        documentsIntent.putExtra("documentcount", expense!!.documents!!.size)
        documentsIntent.putExtra("document_max_count", maxCount)
        documentsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(documentsIntent, 20)
    }

    /**
     * Without storage permission, this requests it through the permission dialog with request code
     * 0 and does nothing else. With permission, it takes the document at attachmentIndex; an index
     * beyond the list throws, and a null list does nothing. A storage status of 0 starts the
     * download. Status 1 shows the no-SD message, and any other value shows the general storage
     * error.
     */
    fun downloadOrPreviewAttachment() {
        if (hasStoragePermission(baseActivity)) {
            expense!!.documents?.get(attachmentIndex)?.let { doc ->
                val storageStatus = CompanyUtil.getStorageStatus()
                if (storageStatus == 0) {

                    // make api call to download attachment
                    val extraParamsMap = HashMap<String, Any>()
                    // Both preview modes download into "Temporary Data". Both download modes use
                    // the expenses attachment folder from AttachmentHelper.
                    if (previewMode == "preview" || previewMode == "preview_document") {
                        extraParamsMap["folderName"] = "Temporary Data"
                    } else {
                        extraParamsMap["folderName"] = AttachmentHelper.getAttachmentFolderName(
                            "expenses",
                            "",
                            false,
                            true,
                            false
                        )
                    }

                    // The action code comes from previewMode. The reply is handled by the
                    // 324/480/481/482 branch of notifySuccessResponse, which reads the returned
                    // filePath and fileUri.
                    apiController.downloadFile(
                        AttachmentHelper.getDocumentActionCodeForAction(previewMode),
                        expense!!.expense_id,
                        doc.fileType,
                        doc.documentID,
                        doc.documentName,
                        "FOREGROUND_REQUEST",
                        Request.Priority.HIGH,
                        extraParamsMap,
                        "expenses",
                        "",
                        0
                    )
                    setAttachmentLoading(true)
                } else {
                    Toast.makeText(
                        baseActivity,
                        if (storageStatus == 1) {
                            getString(R.string.zohoinvoice_android_common_storage_nosd_error)
                        } else {
                            getString(R.string.zohoinvoice_android_common_storage_error)
                        },
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            showFragmentPermissionDialog(0, this)
        }
    }

    fun onAttachmentSelectionChanged(size: Int) {
    }

    fun onAttachmentRemoved(documentId: String?, fromCache: Boolean) {
    }

    /**
     * Runs after the response-status dialog closes. Beside a list, it returns the pane to the
     * selection hint, reloads the list and clears the menu. On its own screen, it reports
     * RESULT_OK and finishes the activity.
     */
    val dismissListener = DialogInterface.OnDismissListener {
        if (listFragment != null) {
            rootView.findViewById<View>(R.id.select_list_hint).visibility = View.VISIBLE
            scrollView.visibility = View.GONE
            listFragment?.reloadList()
            toolbar.menu.clear()
        } else {
            baseActivity.setResult(Activity.RESULT_OK)
            baseActivity.finish()
        }
    }

    /**
     * Closing only hides the panel and clears attachmentLayoutVisible. The attachment fragment
     * stays attached.
     */
    val closeListener = View.OnClickListener {
        setAttachmentLayoutVisible(false)
    }

    /**
     * The order matters. rootView, appResources and the service intent must be set before
     * loadExpense, which binds the remaining views and reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rootView = requireView()
        var id: String?
        appResources = this.resources
        countryVersion = InvoiceUtil.getOrgVersion(requireContext())
        // Handler() binds to the looper of the calling thread, here the main thread, so
        // onReceiveResult runs on the UI thread.
        val mReceiver = DetachableResultReceiver(Handler())
        mReceiver.callback = this
        intent = Intent(baseActivity, ZInvoiceService::class.java)
        intent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mReceiver)
        // The cast throws when another fragment type sits in R.id.container. The exception is
        // recorded as a non-fatal when Apptics is enabled, and listFragment stays null, so the
        // single-screen behaviour is used.
        try {
            listFragment = fragmentManager?.findFragmentById(R.id.container) as ListFragment?
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.record(e)
            }
        }
        // Hidden here. loadExpense shows it again only when it actually loads something.
        rootView.findViewById<View>(R.id.loading_spinner).visibility = View.GONE

        // initialize back pressed callback
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, ExpenseDetailsBackCallback(this, listFragment == null))


        // This local `intent` shadows the service-intent field. From here to the end of the method
        // it is the activity's launch intent.
        val intent = baseActivity.intent
        // A non-empty "id" extra wins. Otherwise the id comes from "entity_id", along with the
        // optional source and customer extras.
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            id = intent.getStringExtra("id")
        } else {
            id = intent.getStringExtra("entity_id")
            source = intent.getStringExtra("source")
            customer = intent.getSerializableExtra("customer") as Customer?
        }
        // The saved-state copy replaces the intent copy when it exists. The elvis operator keeps
        // the intent copy when the saved bundle has no "details".
        expense =
            intent.getSerializableExtra("details") as com.zoho.invoice.model.expense.Expense?
        if (savedInstanceState != null) {
            expense = savedInstanceState.getSerializable("details") as com.zoho.invoice.model.expense.Expense? ?: expense
            localPath = savedInstanceState.getParcelable("localPath")
            isTakePhoto = savedInstanceState.getBoolean("isTakePhoto")
            docPath = savedInstanceState.getString("docPath")
            itemized = savedInstanceState.getBoolean("isItemization")
        }
        toolbar = rootView.findViewById<View>(R.id.details_toolbar) as Toolbar
        if (listFragment == null) {
            // no list shown alongside, so offer back navigation
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener {
                baseActivity.finish()
            }
        }
        // With neither an id nor passed details, nothing is loaded and the views stay as inflated.
        // A missing id is taken from the passed expense.
        if (!TextUtils.isEmpty(id) || expense != null) {
            if (TextUtils.isEmpty(id)) {
                id = expense?.expense_id
            }
            val isSearch = intent.getBooleanExtra("isSearch", false)
            intent.getBooleanExtra("isFilter", false)
            // The last argument tells loadExpense that state is being restored, so it keeps the
            // restored details even beside a list.
            loadExpense(
                id,
                isSearch,
                intent.getSerializableExtra("expense"),
                savedInstanceState != null
            )
        }
    }

    /**
     * Only successful results that carry data are handled. Cancelled results and results without
     * an Intent are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // cropped attachment image
                100, 99, 101 -> {
                    val imagePath = UCrop.getOutput(data)
                    imagePath?.let { uri ->
                        attachmentsFragment.handleCropResult(uri, requestCode)
                    }
                }
                // documents picked from the inbox
                20 -> {
                    val attachmentsList =
                        data.getSerializableExtra("document_list") as ArrayList<AttachmentDetails>?
                    attachmentsList?.let { attachmentsFragment.addAttachmentsAndNotify(it) }
                }
                // edited expense
                1 -> {
                    // An edited expense replaces the current one and the screen is rebuilt. A
                    // non-null expense with null line_items throws at the size check.
                    expense =
                        data.getSerializableExtra("expenseDetails") as com.zoho.invoice.model.expense.Expense?

                    itemized =
                        expense != null && expense!!.line_items!!.size > 1 && !isMileage()

                    populateDetails()
                }
            }
        }
    }

    /**
     * Declares that the fragment has menu content. The actions themselves are inflated into the
     * toolbar by setupMenu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.expense_details, container, false)
    }

    /**
     * Results that arrive after the fragment is detached are dropped. Result code 3 carries one of
     * three payloads, checked in order: "expense", "attachment_path" or "responseStatus". Code 2
     * carries error details.
     */
    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        if (!isAdded) return
        when (resultCode) {
            3 -> {
                try {
                    baseActivity.showAndCloseProgressDialogBox(false)
                } catch (ignored: Exception) {
                }
                // A fetched expense goes through the same path as an edit result: recompute
                // `itemized`, then rebuild the screen.
                if (resultData.containsKey("expense")) {
                    expense =
                        resultData.getSerializable("expense") as com.zoho.invoice.model.expense.Expense?

                    itemized =
                        expense != null && expense!!.line_items!!.size > 1 && !isMileage()

                    populateDetails()
                } else if (resultData.containsKey("attachment_path")) {
                    val attachmentPath = resultData.getString("attachment_path")
                    val attachmentUri = Uri.parse(resultData.getString("attachment_uri"))
                    when {
                        FileUtils.isImageFile(attachmentPath) -> {
                            val cIntent =
                                Intent(baseActivity, ReceiptView::class.java)
                            cIntent.putExtra("path", attachmentPath)
                            cIntent.putExtra("uri", attachmentUri.toString())
                            startActivity(cIntent)
                        }
                        FileUtils.isPdfFile(attachmentPath) -> {
                            try {
                                val intent1 = Intent(Intent.ACTION_VIEW)
                                intent1.setDataAndType(attachmentUri, "application/pdf")
                                intent1.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                startActivity(intent1)
                            } catch (anfe: ActivityNotFoundException) {
                                Toast.makeText(
                                    baseActivity,
                                    appResources.getString(R.string.zohoinvoice_android_common_no_pdf_viewer),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else -> {
                            try {
                                val intent1 = Intent(Intent.ACTION_VIEW)
                                intent1.setDataAndType(attachmentUri, "*/*")
                                intent1.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                startActivity(intent1)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(
                                    baseActivity,
                                    appResources.getString(R.string.application_not_found),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else if (resultData.containsKey("responseStatus")) {
                    // The status message is shown in a dialog whose dismissal runs
                    // dismissListener, so closing it either resets the pane or finishes the
                    // activity.
                    val responseStatus: ResponseStatus =
                        resultData.getSerializable("responseStatus") as ResponseStatus
                    val alertDialog =
                        AlertDialogFactory.createOkDialog(baseActivity, responseStatus.getMessage())
                    alertDialog.setOnDismissListener(dismissListener)
                    try {
                        alertDialog.show()
                    } catch (ignored: WindowManager.BadTokenException) {
                    }
                }
            }
            2 -> {
                try {
                    baseActivity.showAndCloseProgressDialogBox(false)
                } catch (ignored: Exception) {
                }
                // When "errorInfoArray" is present, the overload that also takes the extra error
                // lines is used.
                if (resultData.getSerializable("errorInfoArray") == null) {
                    baseActivity.handleNetworkError(
                        resultData.getInt("errorCode"),
                        resultData.getString("errormessage")
                    )
                } else {
                    baseActivity.handleNetworkError(
                        resultData.getInt("errorCode"),
                        resultData.getString("errormessage"),
                        resultData.getStringArray("errorInfoArray")
                    )
                }
            }
        }
    }

    /**
     * These keys match the ones read back in onActivityCreated. expense and localPath are written
     * only when non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        expense?.let { outState.putSerializable("details", it) }
        localPath?.let { outState.putParcelable("localPath", it) }
        outState.putString("docPath", docPath)
        outState.putBoolean("isTakePhoto", isTakePhoto)
        outState.putBoolean("isItemization", itemized)
        super.onSaveInstanceState(outState)
    }

    /**
     * Binds every view used later, creates the API controller and shows the spinner. It then
     * either starts the service fetch or renders the expense already held. It must run before
     * populateDetails, setupMenu and the attachment methods, which read these lateinit views.
     */
    fun loadExpense(
        ExpenseId: String?, isSearch: Boolean, clientExpense: Serializable?,
        savedInstance: Boolean
    ) {
        this.isSearch = isSearch
        this.clientExpense = clientExpense as Expense?

        rootView.findViewById<View>(R.id.select_list_hint).visibility = View.GONE

        scrollView = rootView.findViewById<View>(R.id.details_scrollview) as ScrollView
        loadingSpinner = rootView.findViewById<View>(R.id.loading_spinner) as ProgressBar
        statusText = rootView.findViewById<View>(R.id.exp_status) as TextView
        categoryText = rootView.findViewById<View>(R.id.category) as TextView
        dateText = rootView.findViewById<View>(R.id.date) as TextView
        amountText = rootView.findViewById<View>(R.id.exp_amount) as TextView
        moreInformation = rootView.findViewById<View>(R.id.more_information) as LinearLayout
        tagInformation = rootView.findViewById<View>(R.id.tag_information) as LinearLayout
        tagViewLayout = rootView.findViewById<View>(R.id.tag_view_layout) as LinearLayout

        itemizationHolderLayout = rootView.findViewById(R.id.itemization_holder_layout)
        itemizationHolder = rootView.findViewById(R.id.itemization_holder)

        apiController = ZIApiController(baseActivity.applicationContext, this)

        (rootView.findViewById<View>(R.id.close_item_image) as ImageView).setOnClickListener(
            closeListener
        )

        loadingSpinner.visibility = View.VISIBLE
        scrollView.visibility = View.GONE

        // scrollView was just made GONE, so this call leaves the menu untouched. populateDetails
        // calls setupMenu again once the details are visible.
        setupMenu()

        // Prepares the fetch request on the shared service intent. It is sent only when no expense
        // is held.
        intent.putExtra("entity", 5)
        intent.putExtra("entity_id", ExpenseId)

        // beside the list, drop the passed details unless the state is being restored
        if (listFragment != null && expense != null && !savedInstance) {
            expense = null
        }

        val localExpense = expense
        // With no expense, a connected device starts the fetch, and the reply re-enters through
        // onReceiveResult. Offline, the spinner becomes INVISIBLE and the details stay hidden.
        if (localExpense == null) {
            if (InvoiceUtil.isNetworkConnected(baseActivity.applicationContext)) {
                baseActivity.startService(intent)
                return
            }
            loadingSpinner.visibility = View.INVISIBLE
            return
        }

        // For example, three line items on a non-mileage expense give true. One line item, or
        // three items on a mileage expense, give false. A null line_items list throws.
        itemized = localExpense.line_items!!.size > 1 && !isMileage()

        populateDetails()
    }

    /**
     * Can run several times: on load, after a service reply and after an edit. The three dynamic
     * containers are emptied first so rows are not duplicated. The isInitialized checks keep a
     * call made before loadExpense from failing on these three views.
     */
    fun populateDetails() {
        if (!isAdded) return
        if (this::moreInformation.isInitialized) {
            moreInformation.removeAllViews()
        }
        if (this::itemizationHolderLayout.isInitialized) {
            itemizationHolderLayout.removeAllViews()
        }
        if (this::tagInformation.isInitialized) {
            tagInformation.removeAllViews()
        }
        val tags: ArrayList<SelectedReportingTag>?
        val itemization_view = expense!!
        statusText.text = itemization_view.status_formatted
        categoryText.text = itemization_view.account_name
        dateText.text =
            appResources.getString(R.string.exp_date_info, itemization_view.date_formatted)
        amountText.text = itemization_view.total_formatted
        // addInfoRow skips rows whose value is null or empty, so the employee and mileage rows
        // appear only when the expense has them.
        addInfoRow(appResources.getString(R.string.employee), itemization_view.employee_name)
        addInfoRow(
            appResources.getString(R.string.vehicle),
            itemization_view.vehicle_name
        )
        addInfoRow(
            appResources.getString(R.string.vehicle_type),
            itemization_view.vehicle_type
        )
        addInfoRow(
            appResources.getString(R.string.zb_mileage_start_reading),
            itemization_view.start_reading
        )
        addInfoRow(
            appResources.getString(R.string.zb_mileage_end_reading),
            itemization_view.end_reading
        )

        // Adds the distance row with the rate as a second line. For example, distance "12" with
        // unit text "km" shows "12 km". The check on distance means the joined text is never
        // empty.
        if (!TextUtils.isEmpty(itemization_view.distance)) {
            val rate =
                appResources.getString(R.string.zb_rate_per) + " " + itemization_view.mileage_unit + " = " + itemization_view.mileage_rate_formatted
            val distance = itemization_view.distance + " " + itemization_view.mileage_unit_formatted
            if (!TextUtils.isEmpty(distance)) {
                val view = baseActivity.layoutInflater.inflate(
                    R.layout.exp_custom_field,
                    null
                ) as LinearLayout
                (view.findViewById<View>(R.id.label) as TextView).text =
                    appResources.getString(R.string.zf_distance_label)
                (view.findViewById<View>(R.id.value) as TextView).text = distance
                val value1 = view.findViewById<View>(R.id.value1) as TextView
                value1.text = rate
                value1.visibility = View.VISIBLE
                moreInformation.addView(view)
            }
        }
        // The self invoice number row gets a top padding of 20 dp turned into pixels. At density
        // 2.0 that is (2.0 × 20 + 0.5).toInt() = 40 px.
        if (!TextUtils.isEmpty(itemization_view.reverse_charge_entrynumber)) {
            val self_invoice_number: String? = itemization_view.reverse_charge_entrynumber
            val inflater = baseActivity.layoutInflater
            val view = inflater.inflate(R.layout.self_invoice_number_layout, null) as LinearLayout
            val numberLabel = view.findViewById<View>(R.id.self_invoice_number_label) as TextView
            val number = view.findViewById<View>(R.id.self_invoice_number) as TextView
            val info = view.findViewById<View>(R.id.self_invoice_number_info) as ImageButton
            val bosLayout = view.findViewById<View>(R.id.self_invoice_number_layout) as LinearLayout
            val scale = resources.displayMetrics.density
            bosLayout.setPadding(0, (scale * 20.0f + 0.5f).toInt(), 0, 0)
            numberLabel.setText(R.string.self_invoice_number)
            numberLabel.setTextColor(appResources.getColor(R.color.text_label))
            number.text = self_invoice_number
            number.setTextColor(appResources.getColor(R.color.text_dark))
            info.setOnClickListener(selfInvoiceInfoListener)
            moreInformation.addView(view)
        }
        addInfoRow(
            appResources.getString(R.string.paid_through),
            itemization_view.paid_through_account_name
        )
        addInfoRow(
            appResources.getString(R.string.zb_invoice_Ref),
            itemization_view.reference_number
        )

        // The exchange rate is shown only when the expense currency differs from the currency code
        // stored in preferences.
        if (PreferenceUtil.getCurrencyCode(baseActivity) != itemization_view.currency_code) {
            addInfoRow(
                appResources.getString(R.string.zohoinvoice_android_invoice_exchangerate),
                itemization_view.exchange_rate?.toString()
            )
        }

        addInfoRow(appResources.getString(R.string.customer), itemization_view.customer_name)
        addInfoRow(appResources.getString(R.string.paid_to), itemization_view.vendor_name)

        if (!TextUtils.isEmpty(itemization_view.gst_treatment_formatted)) {
            addInfoRow(
                appResources.getString(R.string.gst_treatment),
                itemization_view.gst_treatment_formatted
            )
        }

        // The GSTIN is shown only when a number exists and the GST treatment is one of the six
        // listed business, SEZ or tax deductor values.
        if (!TextUtils.isEmpty(itemization_view.gst_no) && (itemization_view.gst_treatment == "business_gst" || itemization_view.gst_treatment == "business_sez" || itemization_view.gst_treatment == "business_registered_regular"
                    || itemization_view.gst_treatment == "business_registered_composition" || itemization_view.gst_treatment == "tax_deductor" || itemization_view.gst_treatment == "sez_developer")
        ) {
            addInfoRow(
                appResources.getString(R.string.gstin_number),
                itemization_view.gst_no
            )
        }
        // HSN or SAC is shown only for non-itemized expenses, because itemized lines show their
        // own code. "goods" uses the HSN label, "service" uses the SAC label, and any other
        // product type adds no row.
        if (!TextUtils.isEmpty(itemization_view.hsn_or_sac)) {
            if (!TextUtils.isEmpty(itemization_view.product_type) && !itemized) {
                if (itemization_view.product_type == "goods") addInfoRow(
                    appResources.getString(R.string.hsn_code),
                    itemization_view.hsn_or_sac
                )
                else if (itemization_view.product_type == "service") addInfoRow(
                    appResources.getString(R.string.sac_code),
                    itemization_view.hsn_or_sac
                )
            }
        }

        if (!TextUtils.isEmpty(itemization_view.destination_of_supply_state)) {
            addInfoRow(
                appResources.getString(R.string.destination_of_supply),
                itemization_view.destination_of_supply_state
            )
        }
        addInfoRow(
            appResources.getString(R.string.zohoinvoice_android_project_projName_label),
            itemization_view.project_name
        )

        // Itemized expenses get a "Details" tab, selected at once, plus a reverse-charge tab when
        // reverse_charge_vat_summary has entries. The same summaryView is rendered now for
        // position 0 and handed to the tab listener for later switches.
        if (itemized) {
            // populate itemization details
            val summaryView = layoutInflater.inflate(R.layout.expense_itemization_summary_layout, null)
            val tabLayout = itemizationHolder.findViewById<View>(R.id.tabs) as TabLayout
            // Old listeners and tabs are removed first, so a repeated populate does not stack
            // listeners or duplicate tabs.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllTabs()
            val summaryTab = tabLayout.newTab().setText("Details")
            tabLayout.addTab(summaryTab, true)

            if (itemization_view.reverse_charge_vat_summary != null && (itemization_view.reverse_charge_vat_summary?.size ?: 0) > 0) {
                val reverseChargeTab = tabLayout.newTab()
                    .setText(getString(R.string.itemization_expense_reverse_charge_summary))
                tabLayout.addTab(reverseChargeTab)
            }

            setupItemization(0, summaryView)
            itemizationHolder.visibility = View.VISIBLE
            tabLayout.addOnTabSelectedListener(ExpenseDetailsTabListener(this, summaryView))
        } else {
            addInfoRow(
                appResources.getString(R.string.zohoinvoice_android_invoice_description),
                itemization_view.description
            )

            // Only the first tax kind present is shown, in this order: acquisition VAT,
            // reverse-charge VAT, reverse-charge tax, ordinary tax. For example, tax_name "VAT"
            // with percentage 20 gives "VAT [ 20% ] ". Only ordinary tax adds the tax amount row
            // with Inclusive or Exclusive.
            if (!TextUtils.isEmpty(itemization_view.acquisition_vat_id)) {
                addInfoRow(
                    appResources.getString(R.string.zohoinvoice_android_acquisition_vat),
                    itemization_view.acquisition_vat_name + " [ " + itemization_view.acquisition_vat_percentage + "% ]"
                )
            } else if (!TextUtils.isEmpty(itemization_view.reverse_charge_vat_id)) {
                addInfoRow(
                    appResources.getString(R.string.zohoinvoice_android_reverse_charge),
                    itemization_view.reverse_charge_vat_name + " [ " + itemization_view.reverse_charge_vat_percentage + "% ]"
                )
            } else if (!TextUtils.isEmpty(itemization_view.reverse_charge_tax_id)) {
                addInfoRow(
                    appResources.getString(R.string.zohoinvoice_android_reverse_charge),
                    itemization_view.reverse_charge_tax_name + " [ " + itemization_view.reverse_charge_tax_percentage + "% ]"
                )
            } else if (!TextUtils.isEmpty(itemization_view.tax_id)) {
                addInfoRow(
                    appResources.getString(R.string.tax),
                    itemization_view.tax_name + " [ " + itemization_view.tax_percentage + "% ] "
                )
                addInfoRow(
                    appResources.getString(R.string.tax_amount),
                    appResources.getString(
                        R.string.tax_amount_detailed_info,
                        itemization_view.tax_amount_formatted,
                        if (itemization_view.is_inclusive_tax == true) "Inclusive" else "Exclusive"
                    )
                )
            }
            itemizationHolder.visibility = View.GONE
        }
        setupAttachmentPreview()

        // The attachment fragment is created once under the tag "multiple_attachments". Later
        // calls, including those after the fragment manager restores it, reuse it and push the
        // current documents to it.
        val manager = childFragmentManager
        if (manager.findFragmentByTag("multiple_attachments") == null) {
            try {
                // documents is set to an empty list first, so the fragment's arguments and the
                // later size checks work on an empty list rather than null.
                if (itemization_view.documents == null) {
                    itemization_view.documents = ArrayList()
                }

                // attachment fragment
                attachmentsFragment = MultipleAttachmentFragment().apply {
                    arguments = buildAttachmentArguments()
                }

                // The properties below are assigned to the same instance after the transaction has
                // been committed.
                manager.beginTransaction()
                    .replace(
                        R.id.attachment_container_layout, attachmentsFragment,
                        "multiple_attachments"
                    ).commit()
                attachmentsFragment.attachmentListener = this
                attachmentsFragment.requestAttachmentsFromApi = true
                // set accent color
                attachmentsFragment.accentColor = getAccentColorRes(baseActivity)
                if ("com.zoho.zsm" == "com.zoho.zsm") {
                    attachmentsFragment.setDefaultBgColor()
                    attachmentsFragment.setDefaultTextColor()
                }

                attachmentsFragment.markAsPrimary = false
                // The document limit comes from AttachmentHelper for the constant 5 passed here.
                attachmentsFragment.maxDocCount = AttachmentHelper.getAttachmentLimit(5, baseActivity)

                attachmentsFragment.showAttachmentInEmail = false
                attachmentsFragment.setAttachmentInEmail(false)
                attachmentsFragment.attachmentFolderName = AttachmentHelper.getAttachmentFolderName(
                    "expenses", "", false, true, false
                )
            } catch (e: Exception) {
                val appDelegate = BaseAppDelegate.instance
                if (appDelegate != null && appDelegate.isAppticsEnabled) {
                    AppticsNonFatals.record(e)
                }
            }
        } else {
            // The instance found by tag gets its listener, entity id, documents and folder set
            // again, so it points at this fragment and the current expense.
            attachmentsFragment = manager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment
            attachmentsFragment.attachmentListener = this

            attachmentsFragment.setEntityId(itemization_view.expense_id)
            attachmentsFragment.updateAttachmentList(itemization_view.documents)
            attachmentsFragment.showAttachmentInEmail = false
            attachmentsFragment.setAttachmentInEmail(false)
            attachmentsFragment.attachmentFolderName = AttachmentHelper.getAttachmentFolderName(
                "expenses", "", false, true, false
            )
        }

        // Guards against the creation path failing before assignment, which would leave the
        // lateinit property unset.
        if (this::attachmentsFragment.isInitialized) {
            // In demo mode, tapping the receipt previews the current attachment directly.
            // Otherwise the receipt view is handed to the attachment fragment as its clickable
            // view.
            if (DemoDataUtil.isDemoMode(requireContext())) {
                rootView.findViewById<View>(R.id.receipt_view).setOnClickListener {
                    attachmentsFragment.previewCurrentAttachment()
                }
            } else {
                attachmentsFragment.clickableView = rootView.findViewById(R.id.receipt_view)
            }

            attachmentsFragment.canAddFromDocuments = "com.zoho.zsm" == "com.zoho.books"
        }

        // Reopens the attachment panel after a rebuild if it was open before, because
        // attachmentLayoutVisible keeps the state that setAttachmentLayoutVisible set.
        if (attachmentLayoutVisible) {
            setAttachmentLayoutVisible(true)
        }

        tags = itemization_view.tags

        // A null tag list leaves the tag section's visibility unchanged. An empty list hides it.
        // Each tag adds a row such as "Region : North".
        if (tags != null) {
            if (tags.isNotEmpty()) {
                tagViewLayout.visibility = View.VISIBLE
                for (i in tags.indices) {
                    val view = baseActivity.layoutInflater.inflate(
                        R.layout.associated_tags,
                        null
                    ) as LinearLayout
                    val tagName = view.findViewById<View>(R.id.label) as TextView
                    val tagOptionName = view.findViewById<View>(R.id.value) as TextView
                    tagName.text = tags[i].tagName + " : "
                    tagOptionName.text = tags[i].tagOptionName
                    tagInformation.addView(view)
                }
            } else {
                tagViewLayout.visibility = View.GONE
            }
        }

        // The content is shown before the custom fields are added, so those fields land in
        // moreInformation after every other row.
        loadingSpinner.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        toolbar.setTitle(R.string.expense_details)
        if (isAdded && this::moreInformation.isInitialized && !itemization_view.custom_fields.isNullOrEmpty()) {
            customFieldsHelper = CustomFieldsHelper(
                itemization_view.custom_fields, moreInformation, this@ExpenseDetailsFragment
            )
            customFieldsHelper?.setListener(this@ExpenseDetailsFragment)
            customFieldsHelper?.showFields()
        }

        // Called again now that scrollView is visible, so the expense actions and any task item
        // are inflated.
        setupMenu()
        setupTasks()
    }

    /**
     * A null mileage_type or "non_mileage" gives false, and any other value gives true. expense
     * must be non-null.
     */
    fun isMileage() : Boolean {
        return expense!!.mileage_type != null && expense!!.mileage_type != "non_mileage"
    }

    /**
     * Tasks are shown only when a TaskMenuHelper is injected, its permission check passes and the
     * expense has an id. The work runs in the view lifecycle scope, so it stops with the view.
     */
    fun setupTasks() {
        if (taskMenuHelper.orElse(null)
                ?.hasPermission(baseActivity, PermissionChecker.getPermission(baseActivity, "task_permission")) == true) {
            val expenseId = expense?.expense_id
            if (expenseId != null && isAdded && baseActivity != null && toolbar != null) {
                taskMenuHelper.orElse(null)?.showTasks(
                    viewLifecycleOwner.lifecycleScope,
                    baseActivity,
                    toolbar,
                    R.id.view_tasks,
                    "expense",
                    expenseId,
                    appResources.getString(R.string.zohoinvoice_android_common_tasks),
                    {},
                    {}
                )
            }
        }
    }
    /**
     * Acts only while the details are visible. It clears and reinflates the menu each time, so
     * repeated calls do not add items twice. Unbilled expenses show exactly one conversion action:
     * bill of supply when invoice_conversion_type is "bill_of_supply", otherwise invoice.
     */
    fun setupMenu() {
        val menu = toolbar.menu
        // if details view is shown, show menu
        if (scrollView.visibility == View.VISIBLE) {
            menu.clear()
            toolbar.inflateMenu(R.menu.expense_actions)
            toolbar.setOnMenuItemClickListener(ExpenseMenuItemClickListener(this))

            val status = expense!!.status
            // allow bos and inv conversion for unbilled expenses
            if (status != null && status == appResources.getString(R.string.status_unbilled)) {
                val isBos =
                    expense?.invoice_conversion_type != null && expense?.invoice_conversion_type.equals("bill_of_supply")
                if (isBos) {
                    menu.findItem(R.id.convert_to_bos).isVisible = true
                } else {
                    menu.findItem(R.id.convert_to_inv).isVisible = true
                }
            }

            taskMenuHelper.orElse(null)?.let {
                if (it.hasPermission(baseActivity, PermissionChecker.getPermission(baseActivity, "task_permission"))) {
                    menu.findItem(R.id.view_tasks)?.isVisible = true
                }
            }
        }
    }

    /**
     * Renders the content for a tab position into itemizationHolderLayout, which is emptied first
     * so switching tabs replaces the content. Position 0 fills the passed summary view with lines,
     * taxes and totals. Position 1 builds the reverse-charge table. Other positions do nothing.
     */
    fun setupItemization(tabPosition: Int, view: View) {
        val localExpense =
            expense
        val tabLayoutholder =
            view
        val itemListholder: ViewGroup
        val taxListholder: ViewGroup
        when (tabPosition) {
            0 -> {
                itemizationHolderLayout.removeAllViews()
                val taxInfo = tabLayoutholder.findViewById<TextView>(R.id.tax_info)
                itemListholder = tabLayoutholder.findViewById(R.id.item_holder_layout)
                taxListholder = tabLayoutholder.findViewById(R.id.item_tax_holder_layout)
                itemListholder.removeAllViews()
                taxListholder.removeAllViews()
                val line_items = localExpense!!.line_items!!
                // Sorts the expense's own line_items list in place by its natural ordering, so the
                // stored list keeps the new order.
                Collections.sort(line_items)
                // The UK edition uses VAT wording, the US edition shows no caption, and every
                // other edition uses tax wording. The caption is hidden when there is none or the
                // expense has no taxes; a null taxes list throws.
                val taxInfoText: String? = when {
                    countryVersion == Version.uk -> {
                        if (localExpense.is_inclusive_tax == true) getString(R.string.itemization_expense_vat_inclusive)
                        else getString(R.string.itemization_expense_vat_exclusive)
                    }
                    countryVersion == Version.us -> {
                        // no tax info for the US edition
                        null
                    }
                    else -> {
                        if (localExpense.is_inclusive_tax == true) getString(R.string.itemization_expense_tax_inclusive)
                        else getString(R.string.itemization_expense_tax_exclusive)
                    }
                }

                if (taxInfoText != null && localExpense.taxes!!.size > 0) taxInfo.text = taxInfoText
                else taxInfo.visibility = View.GONE

                for (lineItem in line_items) {
                    val itemView = layoutInflater.inflate(
                        R.layout.expense_itemization_line_item, null
                    )
                    itemView.findViewById<View>(R.id.remove_item).visibility = View.GONE
                    itemView.setOnClickListener(null)
                    (itemView.findViewById<View>(R.id.item_category) as TextView).text = lineItem.account_name
                    (itemView.findViewById<View>(R.id.item_total_amount) as TextView).text = lineItem.amount_formatted.toString()

                    // show the tax only when no reverse charge or acquisition VAT applies
                    val taxName = lineItem.tax_name
                    val taxPercentage = lineItem.tax_percentage.toString()
                    // The line's tax is shown only when a name and percentage exist and no
                    // reverse-charge or acquisition VAT id applies. For example, name "VAT" with
                    // percentage "20" shows "VAT ( 20% )".
                    if (!TextUtils.isEmpty(taxName) && !TextUtils.isEmpty(taxPercentage) && TextUtils.isEmpty(
                            lineItem.reverse_charge_vat_id
                        ) && TextUtils.isEmpty(
                            lineItem.reverse_charge_tax_id
                        ) && TextUtils.isEmpty(lineItem.acquisition_vat_id)
                    ) {
                        val itemTax = itemView.findViewById<View>(R.id.item_tax) as TextView
                        itemTax.text = taxName + " ( " + taxPercentage + "% )"
                        itemView.findViewById<View>(R.id.item_tax).visibility = View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(lineItem.description)) {
                        (itemView.findViewById<View>(R.id.item_description) as TextView).text = lineItem.description
                        itemView.findViewById<View>(R.id.item_description).visibility =
                            View.VISIBLE
                    }
                    if (!TextUtils.isEmpty(lineItem.hsn_or_sac)) {
                        (itemView.findViewById<View>(R.id.item_hns_sac) as TextView).text = lineItem.hsn_or_sac
                        itemView.findViewById<View>(R.id.item_hns_sac).visibility = View.VISIBLE
                    }
                    itemListholder.addView(itemView)
                }
                // Each expense-level tax adds a label and amount row below the lines. The
                // calculation section is hidden and the detail section shown.
                for (tax in localExpense.taxes!!) {
                    val taxView = layoutInflater.inflate(
                        R.layout.itemization_tax_layout, null
                    )
                    taxView.findViewById<View>(R.id.tax_calculation_layout).visibility = View.GONE
                    taxView.findViewById<View>(R.id.tax_detail_layout).visibility = View.VISIBLE
                    (taxView.findViewById<View>(R.id.tax_label) as TextView).text = tax.tax_name
                    (taxView.findViewById<View>(R.id.tax_value) as TextView).text = tax.tax_amount_formatted
                    taxListholder.addView(taxView)
                }
                // The subtotal appears only when it is non-empty and at least one tax exists.
                // Otherwise its whole layout is hidden and only the total is shown.
                if (!TextUtils.isEmpty(localExpense.sub_total_formatted) && localExpense.taxes!!.size > 0) {
                    (tabLayoutholder.findViewById<View>(R.id.itemization_sub_total) as TextView).setText(
                        localExpense.sub_total_formatted
                    )
                } else {
                    tabLayoutholder.findViewById<View>(R.id.subtotal_layout).visibility =
                        View.GONE
                }
                (tabLayoutholder.findViewById<View>(R.id.itemization_total_amount) as TextView).setText(
                    localExpense.total_formatted
                )
                itemizationHolderLayout.addView(view)
            }
            // Builds a bold header row (tax name, tax amount) on a gray background with 10 px
            // padding, then one row per reverse-charge VAT entry and a closing total row.
            1 -> {
                itemizationHolderLayout.removeAllViews()
                val taxListHolderLayout = layoutInflater.inflate(
                    R.layout.itemization_tax_layout, null
                )
                taxListHolderLayout.findViewById<View>(R.id.tax_calculation_layout).visibility =
                    View.GONE
                taxListHolderLayout.findViewById<View>(R.id.tax_detail_layout).visibility =
                    View.VISIBLE
                taxListHolderLayout.setBackgroundResource(R.color.gray_bg)
                taxListHolderLayout.setPadding(10, 10, 10, 10)
                val label = taxListHolderLayout.findViewById<View>(R.id.tax_label) as TextView
                label.text = getString(R.string.zohoinvoice_android_settings_tax_name)
                val value = taxListHolderLayout.findViewById<View>(R.id.tax_value) as TextView
                value.text = getString(R.string.tax_amount)
                label.setTypeface(null, Typeface.BOLD)
                value.setTypeface(null, Typeface.BOLD)
                itemizationHolderLayout.addView(taxListHolderLayout)
                for (tax in localExpense!!.reverse_charge_vat_summary!!) {
                    val taxView = layoutInflater.inflate(
                        R.layout.itemization_tax_layout, null
                    )
                    taxView.findViewById<View>(R.id.tax_calculation_layout).visibility = View.GONE
                    taxView.findViewById<View>(R.id.tax_detail_layout).visibility = View.VISIBLE
                    (taxView.findViewById<View>(R.id.tax_label) as TextView).text = tax.tax_name
                    (taxView.findViewById<View>(R.id.tax_value) as TextView).text = tax.tax_amount_formatted
                    itemizationHolderLayout.addView(taxView)
                }
                val totalView = layoutInflater.inflate(
                    R.layout.itemization_tax_layout, null
                )
                totalView.findViewById<View>(R.id.tax_calculation_layout).visibility =
                    View.GONE
                totalView.findViewById<View>(R.id.tax_detail_layout).visibility =
                    View.VISIBLE
                (totalView.findViewById<View>(R.id.tax_label) as TextView).text =
                    getString(R.string.zohoinvoice_android_total_total)
                (totalView.findViewById<View>(R.id.tax_value) as TextView).text = localExpense.reverse_charge_vat_total_formatted
                itemizationHolderLayout.addView(totalView)
            }
            else -> {}
        }
    }

    /**
     * Keeps the flag in step with the panel's visibility so populateDetails can restore it.
     */
    fun setAttachmentLayoutVisible(bVisible: Boolean) {
        if (bVisible) {
            rootView.findViewById<View>(R.id.transaction_attachment_layout).visibility =
                View.VISIBLE
            attachmentLayoutVisible = true
        } else {
            rootView.findViewById<View>(R.id.transaction_attachment_layout).visibility =
                View.GONE
            attachmentLayoutVisible = false
        }
    }

    /**
     * The empty state and the attachment view are mutually exclusive: exactly one of the two is
     * visible.
     */
    fun setAttachmentEmptyState(showEmptyState: Boolean) {
        rootView.findViewById<View>(R.id.attachment_empty_layout).visibility =
            if (showEmptyState) View.VISIBLE else View.GONE
        rootView.findViewById<View>(R.id.attachment_view_layout).visibility =
            if (!showEmptyState) View.VISIBLE else View.GONE
    }

    /**
     * While loading, the thumbnail and count badge are hidden. Afterwards, the badge counts the
     * documents beyond the first one shown. For example, 3 documents give "+2", and a single
     * document hides the badge. expense must be non-null.
     */
    fun setAttachmentThumbnailLoading(showLoading: Boolean) {
        if (showLoading) {
            rootView.findViewById<View>(R.id.attachment_loading_spinner).visibility =
                View.VISIBLE
            rootView.findViewById<View>(R.id.attachment_image).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.attachment_count).visibility =
                View.GONE
        } else {
            val bStatus = expense

            rootView.findViewById<View>(R.id.attachment_loading_spinner).visibility =
                View.GONE
            rootView.findViewById<View>(R.id.attachment_image).visibility =
                View.VISIBLE

            if (bStatus!!.documents != null && bStatus.documents!!.size > 1) {
                rootView.findViewById<View>(R.id.attachment_count).visibility =
                    View.VISIBLE
                if (bStatus.documents!!.size > 1) (rootView.findViewById<View>(R.id.attachment_count) as TextView).text =
                    "+" + (bStatus.documents!!.size - 1)
            } else {
                rootView.findViewById<View>(R.id.attachment_count).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Shows the first document as a thumbnail. A null list leaves the views untouched, and an
     * empty list shows the empty state. An image is loaded through Coil with a document URL; other
     * file types get a type icon and the loading state ends at once.
     */
    fun setupAttachmentPreview() {
        val bStatus = expense!!

        if (bStatus.documents == null) return

        if ((bStatus.documents?.size ?: 0) > 0) {
            setAttachmentEmptyState(false)
            setAttachmentThumbnailLoading(true)
            val documentId: String? = bStatus.documents?.get(0)?.documentID
            if (FileUtils.isImageType(bStatus.documents?.get(0)?.fileType)) {
                var imageUrl = ""
                // An unsaved expense whose first document has no local path uses a URL built from
                // the document id alone, with inline large-image parameters. Otherwise the URL is
                // scoped to this expense in the expenses module.
                if (bStatus.expense_id == null && bStatus.documents?.get(0)?.fileLocalPath == null) {
                    imageUrl =
                        CompanyUtil.getDocumentUrl(
                            baseActivity,
                            "",
                            "",
                            "api/v3/",
                            documentId,
                            "&inline=true&image_size=large"
                        )
                } else {
                    imageUrl =
                        CompanyUtil.getDocumentUrl(
                            baseActivity,
                            bStatus.expense_id,
                            "expenses",
                            "api/v3/",
                            documentId,
                            ""
                        )
                }
                // The thumbnail loading state was set here. The loader configurator receives this
                // fragment, which owns setAttachmentThumbnailLoading.
                CoilUtil.loadImage(
                    rootView.findViewById<ImageView>(R.id.attachment_image),
                    ImageLoaderConfigurator(this, imageUrl)
                )
            } else {
                rootView.findViewById<ImageView>(R.id.attachment_image)
                    .setImageResource(FileUtils.getFileIconRes(bStatus.documents?.get(0)?.fileType))
                setAttachmentThumbnailLoading(false)
            }
        } else {
            setAttachmentEmptyState(true)
        }
    }

    /**
     * The attachment fragment's arguments: the current document list, the expense id, the API
     * root, the module name and the file size text shown to the user.
     */
    fun buildAttachmentArguments(): Bundle {
        val arguments = Bundle()
        arguments.putSerializable("Attachments", expense!!.documents)
        arguments.putString("entity_id", expense!!.expense_id)
        arguments.putString("api_root", "api/v3/")
        arguments.putString("module", "expenses")
        arguments.putString("file_size", "10 MB")
        return arguments
    }

    fun handleNetworkError(errorCode: Int, errorMessage: String) {
        if (isAdded) {
            if (baseActivity != null) {
                baseActivity.handleNetworkError(errorCode, errorMessage)
            }
        }
    }

    /**
     * Adds a label–value row to moreInformation, skipping null or empty values. Rows whose label
     * equals the customer or paid-to string get the open color and a click listener that opens
     * that contact. The match is on the label text.
     */
    fun addInfoRow(column1: String?, column2: String?) {
        if (!TextUtils.isEmpty(column2)) {
            val view = baseActivity.layoutInflater.inflate(
                R.layout.exp_custom_field,
                null
            ) as LinearLayout
            val label = view.findViewById<View>(R.id.label) as TextView
            val value = view.findViewById<View>(R.id.value) as TextView
            if (appResources.getString(R.string.customer).equals(column1) || appResources.getString(R.string.paid_to).equals(column1)) {
                value.setTextColor(appResources.getColor(R.color.open_color))
                if (appResources.getString(R.string.paid_to).equals(column1)) {
                    value.setOnClickListener(openVendorListener)
                } else {
                    value.setOnClickListener(openCustomerListener)
                }
            }
            label.text = column1
            value.text = column2
            moreInformation.addView(view)
        }
    }

    override fun notifyErrorResponse(actionId: Int?, data: Any?, errorMessage: String) {
        // When the upload sent from onAttachmentsAdded fails, the attachment list is still
        // refreshed from the local documents, and the error goes to the activity's network error
        // handling, as for every other action; data is the ResponseHolder (errorMessage is the
        // request tag).
        if (actionId == 327) {
            updateAttachments(null)
            setAttachmentLoading(false)
            val holder = data as ResponseHolder
            baseActivity.handleNetworkError(holder.errorCode, holder.message)
        } else {
            // Every other action also closes the activity's progress dialog before the error is
            // reported.
            setAttachmentLoading(false)
            baseActivity.showAndCloseProgressDialogBox(false)
            val holder = data as ResponseHolder
            baseActivity.handleNetworkError(holder.errorCode, holder.message)
        }
    }

    /**
     * data is cast to ResponseHolder before the action is checked. The upload reply (327) is
     * parsed into AttachmentDetailsObj, and its documents replace the local list when they are not
     * empty.
     */
    override fun notifySuccessResponse(actionId: Int?, data: Any?) {
        val holder = data as ResponseHolder
        when (actionId) {
            327 -> {
                updateAttachments(apiController.getResultObjfromJson(holder.jsonString, AttachmentDetailsObj::class.java).documents)
                setAttachmentLoading(false)
            }
            325 -> {
                // A delete reply is expected to echo back the document_id map that was sent in
                // deleteAttachment.
                val attachmentMap = holder.dataHash!!
                val idToDelete = attachmentMap["document_id"] as String?

                // delete document from list
                val bStatus = expense!!
                // Searches linearly for the returned id. For example, ids [a, b, c] with b deleted
                // give index 1. An id that is not found leaves the list and the fragment
                // unchanged; only the spinner and the preview are refreshed.
                var index = -1
                bStatus.documents?.let {
                    for ((position, attachment) in it.withIndex()) {
                        if (attachment.documentID == idToDelete) {
                            index = position
                            break
                        }
                    }
                }
                // if doc found, remove it and update the count
                if (index != -1) {
                    bStatus.documents?.removeAt(index)
                    if (isAdded) {
                        (childFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment)
                            .removeAttachment(idToDelete)
                    }
                    // The badge shows the documents beyond the first. For example, 3 remaining
                    // documents show "+2", and an empty list hides it.
                    if (bStatus.documents != null && (bStatus.documents?.size ?: 0) > 0) {
                        rootView.findViewById<View>(R.id.attachment_count).visibility =
                            View.VISIBLE
                        (rootView.findViewById<View>(R.id.attachment_count) as TextView).text =
                            "+" + ((bStatus.documents?.size
                                ?: 0) - 1)
                    } else {
                        rootView.findViewById<View>(R.id.attachment_count).visibility =
                            View.GONE
                    }
                }
                setAttachmentLoading(false)
                // Rebuilds the thumbnail, which now shows the new first document or the empty
                // state.
                setupAttachmentPreview()
            }
            // Download and preview replies carry the saved file's path and URI in dataHash. With
            // no map, the method returns before the attachment spinner is hidden.
            324, 480, 482, 481 -> {
                val attachmentMap = holder.dataHash ?: return
                val filePath = attachmentMap["filePath"] as String?
                val fileUri = attachmentMap["fileUri"] as String?
                setAttachmentLoading(false)
                // The mode recorded before the request decides whether the file is previewed or
                // opened. Missing values reach the fragment as empty strings.
                if (previewMode == "preview" || previewMode == "preview_document") {
                    (childFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment)
                        .previewFile(fileUri.orEmpty(), filePath.orEmpty())
                } else {
                    (childFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment)
                        .openAttachment(fileUri.orEmpty(), filePath.orEmpty())
                }
            }
        }
    }

    /**
     * A null or empty list keeps the current documents, which is how the upload-error path
     * refreshes the UI unchanged. The attachment fragment tagged "multiple_attachments" must exist
     * when the fragment is added, or the cast fails.
     */
    fun updateAttachments(documents: ArrayList<AttachmentDetails>?) {
        // refresh the local expense documents and the attachment UI
        if (documents != null && documents.size > 0) {
            expense!!.documents = documents
        }

        // update attachment details
        setupAttachmentPreview()
        if (isAdded) {
            (childFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment)
                .updateAttachmentList(expense!!.documents)
        }
    }

    /**
     * INVISIBLE, rather than GONE, keeps the attachment container's space while the progress bar
     * shows, so the layout does not jump.
     */
    fun setAttachmentLoading(showLoadingSpinner: Boolean) {
        if (showLoadingSpinner) {
            rootView.findViewById<View>(R.id.image_progress_bar).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.attachment_container_layout).visibility = View.INVISIBLE
        } else {
            rootView.findViewById<View>(R.id.image_progress_bar).visibility = View.GONE
            rootView.findViewById<View>(R.id.attachment_container_layout).visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun openDetailsScreen(fragment: ExpenseDetailsFragment, result: Boolean) {
            val name: String?
            val documentID: String?
            if (result) {
                name = "customers"
                documentID = fragment.expense!!.customer_id
            } else {
                name = "vendors"
                documentID = fragment.expense!!.vendor_id
            }
            val bundle = Bundle()
            bundle.putString("entity", name)
            bundle.putString("entity_id", documentID)
            val intent = Intent(fragment.baseActivity, DetailsActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
            fragment.baseActivity.overridePendingTransition(
                R.anim.slide_in_right, R.anim.slide_out_right
            )
        }
    }
}
