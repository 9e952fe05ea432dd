/*
 * Shows a host-supplied list of attachments as a swipeable pager of per-file pages with dot
 * indicators and action buttons, and adds new files from the camera, the device picker or a
 * host-provided documents source, up to maxDocCount in total. The attachments list and the
 * fragments list run in parallel by index: AttachmentPagerAdapter serves the fragments, and
 * createAttachmentFragments builds pages for attachments that have none yet. Methods that change
 * the list edit attachments, clear or trim fragments, then call notifyDataSetChanged and
 * setupViewPager, which rebuilds the adapter, dots, empty state and button visibility. Results
 * from other screens come back through onActivityResult by request code. Actions that need a
 * permission are parked in pendingAction and replayed in onRequestPermissionsResult, and the host
 * hears about changes through attachmentListener; mActivity is set in onActivityCreated, so
 * anything that reaches getHostActivity must run after it.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.attachment.AttachmentFragment
import app.databinding.MultipleAttachmentsBinding
import app.item.create.CheckBoxChangeListener
import applock.crypto.AttachmentState
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.DialogHelper
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.hasCameraPermission
import com.zoho.finance.util.hasStoragePermission
import com.zoho.finance.util.showFragmentPermissionDialog
import com.zoho.finance.views.FileLocationToast
import com.zoho.invoice.handler.common.MultiActionClickListener
import com.zoho.invoice.handler.common.WhatsAppNumberAndDeleteClickListener
import com.zoho.invoice.handler.common.ViewClickDispatcher
import com.zoho.invoice.modules.contact.create.contact.ContactFieldAndAttachmentClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.AttachmentClickListener
import com.zoho.zsm.R

import java.io.File
import com.stripe.bbpos.bbdevice.w

class MultipleAttachmentFragment : Fragment() {
    /**
     * A colour resource id, not a resolved colour; it is turned into a colour with
     * ContextCompat.getColor wherever it is used, and it is saved and restored with the instance
     * state.
     */
    var accentColor: Int = R.color.green_text
    /**
     * The cap on the total number of attachments, checked before launching any add action and when
     * trimming results. setupViewPager also uses it as the pager's offscreen limit.
     */
    var maxDocCount: Int = 5
    var binding: MultipleAttachmentsBinding? = null
    /**
     * The list the pager mirrors. Index i here must match index i in fragments, because the
     * adapter serves fragments by the same position.
     */
    var attachments: ArrayList<AttachmentDetails>? = null
    lateinit var mActivity: FragmentActivity
    /**
     * The page to land on when the pager is rebuilt; setupViewPager applies it with
     * setCurrentItem.
     */
    internal var currentPosition = 0
    var pageCount = 0
    /**
     * One dot per page, recreated by setupViewPager; onPageSelected resets them all and
     * updateDotIndicator highlights one.
     */
    var dotViews: Array<ImageView?>? = null
    private var entityId: String? = null
    /**
     * Holds the child page fragments, paired by index with attachments; onDestroy empties it and
     * sets it to null.
     */
    var fragments: ArrayList<Fragment>? = ArrayList()
    var pagerAdapter: AttachmentPagerAdapter? = null
    /**
     * Chooses where appendAttachments lands: true stays on currentPosition, false jumps to the
     * last page.
     */
    var addingMultipleDocs = true
    /**
     * The content uri that the CROP_IMAGE branch works on. It is saved as a string and parsed back
     * on restore.
     */
    var captureUri: Uri? = null
    /**
     * previewPath and previewFileUri are stored by previewFile and handed to handlePreviewResult
     * when the viewer returns, and both survive recreation through the saved state.
     */
    var previewPath: String? = null
    var previewFileUri: String? = null
    /**
     * -1 means nothing is pending; otherwise it holds one of the PERMISSION_*_IMAGE action codes,
     * which is replayed once the permission is granted.
     */
    var pendingAction = -1
    var attachmentListener: ItemSelectionListener? = null
    /**
     * Only when true does hideAddButtonIfFull hide the attachment image once the count reaches
     * maxDocCount.
     */
    var hideUploadOnMaxDocCount:Boolean=false
    var canAddFromDocuments: Boolean = false
    var showAttachmentInEmail = false
    private var attachmentInEmail = false
    var canShowInPortalLayout = false
    var markAsPrimary = false
    var addAttachmentTextColor: Int? = null
    var attachImageBgColor: Int? = null
    var attachmentColor: Int? = null
    /**
     * When true, pages for items without a documentID show no action buttons (see
     * updateViewsForPosition). It is also passed to each page fragment.
     */
    var requestAttachmentsFromApi = true
    var attachmentFolderName : String = "Attachments"
    var hasMultiplePages = true
    var clickableView: View? = null
    /**
     * The local path of the file last added or captured; the CROP_IMAGE branch needs it together
     * with captureUri.
     */
    var docPath: String? = null
    var contentView: View? = null
    /**
     * When true, a single added image is routed to the cropper first, and onAttachmentsChanged
     * receives the whole list after additions.
     */
    var notifyOnAdd=true

    /** Set by the host: the panel is on a details screen (true) or on a form (false). */
    var isFromDetails = false

    /** Set by the host: a read-only panel offers no add option. */
    var isReadOnly = false
        set(value) {
            // refreshOptions runs on every assignment. Before the view exists, binding is null and
            // nothing changes, so onActivityCreated calls refreshOptions again.
            field = value
            refreshOptions()
        }

    /** Set by the host while it uploads the picked files. */
    var isUploading = false


    /**
     * Menu ids 100 (camera), 101 (device file) and 102 (documents, only when canAddFromDocuments)
     * are matched in onContextItemSelected. A long press on a registered view opens this menu.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menu.setHeaderTitle(getString(R.string.expense_receipt_actions_header))
        menu.add(Menu.NONE, 100, Menu.NONE, getString(R.string.expense_receipt_new))
        menu.add(Menu.NONE, 101, Menu.NONE, getString(R.string.file_from_device))
        if (canAddFromDocuments) {
            menu.add(Menu.NONE, 102, Menu.NONE, getString(R.string.file_from_document))
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val count = attachments?.size ?:0
        // The limit is checked before any option runs. With maxDocCount 5 and 5 attachments, only
        // the maximum dialog appears and nothing is launched.
        if (count >=maxDocCount){
            DialogHelper.createMessageDialog(getHostActivity(), getString(R.string.zf_attach_maximum, maxDocCount), R.string.zohoinvoice_android_common_ok, null).show()
            return super.onContextItemSelected(item)
        }
        when (item.itemId) {
            100 -> {
                launchCamera()
            }
            101 -> {
                pickFromDevice()
            }
            // The documents source receives the total cap, not the remaining count as the camera
            // does.
            102 -> attachmentListener?.onAddFromDocuments(maxDocCount)
        }
        return super.onContextItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "Attachments" argument leaves attachments null. A present one is copied, so
        // later edits go to this fragment's own ArrayList and not to the argument's list.
        val list = arguments?.getSerializable("Attachments") as? ArrayList<AttachmentDetails>
        entityId = arguments?.getString("entity_id")
        // Without arguments this stays false; the value is forwarded to every page built by
        // createAttachmentFragments.
        canShowInPortalLayout = arguments != null && arguments?.getBoolean("can_show_in_portal_layout", false)==true
        list?.let { attachments = ArrayList(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {       // Inflate the layout for this fragment
        binding = MultipleAttachmentsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * After this, getCount reports 0 because fragments is null.
     */
    override fun onDestroy() {
        this@MultipleAttachmentFragment.fragments?.clear()
        this@MultipleAttachmentFragment.fragments = null
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mActivity must be set before anything below calls getHostActivity; reading the lateinit
        // property earlier throws.
        mActivity = requireActivity()
        clickableView?.setOnClickListener(addClickListener)
        binding?.attachmentImage?.setOnClickListener(pickerClickListener)
        binding?.addAttachmentButton?.setOnClickListener(pickerClickListener)
        binding?.cropAttachment?.setOnClickListener(emailClickListener)
        binding?.downloadAttachment?.setOnClickListener(previewClickListener)
        binding?.downloadFileBtn?.setOnClickListener(previewClickListener)
        binding?.deleteAttachment?.setOnClickListener(deleteClickListener)
        binding?.markAsPrimary?.setOnClickListener(markPrimaryClickListener)
        binding?.pager?.addOnPageChangeListener(pageChangeListener)
        // Registering these views means a long press on any of them opens the add menu built in
        // onCreateContextMenu.
        binding?.addAttachmentButton?.let { registerForContextMenu(it) }
        binding?.attachmentImage?.let { registerForContextMenu(it) }
        clickableView?.let { registerForContextMenu(it) }
        // The restore runs before setupViewPager, so the restored currentPosition, maxDocCount and
        // colours apply to the rebuilt pager.
        savedInstanceState?.let {
            docPath = it.getString("docPath")
            requestAttachmentsFromApi = it.getBoolean("api_req_for_attachments")
            maxDocCount = it.getInt("maxDocCount")
            accentColor = it.getInt("color")
            addingMultipleDocs = it.getBoolean("addingMultipleDocs")
            currentPosition = it.getInt("viewPagerCurrentItem")
            markAsPrimary = it.getBoolean("isMarkAsPrimary")
            previewPath = it.getString("preview_path")
            previewFileUri = it.getString("previewFileUri")
            val uri = it.getString("uri")
            // The "uri" key is written only when captureUri was non-null, so a missing key leaves
            // captureUri as it was.
            if (!TextUtils.isEmpty(uri)) {
                captureUri = Uri.parse(uri)
            }
            hideUploadOnMaxDocCount = it.getBoolean(KEY_HIDE_ATTACHMENT_ON_MAX_COUNT, false)

            // onSaveInstanceState writes these colours with accentColor as the fallback, so after
            // a restore they are non-null.
            attachImageBgColor = it.getInt("attachImageBGColor")
            addAttachmentTextColor = it.getInt("addAttachmentTextViewColor")
        }

        binding?.scrollView?.post(com.stripe.bbpos.bbdevice.w(this, 1))
        // The custom text colour wins; otherwise the accent colour is used, for both the text and
        // the stroke below.
        binding?.addAttachmentButton?.setTextColor(ContextCompat.getColor(getHostActivity(), addAttachmentTextColor ?: accentColor))
        val addBtnBackground = binding?.addAttachmentButton?.background
        // The stroke width of 4 is in pixels and is applied only when the background is a
        // GradientDrawable.
        if (addBtnBackground is GradientDrawable) {addBtnBackground.setStroke(4, ContextCompat.getColor(getHostActivity(), addAttachmentTextColor ?: accentColor))}

        val d: Drawable? = binding?.attachmentImage?.background
        if (d is GradientDrawable) {
            // mutate() gives this view its own drawable state, so the tint does not reach other
            // views that share the same drawable resource.
            val mutatedDrawable: Drawable? = d.mutate()
            mutatedDrawable?.setTint(ContextCompat.getColor(getHostActivity(), attachImageBgColor ?: accentColor))
        }
        binding?.downloadFileBtn?.setColorFilter(ContextCompat.getColor(getHostActivity(), accentColor))
        // When the host passes a file size, the empty-state info text shows both the count limit
        // and that size.
        val fileSize = arguments?.getString("file_size")
        if(!TextUtils.isEmpty(fileSize)){ binding?.noAttachmentInfo?.text = getString(R.string.zf_attachment_size_info, maxDocCount.toString(), fileSize) }

        // The email checkbox row and the lighter background appear only when the host asked for
        // the attachment-in-email option.
        if (showAttachmentInEmail) {
            binding?.attachmentInEmailLayout?.visibility = View.VISIBLE
            binding?.attachmentRootLayout?.setBackgroundColor(ContextCompat.getColor(getHostActivity(),R.color.white))
            updateEmailCheckBox(this, attachmentInEmail)
        } else {
            binding?.attachmentInEmailLayout?.visibility = View.GONE
            binding?.attachmentRootLayout?.setBackgroundColor(ContextCompat.getColor(getHostActivity(),R.color.zf_light_whiteish_gray))
        }
        // The pages are built first; refreshOptions then applies the read-only or full-list hiding
        // on top of them.
        setupViewPager()
        refreshOptions()
    }

    /**
     * Only RESULT_OK results go through the request-code switch. PREVIEW_FILE_REQ_CODE is handled
     * only when the result is anything else.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_IMAGE -> {
                    val pickedList = ArrayList<AttachmentDetails>()
                    val clipData = intent?.clipData
                    if (clipData != null) {
                        val itemCount = clipData.itemCount
                        // Example: maxDocCount 5, 3 stored, 4 picked. allowedCount is 2, so only
                        // the first 2 items are copied, and the maximum dialog below appears
                        // because 4 > 2.
                        var allowedCount = maxDocCount - (attachments?.size ?: 0)
                        if (allowedCount > itemCount) {
                            allowedCount = itemCount
                        }
                        var failedCount = 0
                        for (i in 0 until allowedCount) {
                            val item = clipData.getItemAt(i)
                            // Each picked file is copied into attachmentFolderName. The copy's uri
                            // and path come back as a pair's first and second.
                            val fileAndPath = FileUtils.copyAttachment(attachmentFolderName, FileUtils.getFileNameFromUri(requireContext(), item.uri), requireContext(), null, item.uri, 40)
                            val localUri = fileAndPath.first
                            val filePath = fileAndPath.second
                            // An empty path counts as a failure. The toast shows the running
                            // number of failures so far.
                            if (TextUtils.isEmpty(filePath)) {
                                failedCount++
                                Toast.makeText(getHostActivity(), getString(R.string.zf_attachment_failed_count, failedCount), Toast.LENGTH_SHORT).show()
                            } else if (localUri != null) {
                                pickedList.addAll(createAttachmentList(localUri, filePath!!))
                            }
                        }
                        // Exactly one successful file with notifyOnAdd goes through
                        // addOrCropAttachment, so an image can be cropped first. Any other count
                        // is added in one batch, and an empty batch only shows the unable-to-get
                        // toast.
                        if (notifyOnAdd && pickedList.size == 1) {
                            val fileLocalPath = pickedList[0].fileLocalPath
                            val uri = pickedList[0].uri!!
                            compressImage(fileLocalPath, uri)
                            if (!TextUtils.isEmpty(fileLocalPath)) {
                                addOrCropAttachment(pickedList, fileLocalPath!!, Uri.parse(uri))
                            } else {
                                Toast.makeText(getHostActivity(), getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            addPickedAttachments(pickedList)
                        }
                        if (itemCount > allowedCount) {
                            DialogHelper.createMessageDialog(getHostActivity(), getString(R.string.zf_attach_maximum, maxDocCount), R.string.zohoinvoice_android_common_ok, null).show()
                        }
                    } else if (intent?.data != null) {
                        val fileName = FileUtils.getFileNameFromUri(requireContext(), intent.data!!)
                        val fileAndPath = FileUtils.copyAttachment(attachmentFolderName, fileName, requireContext(), null, intent.data!!, 40)
                        val localUri = fileAndPath.first
                        val filePath = fileAndPath.second
                        // Compression runs on the copied file before it is added or sent to the
                        // cropper.
                        compressImage(filePath, localUri.toString())
                        if (!TextUtils.isEmpty(filePath)) {
                            if (notifyOnAdd) {
                                addOrCropAttachment(null, filePath!!, localUri)
                            } else if (localUri != null) {
                                addSingleAttachment(localUri, false, filePath)
                            }
                        }
                    } else {
                        Toast.makeText(getHostActivity(), getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }
                // Works only on docPath and captureUri as already held or restored. Without either
                // of them, the user just sees the unable-to-get toast.
                CROP_IMAGE -> {
                    if (!TextUtils.isEmpty(docPath) && captureUri != null) {
                        // Below Android Q the uri is rebuilt from the docPath file before it is
                        // compressed and cropped.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            captureUri = FileUtils.getUriFromFile(File(docPath))
                        }
                        compressImage(docPath, captureUri.toString())
                        if (notifyOnAdd) {
                            val uriString = captureUri.toString()
                            val outputUri = createFileUri(captureUri)
                            attachmentListener?.cropImage(uriString, outputUri, CROP_REQUEST_ADD_NEW)
                        } else {
                            addSingleAttachment(captureUri, false, docPath)
                        }
                    } else {
                        Toast.makeText(getHostActivity(), getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
                    }
                }
                // The camera screen returns its captures as a serialized list under
                // "multiple_attachments".
                CAPTURE_IMAGE -> {
                    var capturedList = intent?.getSerializableExtra("multiple_attachments") as? ArrayList<AttachmentDetails>
                    var allowedCount = maxDocCount - (attachments?.size ?: 0)
                    val uri = capturedList?.get(0)?.uri
                    val fileLocalPath = capturedList?.get(0)?.fileLocalPath
                    // A single capture with a non-empty uri and notifyOnAdd is checked for an
                    // image extension; only images go to the cropper.
                    if ((capturedList?.size ?: 0) == 1 && notifyOnAdd && !TextUtils.isEmpty(uri)) {
                        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(fileLocalPath)).toString())
                        val isImage = listOf("jpg", "gif", "png", "jpeg", "bmp").any { fileExtension.equals(it, ignoreCase = true) }
                        if (isImage) {
                            // docPath is kept so a later step can find the captured file after
                            // cropping.
                            docPath = fileLocalPath
                            compressImage(fileLocalPath, uri.toString())
                            val uriString = uri.toString()
                            val outputUri = createFileUri(Uri.parse(uri))
                            attachmentListener?.cropImage(uriString, outputUri, CROP_REQUEST_ADD_NEW)
                            // The early return still passes the result to the superclass, as the
                            // normal path does at the end.
                            super.onActivityResult(requestCode, resultCode, intent)
                            return
                        }
                    }
                    val capturedCount = capturedList!!.size
                    // Example: maxDocCount 5, 4 stored, 3 captured. allowedCount 1 is smaller, so
                    // the list is cut to its first item, an analytics event records the captured
                    // count 3, and the dialog follows. When both counts are equal, nothing is
                    // trimmed.
                    if (allowedCount > capturedList.size) {
                        allowedCount = capturedList.size
                    } else if (capturedList.size > allowedCount) {
                        val params = HashMap<String, String>()
                        params["maxDocCount"] = capturedList.size.toString()
                        AnalyticsTracker.trackEvent("maxDocCount", "multiple_attachments", params)
                        capturedList = ArrayList(capturedList.subList(0, allowedCount))
                    }
                    addPickedAttachments(capturedList)
                    if (capturedCount > allowedCount) {
                        DialogHelper.createMessageDialog(getHostActivity(), getString(R.string.zf_attach_maximum, maxDocCount), R.string.zohoinvoice_android_common_ok, null).show()
                    }
                }
            }
        } else if (requestCode == PREVIEW_FILE_REQ_CODE) {
            // Uses the path and uri stored by previewFile, which may have come back from the saved
            // state.
            FileUtils.handlePreviewResult(getHostActivity(), previewPath, previewFileUri)
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * useApiData overrides requestAttachmentsFromApi for this build only. The field itself is left
     * unchanged.
     */
    fun setupViewPager(useApiData: Boolean? = null) {
        val useApi = useApiData ?: requestAttachmentsFromApi

        // A fresh adapter is made on each call; its init creates page fragments for attachments
        // that have none yet.
        pagerAdapter = AttachmentPagerAdapter(childFragmentManager, useApi)
        binding?.pager?.let {
            it.adapter = pagerAdapter
            it.setCurrentItem(currentPosition)
            // With the offscreen limit equal to the cap, the pager keeps all pages alive instead
            // of recreating them while swiping.
            it.offscreenPageLimit = maxDocCount
            it.addOnPageChangeListener(pageChangeListener)
        }
        binding?.viewPagerCountDots?.removeAllViews()
        hideAddButtonIfFull()
        val listSize = attachments?.size ?:0
        if (listSize > 0) {
            // pageCount comes from the adapter, which counts fragments and not attachments.
            pageCount = pagerAdapter?.count ?: 0
            dotViews = arrayOfNulls(pageCount)

            for (i in 0 until pageCount) {
                dotViews?.let { it[i] = ImageView(getHostActivity()) }
                dotViews?.let { it[i]?.background = ContextCompat.getDrawable(getHostActivity().applicationContext, R.drawable.nonselecteditem_dot) }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(4, 0, 4, 0)
                binding?.viewPagerCountDots?.addView(dotViews?.get(i), params)
            }
            // The dots row is shown by updateEmptyState only when there is more than one page.
            hasMultiplePages = pageCount > 1
            updateDotIndicator(currentPosition)
            updateEmptyState(false)
            updateViewsForPosition(getCurrentPosition())
        } else {
            updateEmptyState(true)
        }
    }

    /**
     * Serves the prebuilt fragments by index; it does not create pages on demand in getItem.
     */
    inner class AttachmentPagerAdapter(fm: FragmentManager, useApiData: Boolean) : FragmentStatePagerAdapter(fm) {
        init {
            loadFragments(useApiData)
        }

        /**
         * Two cases: with no fragments, one page is made per attachment. With a count mismatch,
         * only the difference is made, taken from the tail of attachments. Example: 3 attachments
         * and 1 fragment create pages for indices 1 and 2. A negative difference makes the loop
         * run zero times.
         */
        private fun loadFragments(useApiData: Boolean) {
            attachments ?: return
            val size = attachments?.size ?: 0
            val fragmentSize = fragments?.size ?: 0
            if (size > 0 && fragments?.size == 0) {
                createAttachmentFragments(this@MultipleAttachmentFragment, size, useApiData)
                return
            }

            if (fragments == null || size != fragments?.size) {
                createAttachmentFragments(this@MultipleAttachmentFragment, size - fragmentSize, useApiData)
                return
            }
        }


        override fun getItem(position: Int): Fragment =  fragments!![position]

        override fun getCount(): Int = fragments?.size ?:0
    }



    /**
     * Stores a resource id that is only read in onActivityCreated, so it takes effect only when
     * set before the view is styled. The same holds for setDefaultBgColor.
     */
    fun setDefaultTextColor() {
        addAttachmentTextColor = R.color.action_text_color
    }

    fun setDefaultBgColor() {
        attachImageBgColor = R.color.action_text_color
    }

    /**
     * Passing false detaches the listener, so the checkbox can be set in code without reporting a
     * user change.
     */
    fun setEmailCheckBoxListener(enableListener: Boolean) {
        if (enableListener) {
            binding?.displayAttachmentInEmail?.setOnCheckedChangeListener(CheckBoxChangeListener(1, this))
        } else {
            binding?.displayAttachmentInEmail?.setOnCheckedChangeListener(null)
        }
    }

    /**
     * The value is kept for onActivityCreated and also applied right away if the checkbox view
     * already exists.
     */
    fun setAttachmentInEmail(attachmentInEmail: Boolean) {
        this.attachmentInEmail = attachmentInEmail
        updateEmailCheckBox(this, attachmentInEmail)
    }

    /**
     * Returns zero or one item. An empty path shows a toast and gives back an empty list.
     */
    fun createAttachmentList(uri: Uri, filePath: String): ArrayList<AttachmentDetails> {
        val list = ArrayList<AttachmentDetails>()
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(getHostActivity(), getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
            return list
        } else {
            list.add(AttachmentDetails().apply {
                fileLocalPath = filePath
                this.uri = uri.toString()
                fileType = FileUtils.getFileType(filePath)
                documentName = FileUtils.getDisplayName(getHostActivity(), uri)
            })
        }
        return list
    }

    // Images are sent to the cropper first; other files are added directly.
    fun addOrCropAttachment(attachmentList: ArrayList<AttachmentDetails>?, filePath: String, uri: Uri?) {
        // Only jpg, png or jpeg files with a non-null uri reach the cropper, under request code
        // 99. With a uri, a new one-item list is built and attachmentList is ignored; with no uri,
        // attachmentList is used as given.
        if ((FileUtils.getFileType(filePath) != "jpg" && FileUtils.getFileType(filePath) != "png" && FileUtils.getFileType(filePath) != "jpeg") || uri == null) {
            if (uri != null) {
                appendAttachments(createAttachmentList(uri, filePath))
                attachmentListener?.onAttachmentsAdded(createAttachmentList(uri, filePath))
            } else if (attachmentList != null) {
                appendAttachments(attachmentList)
                attachmentListener?.onAttachmentsAdded(attachmentList)
            }
        } else {
            val uriString = uri.toString()
            val outputUri = createFileUri(uri)
            attachmentListener?.cropImage(uriString, outputUri, 99)
        }
    }

    /**
     * New items go to the end in their given order. The rebuilt pager then creates pages for the
     * new tail.
     */
    fun appendAttachments(attachmentList: ArrayList<AttachmentDetails>) {
        var insertPosition = attachments?.size ?:0
        attachmentList.forEach { details ->
            attachments?.add(insertPosition, details)
            insertPosition++
        }
        pagerAdapter?.notifyDataSetChanged()
        setupViewPager()
        // Example: with addingMultipleDocs false and 3 attachments after the append, the pager
        // moves to index 2.
        if (addingMultipleDocs) { binding?.pager?.setCurrentItem(currentPosition, true) } else { binding?.pager?.setCurrentItem((attachments?.size ?:0) - 1, true) }
    }

    /**
     * All dots are reset before the chosen one is highlighted, and the action buttons are
     * recomputed for the new page.
     */
    val pageChangeListener = object :ViewPager.SimpleOnPageChangeListener(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until pageCount) {
                if (dotViews != null && dotViews!![i] != null) {
                    dotViews!![i]!!.background = ContextCompat.getDrawable(getHostActivity().applicationContext, R.drawable.nonselecteditem_dot)
                }
            }
            updateDotIndicator(position)
            updateViewsForPosition(position)
        }
    }

    /**
     * Three cases. Items with a documentID get delete and download but no crop. Items without one
     * get no buttons when requestAttachmentsFromApi is true. Otherwise they get local-file
     * actions, with crop only for images.
     */
    fun updateViewsForPosition(position: Int) {
        val currentAttachment = attachments?.get(position)
        val hasDocumentId = !TextUtils.isEmpty(currentAttachment?.documentID)
        if (!hasDocumentId) {
            if (requestAttachmentsFromApi) {
                binding?.cropAttachment?.visibility = View.GONE
                binding?.deleteAttachment?.visibility = View.GONE
                binding?.downloadAttachment?.visibility = View.GONE
                binding?.markAsPrimary?.visibility = View.GONE
            } else {
                // The stored fileType wins; otherwise the extension is read from the local path.
                // For example, "scan.JPG" gives "JPG", which the case-insensitive check below
                // treats as an image.
                var fileType: String? = ""
                if(!TextUtils.isEmpty(currentAttachment?.fileType)) {
                    fileType = currentAttachment?.fileType
                } else if(!TextUtils.isEmpty(currentAttachment?.fileLocalPath)) {
                    fileType = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(currentAttachment?.fileLocalPath ?:""))?.toString())
                }
                val isImage = listOf("jpg", "gif", "png", "jpeg", "bmp").any { fileType.equals(it, ignoreCase = true) }
                binding?.cropAttachment?.visibility = if (isImage) View.VISIBLE else View.GONE
                binding?.deleteAttachment?.visibility = View.VISIBLE
                binding?.downloadAttachment?.visibility = View.VISIBLE
                binding?.markAsPrimary?.visibility = if (markAsPrimary) View.VISIBLE else View.GONE
            }
        } else {
            binding?.cropAttachment?.visibility = View.GONE
            binding?.deleteAttachment?.visibility = View.VISIBLE
            binding?.downloadAttachment?.visibility = View.VISIBLE
            binding?.markAsPrimary?.visibility = if (markAsPrimary) View.VISIBLE else View.GONE
        }
    }
    /**
     * The empty state hides the pager, dots, root and email rows. The filled state shows the dots
     * only for several pages, and the email row only when showAttachmentInEmail is set.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        val useEmptyView = isEmpty
        if (useEmptyView) {
            binding?.pager?.visibility = View.GONE
            binding?.viewPagerCountDots?.visibility = View.GONE
            binding?.attachmentEmptyView?.visibility = View.VISIBLE
            binding?.attachmentRootLayout?.visibility = View.GONE
            binding?.attachmentInEmailLayout?.visibility = View.GONE
            binding?.downloadFileBtn?.visibility = View.GONE
        } else {
            binding?.attachmentEmptyView?.visibility = View.GONE
            binding?.pager?.visibility = View.VISIBLE
            binding?.viewPagerCountDots?.visibility = if (hasMultiplePages) View.VISIBLE else View.GONE
            binding?.attachmentRootLayout?.visibility = View.VISIBLE
            binding?.attachmentInEmailLayout?.visibility = if (showAttachmentInEmail) View.VISIBLE else View.GONE
            binding?.downloadFileBtn?.visibility = View.GONE
        }
    }

    /**
     * Each listener gets this fragment and a numeric code; onActivityCreated attaches them to
     * their views.
     */
    val previewClickListener: MultiActionClickListener = MultiActionClickListener(5, this)
    val deleteClickListener: WhatsAppNumberAndDeleteClickListener = WhatsAppNumberAndDeleteClickListener(4, this)
    val attachmentsListener: DeleteConfirmListener = DeleteConfirmListener(this)

    val markPrimaryClickListener: ViewClickDispatcher = ViewClickDispatcher(2, this)
    val addClickListener: com.zoho.invoice.modules.transactions.common.create.lineItem.MultiActionClickListener = com.zoho.invoice.modules.transactions.common.create.lineItem.MultiActionClickListener(1, this)
    internal val pickerClickListener: AttachmentClickListener = AttachmentClickListener(1, this)
    val emailClickListener: ContactFieldAndAttachmentClickListener = ContactFieldAndAttachmentClickListener(3, this)


    /**
     * The storage state is checked before the permission. Without the permission, the chosen
     * action waits in pendingAction until onRequestPermissionsResult.
     */
    fun downloadOrPreview(isPreview: Boolean) {
        if (!checkStorageAvailable())
            return
        if (hasStoragePermission(getActivity())) {
            if (isPreview) previewCurrentAttachment() else downloadCurrentAttachment()
        } else {
            pendingAction = if (isPreview) PERMISSION_PREVIEW_IMAGE else PERMISSION_DOWNLOAD_IMAGE
            showFragmentPermissionDialog(0, this)
        }
    }


    /**
     * The current item goes to the host listener; the loading toast is shown even when there is no
     * listener.
     */
    fun previewCurrentAttachment() {
        attachments?.get(getCurrentPosition())?.let { attachmentListener?.onPreviewAttachment(it, getCurrentPosition()) }
        Toast.makeText(getHostActivity(), getString(R.string.zf_preview_loading_message), Toast.LENGTH_LONG).show()
    }

    fun downloadCurrentAttachment() {
        attachments?.get(getCurrentPosition())?.let { attachmentListener?.onDownloadAttachment(it, getCurrentPosition()) }
        Toast.makeText(getHostActivity(), getString(R.string.zf_downloading_attachment), Toast.LENGTH_SHORT).show()
    }


    /**
     * Adding several items keeps the user on the current page. Adding one item jumps to the new
     * last page through appendAttachments.
     */
    fun addAttachmentsAndNotify(attachmentDetails: ArrayList<AttachmentDetails>) {
        if (attachmentDetails.size > 1) {
            currentPosition = getCurrentPosition()
            addingMultipleDocs = true
        } else {
            addingMultipleDocs = false
        }
        appendAttachments(attachmentDetails)
        attachmentListener?.onAttachmentsAdded(attachmentDetails)
        if (notifyOnAdd) { attachmentListener?.onAttachmentsChanged(attachments) }
    }

    /**
     * uriString holds the local file path: it is stored in docPath and fileLocalPath, while uri is
     * the one kept as the item's uri.
     */
    fun addSingleAttachment(uri: Uri?, isReplace: Boolean, uriString: String?) {
        val attachmentDetails = ArrayList<AttachmentDetails>()
        val details = AttachmentDetails()
        addingMultipleDocs = false
        docPath = uriString
        if (TextUtils.isEmpty(uriString)) {
            Toast.makeText(activity, getHostActivity().getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        } else {
            details.fileLocalPath = docPath
            details.fileType = FileUtils.getFileType(docPath)
            details.uri = uri.toString()
            details.documentName = FileUtils.getDisplayName(getHostActivity(), uri)
            attachmentDetails.add(details)
            // A replacement swaps the item at the current page, clears every fragment so all pages
            // are rebuilt as non-API, and returns without onAttachmentsAdded.
            if (isReplace) {
                val position = getCurrentPosition()
                currentPosition = position
                attachments?.removeAt(position)
                attachments?.add(position, details)
                fragments?.clear()
                attachmentListener?.onAttachmentReplaced(details, position)
                pagerAdapter?.notifyDataSetChanged()
                setupViewPager(false)
                binding?.pager?.setCurrentItem(position, true)
                return
            }
            appendAttachments(attachmentDetails)
            attachmentListener?.onAttachmentsAdded(attachmentDetails)
            if (notifyOnAdd) { attachmentListener?.onAttachmentsChanged(attachments) }
        }
    }

    /**
     * Each picked file is compressed before it is appended. An empty list only shows the
     * unable-to-get toast.
     */
    fun addPickedAttachments(pickedAttachments: ArrayList<AttachmentDetails>) {
        if (pickedAttachments.size > 0) {
            currentPosition = getCurrentPosition()
            addingMultipleDocs = true

            pickedAttachments.forEach { compressImage(it.fileLocalPath, it.uri) }

            appendAttachments(pickedAttachments)
            attachmentListener?.onAttachmentsAdded(pickedAttachments)
            if (notifyOnAdd) { attachmentListener?.onAttachmentsChanged(attachments) }
        } else {
            Toast.makeText(getHostActivity(), getString(R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * With no document id, the current page is removed. With an id, the first match is removed
     * from both lists. If there is no match, nothing is removed and position stays 0.
     */
    fun removeAttachment(currentDocId: String?) {
        var position: Int
        if (currentDocId.isNullOrEmpty()) {
            position = getCurrentPosition()
            attachments?.removeAt(position)
            fragments?.removeAt(position)
        } else {
            position = 0
            attachments?.let {
                for (i in 0 until it.size) {
                    if (it[i].documentID == currentDocId) {
                        it.removeAt(i)
                        fragments?.removeAt(i)
                        position = i
                        break
                    }
                }
            }
        }
        // Lands on the previous page: removing index 2 lands on 1, and removing index 0 stays on
        // 0.
        currentPosition = if (position == 0) 0 else position - 1
        pagerAdapter?.notifyDataSetChanged()
        setupViewPager()
    }

    /**
     * The skipAppLock flag is set only when an app lock object exists, before the app leaves for
     * an external viewer.
     */
    fun openAttachment(uriString: String, filePath: String) {
        val appDelegate = BaseAppDelegate.getInstance()
        if (appDelegate?.appLock != null) {
            AttachmentState.skipAppLock = true
        }
        if (FileUtils.isViewableFile(filePath)) {
            val intent = Intent(Intent.ACTION_VIEW)
            try {
                val fileUri = Uri.parse(uriString)
                val mimeTypeMap = MimeTypeMap.getSingleton()
                val fileExtension = if (!TextUtils.isEmpty(filePath)) {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath)).toString())
                } else {
                    ""
                }
                val mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension)
                if (mimeType == null) {
                    intent.setDataAndType(fileUri, "*/*")
                } else {
                    intent.setDataAndType(fileUri, mimeType)
                }
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                FileLocationToast.show(getHostActivity(), getHostActivity().getString(R.string.receipt_location_info, ""), filePath)
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, resources.getString(R.string.no_preview_app), Toast.LENGTH_SHORT).show()
            }
        } else {
            // PDFs go to openPdf. Files with no path or a non-zip extension go to the generic
            // viewer, and only zips reach the branch below.
            if (FileUtils.isPdfFile(filePath)) {
                openPdf(uriString, filePath, false)
                return
            }
            if (TextUtils.isEmpty(filePath) || !FileUtils.isZipFile(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath)).toString()))) {
                openWithGenericViewer(uriString, filePath, false)
                return
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(uriString), "application/zip")
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                FileLocationToast.show(getHostActivity(), getHostActivity().getString(R.string.receipt_location_info, ""), filePath)
                requireActivity().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, resources.getString(R.string.application_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The path and uri are stored first so the PREVIEW_FILE_REQ_CODE result can pass them to
     * handlePreviewResult.
     */
    fun previewFile(uriString: String, filePath: String) {
        val appDelegate = BaseAppDelegate.getInstance()
        if (appDelegate?.appLock != null) {
            AttachmentState.skipAppLock = true
        }
        previewPath = filePath
        previewFileUri = uriString

        // Only a lowercase "pdf" extension selects the PDF viewer; everything else uses the
        // generic viewer.
        if (!TextUtils.isEmpty(filePath) && MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(filePath))?.toString()) == "pdf") {
            openPdf(uriString, filePath, true)
        } else {
            openWithGenericViewer(uriString, filePath, true)
        }
    }

    /**
     * A null list is ignored. Otherwise the contents are swapped, all pages are rebuilt as
     * non-API, and the pager lands on currentPosition or on the last page.
     */
    fun replaceAttachments(list: ArrayList<AttachmentDetails>?) {
        if (list != null) {
            attachments?.clear()
            fragments?.clear()
            attachments?.addAll(list)
            pagerAdapter?.notifyDataSetChanged()
            setupViewPager(false)
            if (addingMultipleDocs) { binding?.pager?.setCurrentItem(currentPosition, true) } else { binding?.pager?.setCurrentItem((attachments?.size ?: 1) - 1, true) }
        }
    }

    fun moveCurrentAttachmentToFirst() {
        // A swap of index 0 and the current page. For [A,B,C] on page 2, set(2, A) returns C and
        // index 0 takes C, giving [C,B,A]. fragments is swapped the same way, so the pairs stay
        // aligned.
        attachments?.let { it[0] = it.set(getCurrentPosition(), it[0]) }
        fragments?.let { it[0] = it.set(getCurrentPosition(), it[0]) }
        currentPosition = 0
        pagerAdapter?.notifyDataSetChanged()
        setupViewPager()
    }

    /**
     * The preview path starts the viewer for a result, which later triggers the
     * PREVIEW_FILE_REQ_CODE branch. The open path shows the file location toast and starts the
     * viewer without waiting.
     */
    fun openWithGenericViewer(uriString: String?, filePath: String?, forPreview:Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(uriString), "*/*")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (forPreview){
                startActivityForResult(intent, PREVIEW_FILE_REQ_CODE)
            }else{
                FileLocationToast.show(getHostActivity(), getHostActivity().getString(R.string.receipt_location_info, ""), filePath)
                requireActivity().startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, resources.getString(R.string.application_not_found), Toast.LENGTH_SHORT).show()
        }
    }

    fun openPdf(uriString: String?, filePath: String?, forPreview:Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(uriString), "application/pdf")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (forPreview){
                startActivityForResult(intent, PREVIEW_FILE_REQ_CODE)
            }else{
                FileLocationToast.show(getHostActivity(), getHostActivity().getString(R.string.receipt_location_info, ""), filePath)
                requireActivity().startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, resources.getString(R.string.zohoinvoice_android_common_no_pdf_viewer), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only types that FileUtils calls compressible are processed. Failures are swallowed and are
     * reported only when diagnostics are permitted.
     */
    fun compressImage(filePath: String?, uriString: String?) {
        val prefs = getHostActivity().getSharedPreferences("UserPrefs", android.content.Context.MODE_PRIVATE)
        val fileExtension = FileUtils.getFileType(filePath)
        if (FileUtils.isCompressibleImage(fileExtension)) {
            try {
                // The quality comes from "image_resolution" in the "UserPrefs" preferences, with
                // 30 when it is unset.
                val quality = prefs.getInt("image_resolution", 30)
                FileUtils.getCompressedFilePath(requireActivity(), quality, filePath, uriString)
            } catch (e: Exception) {
                if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) {
                    SubmissionResultConsumer.reportNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }
    }

    /**
     * Creates the crop output file in the app's external Pictures directory, named after the
     * source's display name.
     */
    fun createFileUri(uri: Uri?): Uri {
        val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), FileUtils.getDisplayName(getHostActivity(), uri))
        // An existing file of that name is deleted and recreated empty, so the cropper always
        // writes into a new file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        return Uri.fromFile(file)
    }

    /**
     * Throws if called before onActivityCreated has set the lateinit mActivity.
     */
    fun getHostActivity(): Activity = mActivity

    /**
     * Falls back to 0 when the view or pager is gone.
     */
    fun getCurrentPosition(): Int = binding?.pager?.currentItem ?: 0
    /**
     * When storage is unavailable, checkStorageAvailable shows its error toast and the method
     * falls back to the device picker instead.
     */
    fun launchCamera() {
        if(checkStorageAvailable()) {
            val count = attachments?.size ?: 0
            if (count >= maxDocCount) {
                DialogHelper.createMessageDialog(getHostActivity(), getString(R.string.zf_attach_maximum, maxDocCount), R.string.zohoinvoice_android_common_ok, null).show()
            }
            else if (hasStoragePermission(getHostActivity()) && hasCameraPermission(getHostActivity())) {
                val intent = Intent(getHostActivity(), ZFCameraViewManagerActivity::class.java)
                // The camera receives the remaining room, not the total: a cap of 5 with 2 stored
                // passes 3.
                intent.putExtra("maxDocCount", maxDocCount - (attachments?.size ?: 0))
                intent.putExtra("file_type", arguments?.getString("file_type"))
                intent.putExtra("color", accentColor)
                intent.putExtra("attachmentFolderName", attachmentFolderName)
                startActivityForResult(intent, CAPTURE_IMAGE)
            } else {
                pendingAction = PERMISSION_CAPTURE_IMAGE
                showFragmentPermissionDialog(PERMISSION_FRAGMENT_CAMERA, this)
            }
        }else {
            pickFromDevice()
        }
    }

    /**
     * A state of 0 means usable. A state of 1 shows the no-SD message, and any other nonzero state
     * shows the general storage error.
     */
    fun checkStorageAvailable(): Boolean {
        val state = CompanyUtil.getStorageState()
        if (state != 0) {
            Toast.makeText(getHostActivity(), getString(if (state == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error), Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * The selected dot is tinted with the accent colour. When markAsPrimary is set, page 0 gets
     * the selected primary icon and other pages get the non-selected one.
     */
    fun updateDotIndicator(position: Int) {
        dotViews?.get(position)?.background = ContextCompat.getDrawable(getHostActivity().applicationContext, R.drawable.selected_item_dot)
        (dotViews?.get(position)?.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), accentColor))
        // The primary icon is tinted only when the accent id is positive and the icon drawable
        // loaded.
        if (markAsPrimary) {
            if (position == 0) {
                binding?.markAsPrimary?.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_zf_selected_primary_icon))
                if (accentColor > 0 && binding?.markAsPrimary?.drawable != null) {
                    binding?.markAsPrimary?.drawable?.setTint(ContextCompat.getColor(getHostActivity(), accentColor))
                }
            } else {
                binding?.markAsPrimary?.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.ic_zf_non_selected_primary_icon))
            }
        }

    }

    /**
     * A null list is ignored. The copy is kept, and pages are rebuilt only once mActivity exists;
     * before that, onActivityCreated builds them.
     */
    fun updateAttachmentList(list: ArrayList<AttachmentDetails>?) {
        if (list != null) {
            attachments = ArrayList(list)
            if (this::mActivity.isInitialized) {
                fragments?.clear()
                setupViewPager()
            }
        }
    }

    fun setEntityId(entity_id: String) {
        entityId = entity_id
    }

    fun pickFromDevice() {
        if (hasStoragePermission(getHostActivity())) {
            val appDelegate = BaseAppDelegate.getInstance()
            if (appDelegate?.appLock != null) {
                AttachmentState.skipAppLock = true
            }
            val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

            val fileType = arguments?.getString("file_type")
            val type = when (fileType) {
                "image" -> "image/*"
                "pdf" -> "application/pdf"
                else -> "*/*"
            }
            intent.type = type

            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(intent, getString(R.string.expense_receipt_pick_from)), PICK_IMAGE)
            // The toast states how many more files fit, for example 3 when the cap is 5 and 2 are
            // stored.
            Toast.makeText(getHostActivity(), getString(R.string.zf_select_attachment_maximum, maxDocCount - (attachments?.size ?: 0)), Toast.LENGTH_SHORT).show()
        } else {
            pendingAction = PERMISSION_PICK_IMAGE
            showFragmentPermissionDialog(0, this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // A refused write permission shows a snackbar only below Android R. Otherwise the
            // parked action is replayed.
            PERMISSION_FRAGMENT_STORAGE -> if (ContextCompat.checkSelfPermission(getActivity()!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                binding?.scrollView?.let { Snackbar.make(it, getString(R.string.storage_permission_not_granted), Snackbar.LENGTH_SHORT).show() }
            } else when (pendingAction) {
                PERMISSION_DOWNLOAD_IMAGE -> downloadCurrentAttachment()
                PERMISSION_CAPTURE_IMAGE -> launchCamera()
                PERMISSION_PREVIEW_IMAGE -> previewCurrentAttachment()
                PERMISSION_PICK_IMAGE -> pickFromDevice()
            }
            // After a camera grant, launchCamera runs again and rechecks both storage and camera
            // permissions itself.
            PERMISSION_FRAGMENT_CAMERA -> if (ContextCompat.checkSelfPermission(getHostActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera()
            } else {
                binding?.scrollView?.let { Snackbar.make(it, getString(R.string.camera_permission_not_granted), Snackbar.LENGTH_SHORT).show() }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("docPath", docPath)
        outState.putBoolean("api_req_for_attachments", requestAttachmentsFromApi)
        outState.putInt("maxDocCount", maxDocCount)
        outState.putInt("color", accentColor)
        outState.putBoolean("addingMultipleDocs", addingMultipleDocs)
        // The pager's live page is preferred; currentPosition is used only when there is no pager.
        outState.putInt("viewPagerCurrentItem", binding?.pager?.currentItem ?: currentPosition)
        outState.putBoolean("isMarkAsPrimary", markAsPrimary)
        outState.putString("preview_path", previewPath)
        outState.putString("previewFileUri", previewFileUri)
        if (captureUri != null) {
            outState.putString("uri", captureUri.toString())
        }
        outState.putBoolean(KEY_HIDE_ATTACHMENT_ON_MAX_COUNT, hideUploadOnMaxDocCount)

        // The colours are saved with the accent as fallback, which is why the restored values are
        // non-null.
        outState.putInt("attachImageBGColor", attachImageBgColor ?: accentColor)
        outState.putInt("addAttachmentTextViewColor", addAttachmentTextColor ?: accentColor)
        super.onSaveInstanceState(outState)
    }

    /**
     * The cropped image is copied into the attachment folder. CROP_REQUEST_REPLACE replaces the
     * current item, and any other code appends.
     */
    fun handleCropResult(cropUri: Uri, requestCode: Int) {
        val fileAndPath = FileUtils.copyAttachment(attachmentFolderName, FileUtils.getDisplayName(getHostActivity(), cropUri), getHostActivity(), null, cropUri, 8)
        var localFile = fileAndPath.first
        val filePath = fileAndPath.second
        if (localFile != null) { addSingleAttachment(localFile, requestCode == CROP_REQUEST_REPLACE, filePath) } else { Toast.makeText(getHostActivity(), getString(R.string.receipt_unabletoget), Toast.LENGTH_SHORT).show() }
        // Removes the file named after the copy's display name from the external Pictures
        // directory, where createFileUri puts crop outputs.
        val fileToDelete = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), FileUtils.getDisplayName(getHostActivity(), localFile))
        fileToDelete.delete()
    }

    /** This app's panel: the add button and the attachment image take the accent colour. */
    fun customizeForApp() {
        // These colours are read only in onActivityCreated, so the call must come before that to
        // show.
        addAttachmentTextColor = accentColor
        attachImageBgColor = accentColor
    }

    /** Shows the add options as the panel's state allows: none when read-only or full. */
    fun refreshOptions() {
        // Read-only hides both add views whatever the count; otherwise they are shown first and
        // the full-list rule may hide the image again.
        val visibility = if (isReadOnly) View.GONE else View.VISIBLE
        binding?.addAttachmentButton?.visibility = visibility
        binding?.attachmentImage?.visibility = visibility
        if (!isReadOnly) {
            hideAddButtonIfFull()
        }
    }

    /** While the host uploads, the add options can't be used. */
    fun showProgress(show: Boolean) {
        // The views stay visible but ignore taps while show is true.
        binding?.addAttachmentButton?.isEnabled = !show
        binding?.attachmentImage?.isEnabled = !show
    }

    /**
     * This only hides the image and never shows it again. refreshOptions does the showing before
     * it calls this.
     */
    fun hideAddButtonIfFull() {
        val count = attachments?.size ?:0
        if (count >= maxDocCount && hideUploadOnMaxDocCount){
            binding?.attachmentImage?.visibility = View.GONE
        }
    }
    /**
     * Activity request codes, permission request codes and pendingAction codes are checked in
     * separate places, so their shared numbers (1, 2, 4) do not clash.
     */
    companion object {
        const val CAPTURE_IMAGE = 102
        const val PICK_IMAGE = 1
        const val PREVIEW_FILE_REQ_CODE = 3
        const val CROP_IMAGE = 2
        const val CROP_REQUEST_REPLACE = 101
        const val CROP_REQUEST_ADD_NEW = 100
        const val KEY_HIDE_ATTACHMENT_ON_MAX_COUNT = " hideUploadAttachmentOnMaxDocCount"

        const val PERMISSION_FRAGMENT_STORAGE = 1
        const val PERMISSION_FRAGMENT_CAMERA = 4

        const val PERMISSION_DOWNLOAD_IMAGE = 1
        const val PERMISSION_CAPTURE_IMAGE = 2
        const val PERMISSION_PREVIEW_IMAGE = 3
        const val PERMISSION_PICK_IMAGE = 4

        /**
         * The listener is removed while the checked state is set, then attached again, so a change
         * made in code is not reported as a user toggle.
         */
        fun updateEmailCheckBox(fragment: MultipleAttachmentFragment, isChecked: Boolean) {
            var emailLabel = ""
            fragment.setEmailCheckBoxListener(false)
            fragment.binding?.displayAttachmentInEmail?.isChecked = isChecked
            fragment.binding?.displayAttachmentInEmail?.text = if (!TextUtils.isEmpty(emailLabel)) {
                emailLabel
            } else {
                fragment.getString(R.string.zf_display_attachment_in_email)
            }
            fragment.setEmailCheckBoxListener(true)
        }




        /**
         * Builds size pages for the attachments that follow the existing fragments. For example,
         * with 2 fragments already present, position 0 reads attachment 2.
         */
        fun createAttachmentFragments(fragment: MultipleAttachmentFragment, size: Int, isAttachmentFromApi: Boolean) {
            val attachmentsTotalResCount = (fragment.fragments?.size ?: 0)
            for (position in 0 until size) {
                val details = fragment.attachments?.get(position + attachmentsTotalResCount)

                var documentUrl: String? = ""
                var docPath: String? = ""
                // Only jpg, png and jpeg types, in upper or lower case, get a local docPath. Those
                // with a documentID also get a remote URL, chosen by module and by whether the
                // item came from documents; other types keep an empty URL and path.
                when (details?.fileType) {
                    "JPG", "PNG", "jpg", "png", "JPEG", "jpeg" -> {
                        docPath = if (!TextUtils.isEmpty(details!!.fileLocalPath)) details.fileLocalPath else ""
                        if (!TextUtils.isEmpty(details.documentID)) {
                            val module = fragment.arguments?.getString("module")
                            if (module == "item_image") {
                                documentUrl = CompanyUtil.getItemImageUrl(fragment.getHostActivity(), details.documentID, "")
                            } else {
                                val apiRoot = fragment.arguments?.getString("api_root")
                                if (details.isAttachmentFromDocuments) {
                                    documentUrl = CompanyUtil.getAttachmentUrl(fragment.getHostActivity(), "", "", apiRoot, details.documentID, "&inline=true&image_size=large")
                                } else {
                                    documentUrl = CompanyUtil.getAttachmentUrl(fragment.getHostActivity(), fragment.entityId, module, apiRoot, details.documentID, "")
                                }
                            }
                        }
                    }
                }


                // Every page receives its file details plus the panel's accent colour, API flag
                // and portal-layout flag.
                val args = Bundle().apply {
                    putInt("file_type_resource_id", FileUtils.getFileTypeResId(details?.fileType))
                    putString("file_extnsn", details?.fileType)
                    putString("file_name", details?.documentName)
                    putString("url", documentUrl)
                    putString("uri", details?.uri.toString())
                    putString("docPath", docPath)
                    putString("docId", details?.documentID)
                    putBoolean("api_req_for_attachments", isAttachmentFromApi)
                    putInt("color", fragment.accentColor)
                    putBoolean("can_show_in_portal", details?.isCan_show_in_portal == true)
                    putBoolean("can_show_in_portal_layout", fragment.canShowInPortalLayout)
                }

                // A full build (size equal to the attachment count) inserts at each position with
                // the initial portal listener. A partial build appends at the end with the
                // appended portal listener. Example: 3 attachments and no fragments gives the
                // inserts; 3 attachments and 1 fragment appends 2.
                if (fragment.attachments != null && fragment.attachments!!.size == size) {
                    fragment.fragments?.add(position,
                            AttachmentFragment().apply {
                                arguments = args
                                setAttachmentListFragment(fragment)
                                setOnPortalChecked(InitialPortalCheckListener(fragment))
                            }
                    )
                } else {
                    fragment.fragments?.add((fragment.fragments?.size
                            ?: 0), AttachmentFragment().apply {
                        arguments = args
                        setAttachmentListFragment(fragment)
                        setOnPortalChecked(AppendedPortalCheckListener(fragment))
                    })
                }
            }

        }

    }

}
