/*
 * Drives a transaction's attachment panel. The init block builds an AttachmentDataStore, restores
 * panel visibility, selected index and action from a saved Bundle, then either creates the
 * MultipleAttachmentFragment under the tag "multiple_attachments" or rewires the one the fragment
 * manager already holds. The fragment calls back through AttachmentCallbacks: download and preview
 * taps record selectedIndex and action in the store before showPreviewer runs, and openDocument
 * reads those two fields to choose between a server download and opening a local file. Adds and
 * deletes go to the API when requestAttachmentsFromApi is set; otherwise they edit the in-memory
 * list and call updateCount so the Listener sees the new size.
 */
package attachments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import attachments2.AttachmentHelper
import com.finance.attachments.ui.SubmissionResultConsumer
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.FragmentHandler
import com.zoho.invoice.modules.common.list.PlaceholderActionListener
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import databinding.AttachmentBinding
import dialog.BundleKeys
import java.io.File
import app.common.ItemSelectionListener
import app.common.MultipleAttachmentFragment
import util.FeatureAccess

/**
 * Handler for the **Attachments** panel of a transaction.
 *
 * Hosts [MultipleAttachmentFragment], keeps the attachment list in
 * [AttachmentDataStore] and handles preview, download, upload and deletion
 * of attachments, the UCrop flow and the all-files picker.
 *
 * Extends [FragmentHandler] and implements [AttachmentCallbacks],
 * [ItemSelectionListener], and
 * [AttachmentHelper.AttachmentCallback].
 *
 * @param instance The hosting activity or fragment.
 * @param savedInstanceState Bundle the saved attachment state is read from.
 * @param binding ViewBinding for the attachment panel layout, or `null`.
 */
