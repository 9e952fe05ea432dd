/*
 * Lets the user create, edit, disable or delete a template signature in a bottom sheet, with
 * SignatureViewModel holding the template, the picked image and a UI state flow. onViewCreated
 * parses the template from the "template" argument, sets the title from the "isEdit" flag, wires
 * the click handlers, starts collecting uiState and only then asks the view model for the
 * signature details. An image is picked through a system chooser started with request code 22. The
 * picked image is re-encoded as a JPEG into a temporary file and shown by showSignatureImage,
 * which also stores the file pair on the view model. A Success state that is updated or disabled
 * refreshes the PDF through the listener, posts a "resultOk" fragment result and closes the sheet.
 */
package com.zoho.invoice.settings.template

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.FileUtils
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.common.details.transactionList.SheetClickListener
import com.zoho.invoice.modules.settings.common.PermissionSnackbarListener
import com.zoho.invoice.settings.preferences.SignatureUiState
import com.zoho.invoice.settings.preferences.SignatureViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import app.databinding.FormBinding
import applock.crypto.AttachmentState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SignatureBottomSheet : BaseBottomSheetFragment() {
    /**
     * Scoped to this fragment, so the parsed template and the selected signature live on it rather
     * than on the sheet's views.
     */
    val viewModel by viewModels<SignatureViewModel>()
    /**
     * Set in onCreateView; every access below goes through safe calls, so a missing view turns UI
     * updates into no-ops.
     */
    private var binding: FormBinding? = null
    /**
     * Registered in onViewCreated with a handler that re-encodes the picked image the same way
     * onActivityResult does for request code 22.
     */
    var imagePickerLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Receives refreshPdfView after a save or disable succeeds, or when input0Label is tapped;
     * when null, nobody is notified.
     */
    var listener: SignatureCallback? = null

    companion object {
        /**
         * With isLoading true, shows headerContainer and hides dropDownLayout and container; with
         * false, it does the reverse. Declared in the companion so it can reach the private
         * binding.
         */
        fun SignatureBottomSheet.setLoading(isLoading: Boolean) {
            binding?.headerContainer?.isVisible = isLoading
            binding?.dropDownLayout?.isVisible = !isLoading
            binding?.container?.isVisible = !isLoading
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot = false

    /**
     * Inflates with the fragment's own layoutInflater without attaching to the container, and
     * keeps the binding for later view access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FormBinding.inflate(layoutInflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must pass a JSON string under "template"; if the value is missing, the cast
        // to non-null String throws.
        val templateJson: String = arguments?.get("template") as String
        // Parsed with the shared Gson and stored on the view model before fetchSignatureDetails is
        // called at the end of this method.
        viewModel.template = BaseAppDelegate.gson.fromJson(templateJson, Template::class.java)
        // A missing "isEdit" counts as create mode, which clears both text fields and hides
        // input0Label.
        if (arguments?.getBoolean("isEdit") == true) {
            binding?.input0Label?.isVisible = true
            binding?.addressCard?.labelText?.text =
                mActivity.getString(R.string.zb_edit_signature)
        } else {
            binding?.input0Value?.setText("")
            binding?.input0Value2?.setText("")
            binding?.input0Label?.isVisible = false
            binding?.addressCard?.labelText?.text =
                mActivity.getString(R.string.zb_create_signature)
        }
        // Closes the sheet without any view model call.
        binding?.headerRow?.setOnClickListener { onCancelClick() }
        // Only RESULT_OK is handled; a cancelled pick leaves the sheet unchanged and shows
        // nothing.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A successful result without a content Uri gives a toast and stops before any
                // file is created.
                if (data?.data == null) {
                    InvoiceUtil.showToast(mActivity, getString(R.string.zb_unable_to_pick_signature))
                    return@registerForActivityResult
                }

                val fileUri = data.data
                if (fileUri != null) {
                    // The returned pair holds the local Uri first and the file path second;
                    // showSignatureImage needs both. The name is built from
                    // getFileName("signature") plus ".jpg".
                    var localFile = FileUtils.createFile(
                        folderName = "Temporary Data",
                        fileName = FileUtils.getFileName("signature") + ".jpg", context = mActivity
                    )

                    // Decodes the picked image through MediaStore and writes it to the local Uri.
                    // The quality comes from "image_resolution" in "UserPrefs" and is 30 when that
                    // key is unset.
                    FileUtils.saveBitmap(
                        context = mActivity,
                        bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, fileUri),
                        localUri = localFile.first as Uri?,
                        quality = mActivity.getSharedPreferences(
                            "UserPrefs",
                            Activity.MODE_PRIVATE
                        ).getInt("image_resolution", 30)
                    )
                    // Shown only when a local Uri exists; showSignatureImage also returns early if
                    // the path is null or the file is missing.
                    localFile.first?.let {
                        showSignatureImage(localFile)
                    }
                }
            }
        }
        // headerTitle deletes, iconView disables, and both input0Value3 and contentBlock open the
        // picker; the outcome of each view model call comes back only through uiState.
        binding?.headerTitle?.setOnClickListener { onDeleteClick() }
        binding?.input0Value3?.setOnClickListener { pickSignatureImage() }
        binding?.contentBlock?.setOnClickListener { pickSignatureImage() }
        binding?.addressCard?.iconView?.setOnClickListener { onDisableClick() }
        // Closes and refreshes the PDF directly, without going through the view model.
        binding?.input0Label?.setOnClickListener {
            dismiss()
            listener?.refreshPdfView()
        }

        lifecycleScope.launch {
            // collectLatest cancels the handling of a state when a newer one arrives, so only the
            // latest state finishes updating the views.
            viewModel.uiState.collectLatest { state ->
                withContext(Dispatchers.Main) {
                    when (state) {
                        is SignatureUiState.Loading -> {
                            setLoading(true)
                        }

                        is SignatureUiState.Success -> {
                            setLoading(false)
                            val signatureInfo = state.data
                            // Either flag ends the flow. For example, isUpdated true shows the
                            // template toast, and isDisabled true alone shows the disable toast.
                            // When both flags are true, the updated toast wins.
                            if (signatureInfo.isUpdated || signatureInfo.isDisabled) {
                                if (signatureInfo.isUpdated) InvoiceUtil.showToast(
                                    mActivity,
                                    mActivity.getString(R.string.zi_invoice_signature_template_toast_message)
                                )
                                else InvoiceUtil.showToast(
                                    mActivity,
                                    mActivity.getString(R.string.zi_invoice_signature_disable_toast_message)
                                )
                                listener?.refreshPdfView()
                                // Posted on the activity's fragment manager under "resultOk" with
                                // an empty bundle, so listeners registered there learn the
                                // signature changed.
                                requireActivity().supportFragmentManager.setFragmentResult("resultOk", bundleOf())
                                dismiss()
                            }
                            // Non-null label and signatureName fill the two fields; this still
                            // runs in the same state after dismiss was requested.
                            signatureInfo.label?.let { binding?.input0Value?.setText(it) }
                            signatureInfo.signatureName?.let { binding?.input0Value2?.setText(it) }
                        }

                        is SignatureUiState.Error -> {
                            // Hides the loading header again so the form is usable after a
                            // failure, and shows the view model's message.
                            setLoading(false)
                            InvoiceUtil.showToast(mActivity, state.message)
                        }
                    }
                }
            }
        }
        // Called after the collector is launched, so the states it produces reach the handler
        // above.
        viewModel.fetchSignatureDetails()
    }

    internal fun onDeleteClick() {
        // Runs in the fragment's lifecycleScope; the result, including closing on success, arrives
        // through uiState.
        lifecycleScope.launch {
            viewModel.deleteSignature()
        }
    }

    /**
     * A resulting Success with isDisabled set shows the disable toast and closes the sheet.
     */
    private fun onDisableClick() {
        lifecycleScope.launch {
            viewModel.disableSignature()
        }
    }

    /**
     * Cancelling only closes the sheet; the stored signature is left as it is.
     */
    private fun onCancelClick() {
        lifecycleScope.launch {
            dismiss()
        }
    }

    /**
     * The pair is the local Uri and an absolute path. The view model's selectedSignature changes
     * only when the path points to an existing file. After that, checkListContainer is hidden and
     * contentBlock1 is shown with the decoded bitmap.
     */
    internal fun showSignatureImage(pair: Pair<Uri?, String?>) {
        val file = pair.second?.let { File(it) }
        if (file == null || !file.exists()) return
        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
        viewModel.selectedSignature = pair
        binding?.checkListContainer?.isVisible = false
        binding?.contentBlock1?.isVisible = true
        binding?.dynamicChevron?.setImageBitmap(bitmap)
    }

    fun pickSignatureImage() {
        // Launch the document selector for image selection
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Uses request code 22, which onActivityResult matches together with RESULT_OK to process
        // the picked image.
        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.org_logo_pick_from)
            ), 22
        )
        // Logged each time the chooser is opened, whether or not an image is picked.
        AnalyticsTracker.trackEvent("upload_signature", "template_customisation")
        // The flag is set only when the app delegate exposes a non-null appLock.
        BaseAppDelegate.instance?.appLock?.let {
            AttachmentState.isExternalPickerOpen = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // Request code 1 is handled here; any other code goes to the base implementation.
        when (requestCode) {
            1 -> {
                // The write permission only blocks picking below API level R. Denied on API 29, it
                // shows the snackbar; on API 30 or above, or once granted, it opens the picker.
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ) {
                    // Anchored to the dialog window's decor view because the sheet is a dialog;
                    // with no window, no snackbar appears.
                    val rootView = dialog?.window?.decorView
                    rootView?.let {
                        val snackbar = Snackbar.make(
                            it,
                            getString(R.string.storage_permission_not_granted),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        snackbar.setAction(
                            getString(R.string.grant_permission),
                            PermissionSnackbarListener(2, this)
                        )
                        snackbar.show()
                    }
                } else pickSignatureImage()
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Follows the same steps as the launcher handler, but the bitmap from MediaStore is
            // forced non-null before saving.
            resultCode == Activity.RESULT_OK && requestCode == 22 -> {
                if (data?.data == null) {
                    InvoiceUtil.showToast(mActivity, getString(R.string.zb_unable_to_pick_signature))
                    return
                }

                val fileUri = data.data
                if (fileUri != null) {
                    var localFile = FileUtils.createFile(
                        folderName = "Temporary Data",
                        fileName = FileUtils.getFileName("signature") + ".jpg", context = mActivity
                    )

                    FileUtils.saveBitmap(
                        context = mActivity,
                        bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, fileUri)!!,
                        localUri = localFile.first as Uri?,
                        quality = mActivity.getSharedPreferences(
                            "UserPrefs",
                            Activity.MODE_PRIVATE
                        ).getInt("image_resolution", 30)
                    )
                    localFile.first?.let {
                        showSignatureImage(localFile)
                    }
                }
            }

            // Request code 15 is handled for any result code; the snackbar appears only when the
            // write permission is granted or the device is on API R or above.
            requestCode == 15 -> {
                if (ContextCompat.checkSelfPermission(
                        mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ) {
                    val rootView = dialog?.window?.decorView
                    rootView?.let {
                        val snackbar = Snackbar.make(
                            it,
                            getString(R.string.zohoinvoice_android_permissions_granted),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        snackbar.setAction(
                            getString(R.string.org_logo_pick_from),
                            SheetClickListener(2, this)
                        )
                        snackbar.show()
                    }
                }
            }
        }
    }
}
