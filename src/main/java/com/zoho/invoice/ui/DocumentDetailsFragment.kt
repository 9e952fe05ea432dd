/*
 * Shows one uploaded document (name, size, uploader, an image preview or type icon, and linked
 * transactions), downloads it to open in an external viewer, and builds toolbar entries for
 * creating entities from it. onActivityCreated resolves the id and document from saved state,
 * arguments or the activity's intent extras, then setupDocument either binds at once or sends GET
 * request 354. notifySuccessResponse routes results by request id: 354 parses and binds, and 323
 * (the download started by previewPdf) launches a viewer with request code 8, whose return in
 * onActivityResult deletes the file. binding is only valid between onCreateView and onDestroyView,
 * so every view access goes through ?.
 */
package com.zoho.invoice.ui

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import applock.AppLockState
import com.android.volley.Request
import com.zoho.accounts.zohoaccounts.f_2
import com.zoho.accounts.zohoaccounts.j_2
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.DocumentObj
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import constants.IntegrationConstants
import databinding.DocumentDetailsBinding
import helpers.FileOpener
import helpers.FileViewerState
import helpers.NetworkUtils
import imageloader.ImageLoader
import listeners.MenuItemClickListener
import listeners.NavigationClickListener
import listeners.RequestListener
import navigation.EntityNavigator
import network.ResponseListener
import parsers.DialogParser
import permissions.ModuleAccess
import utils.AppUtils
import utils.DialogUtils
import utils.EntityNames
import utils.FolderUtils
import utils.RequestConfig
import java.io.File
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class DocumentDetailsFragment : BaseFragment(), ResponseListener {

    /**
     * Null until it comes from the arguments or from the response to request 354;
     * bindDocumentDetails and previewPdf read it.
     */
    var document: Documents? = null
    /**
     * Set together with fileUri by the download response and read again for cleanup, either when
     * no viewer exists or when the viewer returns.
     */
    var filePath: String? = null
    var fileUri: Uri? = null
    var documentId: String? = null
    /**
     * Created in setupDocument, so calls made through it with ?. do nothing until setupDocument
     * has run.
     */
    var apiController: ZIApiController? = null
    /**
     * True in a two-pane layout; it decides between showing the list hint, the toolbar title and
     * the back arrow.
     */
    var hasDetailsContainer = false
    var binding: DocumentDetailsBinding? = null
    /**
     * Stays -1 until onActivityCreated reads it; 346 is the fallback, and bindDocumentDetails
     * hides the association section for that value.
     */
    var entity: Int = -1

    val requestListener = RequestListener(this, 1)
    val dialogDismissListener = DialogDismissListener(this)

    /**
     * The arguments bundle is saved whole because onActivityCreated re-reads id, document and
     * entity from the restored arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("details", document)
        outState.putInt("entity", entity)
        outState.putBundle("bundle", arguments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The details container only exists when the host shows list and details side by side
        hasDetailsContainer = if ((this as Any) is AppCompatActivity) {
            ((this as Any) as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container) != null
        } else {
            (activity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container) != null
        }
        // These restored values are then overwritten by the reads from arguments below, so the
        // restored "bundle" is what finally decides the state.
        savedInstanceState?.let {
            document = it.getSerializable(IntegrationConstants.DOCUMENT_DETAILS) as Documents?
            entity = it.getInt("entity")
            arguments = it.getBundle("bundle")
        }
        // Falls back to the activity's intent extras when the fragment was given no arguments.
        arguments = arguments ?: mActivity.intent.extras
        documentId = arguments?.getString("id")
        document = arguments?.getSerializable(IntegrationConstants.DOCUMENT_DETAILS) as Documents?
        entity = arguments?.getInt("entity", 346) ?: 346

        // With neither an id nor a document there is nothing to load: the two-pane layout shows
        // the pick-from-list hint, and the single-pane layout is left as inflated.
        if (TextUtils.isEmpty(documentId) && document == null) {
            if (hasDetailsContainer) {
                binding?.selectListHint?.visibility = View.VISIBLE
                binding?.detailsProgressBar?.progressBar?.visibility = View.GONE
                binding?.detailsScrollview?.visibility = View.GONE
            }
        } else {
            // When only a document object was passed, its own id is used so later conversions have
            // a documentId.
            if (TextUtils.isEmpty(documentId)) {
                documentId = document?.document_id
            }
            setupDocument(documentId, document)
        }
    }

    /**
     * Precondition: documentId must be non-null whenever document is null, or the !! below throws.
     * The progress dialog is only built here; previewPdf shows it.
     */
    fun setupDocument(
        documentId: String?,
        document: Documents?
    ) {
        binding?.selectListHint?.visibility = View.GONE
        mActivity.progressDialog = ProgressDialog(mActivity)
        mActivity.progressDialog?.setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        mActivity.progressDialog?.setCanceledOnTouchOutside(false)
        binding?.previewPdf?.setOnClickListener(j_2(this, 2))
        binding?.detailsProgressBar?.progressBar?.visibility = View.VISIBLE
        binding?.detailsScrollview?.visibility = View.GONE
        // Two-pane layouts get a title and no back arrow; single-pane layouts get a back arrow and
        // no title.
        if (hasDetailsContainer) {
            (binding?.detailsToolbar?.toolbarContainer as? Toolbar)?.setTitle(
                R.string.document_details
            )
        }
        (binding?.detailsToolbar?.toolbarContainer as? Toolbar)?.apply {
            if (!hasDetailsContainer) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener(NavigationClickListener(1, this@DocumentDetailsFragment))
            }
            setOnMenuItemClickListener(MenuItemClickListener(this@DocumentDetailsFragment, 1))
        }
        apiController = ZIApiController(mActivity.applicationContext, this)
        this.document = document
        this.documentId = documentId
        // A passed-in document is bound without any network call; otherwise the details arrive in
        // notifySuccessResponse under request 354.
        if (document != null) {
            bindDocumentDetails()
        } else {
            apiController!!.sendGETRequest(
                354,
                documentId!!,
                "&format=json",
                "FOREGROUND_REQUEST",
                Request.Priority.HIGH,
                timeout = RequestConfig.timeout(354)
            )
        }
    }

    /**
     * The isAdded guard matters because this runs from the network callback, which can arrive
     * after the fragment has detached.
     */
    fun bindDocumentDetails() {
        if (isAdded) {
            binding?.detailsFileName?.text = document?.file_name
            binding?.detailsFileSize?.text = document?.file_size_formatted
            if (!TextUtils.isEmpty(document?.uploadedBy)) {
                binding?.detailsFileUplodedBy?.text = getString(R.string.uploaded_by, document?.uploadedBy)
            } else {
                binding?.detailsFileUplodedBy?.visibility = View.GONE
            }
            // Image types are matched ignoring case, and so is the icon choice below.
            if (document?.file_type.equals("jpg", true) || document?.file_type.equals("gif", true)
                    || document?.file_type.equals("png", true) || document?.file_type.equals("jpeg", true)
                    || document?.file_type.equals("bmp", true)) {
                binding?.imageLoadingBar?.visibility = View.VISIBLE
                binding?.file?.visibility = View.GONE
                binding?.previewPdf?.visibility = View.GONE
                binding?.file?.setColorFilter(ContextCompat.getColor(mActivity, android.R.color.transparent))
                binding?.file?.let {
                    ImageLoader.load(it, ImageLoadCallback(this, 0))
                }
            } else {
                // Any type not matched below keeps the PDF icon; for example "txt" falls through
                // all three checks and shows ic_file_pdf.
                var icId = R.drawable.ic_file_pdf
                if (document?.file_type.equals("pdf", true)) {
                    icId = R.drawable.ic_file_pdf
                } else if (document?.file_type.equals("doc", true) || document?.file_type.equals("docx", true)) {
                    icId = R.drawable.ic_type_doc
                } else if (document?.file_type.equals("xls", true) || document?.file_type.equals("xlsx", true)) {
                    icId = R.drawable.ic_type_sheet
                }
                binding?.file?.setImageResource(icId)
                binding?.previewPdf?.visibility = View.VISIBLE
                binding?.file?.setOnClickListener(f_2(this, 2))
            }
            // Rows are removed before being rebuilt so that binding twice does not duplicate them.
            // When there are no transactions, associateView keeps whatever visibility it already
            // had.
            if (entity == 346) binding?.associateView?.visibility = View.GONE
            else {
                binding?.associateViewRoot?.removeAllViews()
                if (!document?.transactionses.isNullOrEmpty()) {
                    for (obj in document?.transactionses!!) {
                        val entityView = mActivity.layoutInflater.inflate(R.layout.entity_info, null) as LinearLayout
                        val entityTxt = entityView.findViewById<TextView>(R.id.entity)
                        val entityNameTxt = entityView.findViewById<TextView>(R.id.entity_name)
                        entityTxt.text = obj.label
                        entityNameTxt.text = obj.name
                        binding?.associateViewRoot?.addView(entityView)
                    }
                    binding?.associateView?.visibility = View.VISIBLE
                }
            }
            // The scroll view must be visible before setupToolbarMenu runs, because that method
            // only fills the menu when it is.
            binding?.detailsProgressBar?.progressBar?.visibility = View.GONE
            binding?.detailsScrollview?.visibility = View.VISIBLE
            setupToolbarMenu()
        }
    }

    /**
     * Rebuilds the menu from scratch each time. Item ids 0 to 5 are create entries, each added
     * only if its module is enabled; id 6, with the delete icon, is added without any module check
     * and always stays in the overflow.
     */
    fun setupToolbarMenu() {
        (binding?.detailsToolbar?.toolbarContainer as? Toolbar)?.apply {
            menu.clear()
            if (binding?.detailsScrollview?.visibility == View.VISIBLE) {
                if (ModuleAccess.isEnabled(requireContext(), "bills"))
                    menu.add(
                        Menu.NONE, 0, Menu.NONE, getString(
                            R.string.zb_android_common_add_bill
                        )
                    )
                if (ModuleAccess.isEnabled(requireContext(), "purchase_order"))
                    menu.add(
                        Menu.NONE, 1, Menu.NONE,
                        getString(R.string.zb_android_common_add_PO)
                    )
                if (ModuleAccess.isEnabled(requireContext(), "estimates"))
                    menu.add(
                        Menu.NONE, 2, Menu.NONE,
                        getString(R.string.zb_new_entity, EntityNames.getName(mActivity))
                    )
                if (ModuleAccess.isEnabled(requireContext(), "salesorder"))
                    menu.add(
                        Menu.NONE, 3, Menu.NONE,
                        getString(R.string.zb_so_new)
                    )
                if (ModuleAccess.isEnabled(requireContext(), "invoices"))
                    menu.add(
                        Menu.NONE, 4, Menu.NONE,
                        getString(R.string.zb_invoice_newInv)
                    )
                if (ModuleAccess.isEnabled(requireContext(), "expenses"))
                    menu.add(
                        Menu.NONE, 5, Menu.NONE,
                        getString(R.string.zb_document_new_expense)
                    )
                menu.add(
                    Menu.NONE, 6, Menu.NONE,
                    getString(R.string.zohoinvoice_android_common_items_msg)
                )?.setIcon(R.drawable.zf_ic_delete_filled)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    /**
     * The cast expects a ResponseHolder and throws for any other type; the activity closes the
     * progress dialog and shows the error.
     */
    override fun notifyErrorResponse(
        requestId: Int?,
        errorResponse: Any?,
        requestTag: String
    ) {
        if (isAdded) {
            val response = errorResponse as ResponseHolder
            mActivity.showAndCloseProgressDialogBox(false)
            mActivity.handleNetworkError(response.errorCode, response.message)
        }
    }

    override fun notifySuccessResponse(
        requestId: Int?,
        successResponse: Any?
    ) {
        if (isAdded) {
            // Each request id gets its own branch; any other id is ignored.
            if (requestId == 354) {
                // The !! throws if a 354 response carries no JSON body; a null parse result leaves
                // document null, and the binding still runs.
                val jsonString = (successResponse as ResponseHolder?)?.jsonString
                document = apiController?.getResultObjfromJson(jsonString!!, DocumentObj::class.java)?.documents
                bindDocumentDetails()
            } else if (requestId == 323) {
                // This is the result of the download sent by previewPdf; dataHash carries the
                // saved file's path and content URI as strings.
                val data = (successResponse as ResponseHolder).dataHash
                mActivity.showAndCloseProgressDialogBox(false)
                val catagroy = getString(R.string.zanalytics_document_group)
                val action = getString(R.string.ga_action_preview_pdf)
                AppUtils.trackEvent(catagroy, action, null)
                filePath = data?.get("filePath") as String
                fileUri = Uri.parse(data!!["fileUri"] as String)
                val target = Intent(Intent.ACTION_VIEW)
                val extension: String
                extension = if (!TextUtils.isEmpty(filePath)) {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath!!)).toString())
                } else {
                    ""
                }
                val fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                if (fileType == null) {
                    target.setDataAndType(fileUri, "*/*")
                } else {
                    target.setDataAndType(fileUri, fileType)
                }
                // Lets the receiving app read the content URI without broader file access.
                target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The app-lock and viewer flags are set only after the launch succeeds;
                // onActivityResult later matches request code 8 and deletes the file.
                try {
                    startActivityForResult(target, 8)
                    BaseAppDelegate.instance.disableAppLock()
                    AppLockState.isExternalAppLaunched = true
                    FileViewerState.isViewerOpened = true
                } catch (exp: ActivityNotFoundException) {
                    FileOpener.cleanUp(mActivity, filePath, fileUri.toString())
                    Toast.makeText(
                        mActivity, getString(R.string.zohoinvoice_android_common_no_pdf_viewer), Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (requestId == 420) {
                // Builds a dialog from the response JSON and attaches the shared dismiss listener.
                // On a JSONException nothing is shown, and the error is passed to the analytics
                // library only when that library is enabled.
                try {
                    val holder = successResponse as ResponseHolder?
                    mActivity.showAndCloseProgressDialogBox(false)
                    val res = DialogParser().parse(JSONObject(holder?.jsonString))
                    val dialog = DialogUtils.create(mActivity, res.dialogObject)
                    dialog.setOnDismissListener(dialogDismissListener)
                    dialog.show()
                } catch (e: JSONException) {
                    if (BaseAppDelegate.instance.isAppticsEnabled) {
                        AppticsNonFatals.a(e, null)
                    }
                }
            }
        }
    }

    /**
     * document must already be bound, or the !! reads throw; the preview button only becomes
     * visible after binding.
     */
    fun previewPdf() {
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mActivity.progressDialog?.show()
            val resource_id = document?.document_id!!
            val file_name = document?.file_name!!
            val mode = AppUtils.getStorageState()
            // Only storage state 0 leads to a download. The file goes to a private folder under
            // request id 323, the timeout is chosen by entity, and a PDF rendition is asked for.
            if (mode == 0) {
                mActivity.showAndCloseProgressDialogBox(true)
                val params = HashMap<String, Any>()
                val folderName = FolderUtils.create(isPrivateDir = true)
                params["folderName"] = folderName
                apiController?.downloadFile(
                    323,
                    resource_id,
                    ".pdf",
                    "",
                    file_name,
                    "FOREGROUND_REQUEST",
                    Request.Priority.HIGH,
                    params,
                    RequestConfig.timeout(entity),
                    "&accept=pdf"
                )
            } else {
                // 1 means no SD card is available, anything else is a general storage error
                val err = when (mode) {
                    1 -> R.string.zohoinvoice_android_common_storage_nosd_error
                    else -> R.string.zohoinvoice_android_common_storage_error
                }
                // The dialog shown just above is closed again, since no request was sent.
                mActivity.progressDialog?.dismiss()
                Toast.makeText(mActivity, getString(err), Toast.LENGTH_SHORT).show()
            }
        } else {
            NetworkUtils.showNoNetworkError(mActivity, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Code 8 is the one used when the viewer was launched, so the downloaded copy is deleted
     * whatever result the viewer returns.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8) {
            FileOpener.cleanUp(mActivity, filePath, fileUri.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Held only until onDestroyView clears it; network callbacks that arrive later find it
        // null and skip their view updates through ?.
        binding = DocumentDetailsBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps a module key to the create screen it opens and the analytics event name. Keys not
     * listed fall to sales orders; for example, "credit_notes" would give ("salesorder",
     * "doc_to_new_so").
     */
    fun convertToNewEntity(entity: String) {
        // Target entity and the analytics event for the conversion
        val convert = when (entity) {
            "expenses" -> {
                Pair("expenses", "doc_to_new_expense")
            }
            "estimates" -> {
                Pair("estimates", "doc_to_new_estimate")
            }
            "bills" -> {
                Pair("bills", "doc_to_new_bill")
            }
            "invoices" -> {
                Pair("invoices", "doc_to_new_invoice")
            }
            "purchase_order" -> {
                Pair("purchase_order", "doc_to_new_po")
            }
            else -> {
                Pair("salesorder", "doc_to_new_so")
            }
        }
        val extras = Bundle()
        // The document id travels with the extras so the create screen knows which document it
        // came from.
        extras.putString("document_id", documentId)
        extras.putString("entity", convert.first)
        // The create screen is opened with request code 69, after which the analytics event below
        // is logged.
        EntityNavigator.openCreateScreen(this@DocumentDetailsFragment, convert.first, extras, 69)
        // Logged only when analytics is enabled; any exception from logging is caught and dropped
        // so that navigation is never affected.
        if (BaseAppDelegate.instance.isAppticsEnabled) {
            try {
                AppticsEvents.b(convert.second, "documents", null)
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