class AttachmentHandler(
    instance: Any,
    savedInstanceState: Bundle?,
    val binding: AttachmentBinding?
) : FragmentHandler(instance),
    AttachmentCallbacks,
    ItemSelectionListener,
    AttachmentHelper.AttachmentCallback {

    // ====================================================================
    // State
    // ====================================================================

    val state: AttachmentDataStore
    /**
     * Created lazily by showPreviewer and reused afterwards; it stays null until the first preview
     * or download tap, so the forwarding calls in handleRequestResult and handleActivityResult do
     * nothing before then.
     */
    var attachmentHelper: AttachmentHelper? = null
    /**
     * Set in init to a new fragment or to the one found by tag; if the cast yields null, crop
     * results and picker selections reach no fragment.
     */
    var multipleFragment: MultipleAttachmentFragment? = null
    /**
     * Assigned by the owner after construction, so the updateCount call at the end of init cannot
     * reach it yet.
     */
    var listener: Listener? = null

    // ====================================================================
    // Init
    // ====================================================================

    init {
        val appContext = context.applicationContext
        // Defaults come first, action "download" and an empty entityId, so a first start without a
        // Bundle keeps them.
        state = AttachmentDataStore().apply {
            action = "download"
            entityId = ""
            mAPIRequestController = ZIApiController(appContext)
            // The store is the controller's network callback; the handler registers with the store
            // through attachView below.
            mAPIRequestController.networkCallback = this
            // Without a Bundle, as on a first start, the defaults set above are kept.
            if (savedInstanceState != null) {
                panelVisible = savedInstanceState.getBoolean(BundleKeys.attachmentPosition)
                selectedIndex = savedInstanceState.getInt(BundleKeys.attachmentIndex)
                // A Bundle without the key still falls back to "download", so action stays
                // non-null after a restore.
                action = savedInstanceState.getString("action") ?: "download"
                restoreState(savedInstanceState)
            }
        }
        state.attachView(this)

        binding?.titleView?.text = context.getString(R.string.zb_attachments)
        // The add button's clicks go through PlaceholderActionListener bound to this handler.
        binding?.addButton?.setOnClickListener(PlaceholderActionListener(this, 3))

        // Kept outside the fragment's apply block, where `context` would be the fragment's
        val hostContext = context
        // Any exception while finding or building the fragment is caught below and only reported,
        // so construction still finishes and panel visibility and count are still applied.
        try {
            val fm = hostFragmentManager
            // A fragment is created only when none is registered under the tag; otherwise the
            // existing one is rewired in the else branch.
            if (fm.findFragmentByTag("multiple_attachments") == null) {
                // The fragment's arguments are built from state.attachments, so an empty list
                // replaces null first.
                if (state.attachments == null) state.attachments = ArrayList()
                val args = buildFragmentArgs()
                multipleFragment = MultipleAttachmentFragment().apply {
                    arguments = args
                    // commit() schedules the transaction rather than running it at once, so the
                    // properties assigned after it are already set when the fragment is attached.
                    fm.beginTransaction()
                        .replace(R.id.attachment_fragment, this, "multiple_attachments")
                        .commit()
                    // The qualified this is needed because inside apply a plain this is the
                    // fragment.
                    attachmentListener = this@AttachmentHandler
                    requestAttachmentsFromApi = state.requestAttachmentsFromApi
                    accentColor = getAccentColorRes(hostContext)
                    // Default background and text colours are applied only when the build's
                    // application ID equals this literal.
                    if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                        setDefaultBgColor()
                        setDefaultTextColor()
                    }
                    markAsPrimary = false
                    canAddFromDocuments = FeatureAccess.canViewDocuments(hostContext)
                    maxDocCount = AttachmentUtil.getAttachmentLimitForModule(hostContext, state.moduleName)
                    // Email attachment is offered only for the eight listed module names; any
                    // other module name gives false.
                    showAttachmentInEmail = state.moduleName in listOf(
                        "salesorder", "invoices", "estimates",
                        "purchase_order", "customer_advance",
                        "payments_received", "invoice_payment", "retainer_payment"
                    )
                    setAttachmentInEmail(state.attachmentInEmail)
                    attachmentFolderName =
                        AttachmentUtil.getFolderName(
                            null, 27, null, false
                        )
                }
            } else {
                // The found fragment gets this handler as its listener and the store's current
                // entity ID and list.
                multipleFragment = fm.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment
                multipleFragment?.attachmentListener = this
                multipleFragment?.setEntityId(state.entityId)
                multipleFragment?.updateAttachmentList(state.attachments)
                multipleFragment?.canAddFromDocuments = FeatureAccess.canViewDocuments(context)
                multipleFragment?.attachmentFolderName =
                    AttachmentUtil.getFolderName(
                        null, 27, null, false
                    )
            }
        } catch (t: Exception) {
            // Reported only when the app delegate exists and diagnostics are permitted; otherwise
            // the exception is swallowed.
            BaseAppDelegate.instance?.let { delegate ->
                if (delegate.isDiagnosticsPermitted) {
                    SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, t, "throwable", t, null)
                }
            }
        }

        // setPanelVisible(false) is not called, so a hidden panel keeps the visibility the layout
        // gives it.
        if (state.panelVisible) {
            setPanelVisible(true)
        }
        updateCount()
    }

    // ====================================================================
    // Public API
    // ====================================================================

    /** Creates the [AttachmentHelper] if needed and shows it. */
    fun showPreviewer() {
        if (attachmentHelper == null) {
            // Built once for the host with this handler as its callback, so later preview and
            // download taps reuse it.
            attachmentHelper = AttachmentHelper(host).also { it.setCallback(this) }
        }
        // 94 is the request code handleRequestResult checks before continuing the helper's
        // request.
        attachmentHelper?.setRequestCode(94)
        attachmentHelper?.show()
    }

    /** Builds the Bundle for [MultipleAttachmentFragment]. */
    fun buildFragmentArgs(): Bundle = Bundle().apply {
        // The list goes in as a Serializable, the same form the all-files picker returns under
        // "document_list".
        putSerializable("Attachments", state.attachments)
        putString("entity_id", state.entityId)
        putString("api_root", "api/v3/")
        // Uses the same moduleName-to-API-path mapping as downloads, deletes and uploads.
        putString("module", APIUtil.getApiPathForModule(state.moduleName))
        putString("file_size", "10 MB")
    }

    /** Forwards a result for the helper's request code (94) to the [AttachmentHelper]. */
    fun handleRequestResult(requestCode: Int, view: View?) {
        // Other request codes are ignored, and nothing happens while no helper has been created.
        if (requestCode == 94) {
            attachmentHelper?.continueRequest()
        }
    }

    /** Saves attachment state into [outState]. */
    fun saveState(outState: Bundle) {
        // Only these three values are written; init reads the same three keys back.
        outState.run {
            putBoolean(BundleKeys.attachmentPosition, state.panelVisible)
            putInt(BundleKeys.attachmentIndex, state.selectedIndex)
            putString("action", state.action)
        }
    }

    /** Takes fresh panel arguments (attachments, entity, module) and hands the list to the panel. */
    fun reInitHandler(args: Bundle) {
        // The fragment receives the store's entity ID and list after restoreState, so it mirrors
        // what the Bundle supplied.
        state.restoreState(args)
        multipleFragment?.setEntityId(state.entityId)
        multipleFragment?.updateAttachmentList(state.attachments)
    }

    /** Hides the soft keyboard and then shows the attachment panel. */
    fun hideKeyboardAndClose() {
        // With no attached activity the keyboard step is skipped but the panel is still shown.
        hostActivity?.let { activity ->
            val focus = activity.currentFocus
            // Only a focused view gives a window token to hide the keyboard from;
            // SOFT_INPUT_STATE_HIDDEN also keeps it hidden when the window regains focus.
            if (focus != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focus.windowToken, 0)
                activity.window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            }
        }
        setPanelVisible(true)
    }

    // ====================================================================
    // Helpers
    // ====================================================================

    // Toggles the visibility of the attachment panel container
    // and updates the panelVisible flag.
    fun setPanelVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space; the flag is what
        // saveState persists.
        if (visible) {
            binding?.panelView?.visibility = View.VISIBLE
            state.panelVisible = true
        } else {
            binding?.panelView?.visibility = View.GONE
            state.panelVisible = false
        }
    }

    // Reports the current attachment count to the listener
    fun updateCount() {
        // Nothing is reported while the list is null or no listener is set; an empty list reports
        // 0.
        state.attachments?.let { listener?.onCountChanged(it.size) }
    }

    // ====================================================================
    // AttachmentCallbacks
    // ====================================================================

    /** Toggles the progress indicator of the attachment panel. */
    override fun setLoading(isLoading: Boolean) {
        // Content is made INVISIBLE, not GONE, so it keeps its space while the progress view
        // shows.
        if (isLoading) {
            binding?.progressView?.visibility = View.VISIBLE
            binding?.contentView?.visibility = View.INVISIBLE
        } else {
            binding?.progressView?.visibility = View.GONE
            binding?.contentView?.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the entry in place; a position at or past the end is ignored. With 3 items,
     * position 2 replaces the last one and position 3 changes nothing.
     */
    override fun onAttachmentReplaced(attachment: AttachmentDetails, position: Int) {
        state.attachments?.let { list ->
            if (list.size > position) {
                list.removeAt(position)
                list.add(position, attachment)
            }
        }
    }

    /**
     * Acts on the attachment at selectedIndex according to action. Without a local path it asks
     * the API to download the file and shows progress; with one, a preview first resolves a file
     * URI and name, while a download opens the stored path directly.
     */
    override fun openDocument(moduleName: String) {
        val currentAction = state.action
        // get() throws if selectedIndex is past the end of the list; it is set by onDownloadAttachment or
        // onPreviewAttachment just before.
        state.attachments?.get(state.selectedIndex)?.let { att ->
            if (TextUtils.isEmpty(att.fileLocalPath)) {
                val attributes = HashMap<String, String>().apply {
                    // The folder name depends on whether the action is a preview, so previews and
                    // downloads can go to different folders.
                    put("folderName", AttachmentUtil.getFolderName(
                        null, 25, null,
                        currentAction == "preview"
                    ))
                }
                val actionCode = AttachmentUtil.getDocumentActionCode(
                    att, currentAction
                )
                state.mAPIRequestController.downloadFile(
                    actionCode, state.entityId, att.fileType,
                    att.documentID, att.documentName,
                    dataHash = attributes, module = APIUtil.getApiPathForModule(state.moduleName)
                )
                // Progress shows through the store's view; onAttachmentAdded turns it off once a
                // file is ready.
                state.mView?.setLoading(true)
            } else {
                if (state.action == "preview") {
                    // getFileUri returns a pair of URI and file name; an empty name sends the flow
                    // to the error dialog instead of opening the file.
                    val result = FileUtils.getFileUri(
                        AttachmentUtil.getFolderName(
                            null, 29,
                            null, true
                        ),
                        att.documentName,
                        context,
                        null,
                        Uri.parse(att.uri)
                    )
                    val fileUri = result.first
                    val fileName = result.second
                    if (TextUtils.isEmpty(fileName)) {
                        // The file at the stored local path is passed to PreviewErrorListener so
                        // its name can go into the support email.
                        val file = File(att.fileLocalPath)
                        val message = context.getString(
                            R.string.attachment_preview_error
                        )
                        com.zoho.invoice.util.DialogUtils
                            .showAlertDialogWithResIds(
                                context, "", message,
                                R.string.zohoinvoice_android_contact_us,
                                R.string.zohoinvoice_android_common_ok,
                                PreviewErrorListener(this, file),
                                null, false
                            )
                    } else {
                        // The resolved name and URI go through onAttachmentAdded, which stops
                        // progress and opens the file in preview mode.
                        onAttachmentAdded(fileName, fileUri.toString())
                    }
                } else {
                    // A download with a local path skips URI resolution and opens the stored path
                    // and URI as they are.
                    onAttachmentAdded(att.fileLocalPath, att.uri)
                }
            }
        }
    }

    // Launches a UCrop activity with the given [sourceUri], [destinationUri],
    // and [requestCode].
    override fun cropImage(sourceUri: String, destinationUri: Uri, requestCode: Int) {
        // handleActivityResult reads UCrop output for request codes 99, 100 and 101.
        val options = InvoiceUtil.getCropOptions(context)
        val uCrop = UCrop.of(Uri.parse(sourceUri), destinationUri)
            .withOptions(options)
        // UCrop needs a different start call for an activity host than for a fragment host; any
        // other host type starts nothing.
        when (val host = host) {
            is AppCompatActivity -> uCrop.start(host, requestCode)
            is Fragment -> uCrop.start(context, host, requestCode)
        }
    }

    override fun deleteAttachment(position: Int, entityId: String?) {
        // In API mode the list is left alone here; only the request is sent and progress shown.
        // Otherwise the item is removed by position at once.
        if (state.requestAttachmentsFromApi) {
            // The entityId argument is used as the document ID; null becomes an empty string in
            // both the action and the document_id parameter.
            val fileName = entityId ?: ""
            val attributes = HashMap<String, String>().apply { put("document_id", fileName) }
            state.mAPIRequestController.sendDeleteRequest(
                325, state.entityId, "", action = fileName,
                dataHash = attributes, module = APIUtil.getApiPathForModule(state.moduleName)
            )
            state.mView?.setLoading(true)
        } else {
            state.attachments?.removeAt(position)
            updateCount()
        }
    }

    override fun onDownloadAttachment(attachment: AttachmentDetails, position: Int) {
        // Index and action must be set before showPreviewer, because openDocument reads both to
        // pick the attachment and whether to download or preview.
        state.selectedIndex = position
        state.action = "download"
        showPreviewer()
    }

    override fun onPreviewAttachment(attachment: AttachmentDetails, position: Int) {
        state.selectedIndex = position
        state.action = "preview"
        showPreviewer()
    }

    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        // A null list keeps the current one, but the fragment is still refreshed with it.
        if (attachments != null) state.attachments = attachments
        // While the host is detached the store is updated but neither the fragment nor the count.
        if (isHostAttached) {
            val fragment = hostFragmentManager.findFragmentByTag(
                "multiple_attachments"
            ) as? MultipleAttachmentFragment
            fragment?.updateAttachmentList(state.attachments)
            updateCount()
        }
    }

    override fun onPageChanged(position: Int) {}

    override fun onPickerClosed() {}

    override fun onAttachmentsAdded(attachments: ArrayList<AttachmentDetails>?) {
        // In API mode the new attachments are sent as upload parameters and the list is not
        // changed here; locally they are appended, which does nothing while the list is null.
        if (state.requestAttachmentsFromApi) {
            val attrMap = TransactionJsonBuilder.attachmentUploadParams(attachments)
            val builder = attrMap.first
            state.mAPIRequestController.sendPOSTRequest(
                327, state.entityId, attrMap.second, null, null,
                "attachment", builder,
                APIUtil.getApiPathForModule(state.moduleName)
            )
            state.mView?.setLoading(true)
        } else {
            if (attachments != null) {
                state.attachments?.addAll(attachments)
            }
            updateCount()
        }
    }

    override fun onAttachmentAdded(filePath: String?, fileUri: String?) {
        // The file opens only while the host is attached; the last argument is true only for the
        // preview action.
        if (isHostAttached) {
            setLoading(false)
            attachmentHelper?.openFile(filePath, fileUri, state.action == "preview")
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Removes the attachment whose documentID equals itemId; with an unknown ID or a null list the
     * index is -1 and nothing changes. The store list changes even while detached, but the
     * fragment and count update only while attached.
     */
    override fun showMessage(itemId: String?) {
        val index = state.attachments?.indexOfFirst { it.documentID == itemId } ?: -1
        if (index != -1) {
            state.attachments?.removeAt(index)
            if (isHostAttached) {
                val fragment = hostFragmentManager.findFragmentByTag(
                    "multiple_attachments"
                ) as? MultipleAttachmentFragment
                fragment?.removeAttachment(itemId)
                updateCount()
            }
        }
    }

    override fun handleNetworkError(requestCode: Int, errorMessage: String?) {
        // Errors are only forwarded; with no listener they are dropped.
        listener?.handleNetworkError(requestCode, errorMessage)
    }

    override fun onFileChosen(filePath: String?, isPlaceholder: Boolean) {}

    // ====================================================================
    // Activity results
    // ====================================================================

    /**
     * Handles the result of an external activity launched for result.
     *
     * Supported request codes:
     * - **20** — All-files picker returned a document selection
     * - **41** — Result forwarded to the [AttachmentHelper]
     * - **99, 100, 101** — UCrop result
     *
     * @param requestCode One of 20, 41, 99, 100, 101.
     * @param data The returned intent data.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // UCrop result
            99, 100, 101 -> {
                // A result intent without a crop output URI leads to nothing.
                if (data != null) {
                    UCrop.getOutput(data)?.let { resultUri ->
                        multipleFragment?.handleCropResult(resultUri, requestCode)
                    }
                }
            }
            // All-files picker result
            20 -> {
                // Only RESULT_OK with data counts, and an extra that is not an ArrayList is
                // ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    (data.getSerializableExtra("document_list") as? ArrayList<AttachmentDetails>)?.let { selected ->
                        if (isHostAttached) {
                            // The selection goes to the fragment, not straight into the store.
                            multipleFragment?.addAttachmentsAndNotify(selected)
                        }
                    }
                }
            }
            // Forwarded to the attachment helper
            41 -> attachmentHelper?.onCaptureResult()
        }
    }

    /** Opens the all-files picker activity. */
    override fun onAddFromDocuments(documentMaxCount: Int) {
        // The picker gets a selection limited to the current company ID, sorted newest first.
        val intent = Intent(context, BaseListActivity::class.java).apply {
            putExtra("selection", "companyID=?")
            putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
            putExtra("orderby", "createdtime DESC")
            putExtra("entity", 348)
            putExtra("title", R.string.all_files)
            putExtra("emptytext", context.getString(R.string.inbox_docs_empty))
            putExtra("fromdashboard", false)
            // Passes how many attachments are already present, or null when the list is null, next
            // to the maximum.
            putExtra("documentcount", state.attachments?.size)
            putExtra("document_max_count", documentMaxCount)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // 20 is the request code handleActivityResult reads the document_list extra for.
        launchIntent(intent, 20, null)
    }

    // ====================================================================
    // Listener
    // ====================================================================

    interface Listener {
        /**
         * Receives the list size from updateCount, 0 for an empty list.
         */
        fun onCountChanged(count: Int)
        /**
         * Receives the request code and message passed to this handler's handleNetworkError.
         */
        fun handleNetworkError(requestCode: Int, errorMessage: String?)
    }
}
