/*
 * Runs a bottom sheet that collects the organization's street lines, city, zip code and an
 * optional logo. onCreateView builds the view binding. onViewCreated creates the presenter with an
 * API controller, wires the buttons and prefills the fields from ServicePrefs. A picked image is
 * resolved to a file path and compressed when its type allows it. It is uploaded through the
 * presenter's controller only if it is at most 1 MB, and the presenter then reports back through
 * setLogoUploaded, updateViewState and finishOnboardingIfDone. The logoUploaded,
 * shouldDismissBottomSheet and isPaused flags survive recreation through the saved-state bundle.
 */
package orgaddress

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.databinding.OrgAddressBinding

import applock.crypto.AttachmentState

import coil3.OrgAddressDismissAction

import com.google.android.material.snackbar.Snackbar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.finance.views.RobotoMediumEditText
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.common.list.BackAndImagePickerClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.BaseListBottomSheetFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ColorClickLambda
import com.zoho.invoice.modules.transactions.common.details.AcceptOrSaveAddressClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsViewClickListener
import com.zoho.invoice.modules.transactions.common.details.RejectEInvoiceOrPermissionListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import java.io.File
import java.io.IOException

import cylarel.ViewClickListener

/**
 * Implements OrgDetailsView, so the presenter attached in onViewCreated controls toasts, the
 * progress dialog, the logo views and the final dismissal through these overrides.
 */
class OrgAddressFragment : BaseBottomSheetFragment(), OrgDetailsView {

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Set in onCreateView and cleared in onDestroyView. Every access goes through ?., so view
     * updates that arrive outside that window do nothing.
     */
    var binding: OrgAddressBinding? = null
    /**
     * Assigned in onViewCreated, and reading it before then throws
     * UninitializedPropertyAccessException. onDestroyView relies on onViewCreated having already
     * run.
     */
    lateinit var presenter: OrgAddressPresenter
    val mPresenter: OrgAddressPresenter get() = presenter
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds the value from the last setLogoUploaded call and is written to the saved-state bundle
     * under isLogoUploaded.
     */
    private var logoUploaded: Boolean = false
    /**
     * Null when the fragment has no arguments. The title code treats null and empty alike and
     * falls back to the invoices label.
     */
    private var fromModule: String? = null
    /**
     * True from onPause until onResume. finishOnboardingIfDone reads it to decide whether to
     * dismiss now or defer.
     */
    private var isPaused: Boolean = false
    /**
     * Records a dismissal requested while paused. onResume consumes it once and replays
     * finishOnboardingIfDone.
     */
    private var shouldDismissBottomSheet: Boolean = false

    /**
     * Looks up each required child in a fixed order and sets missingId before each lookup, so the
     * exception names the first view that is absent. For example, if address_street_2 is missing,
     * the lookups stop there and the message names that resource, not any later one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.organization_address_layout, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.address_city
        val editText = ViewBindings.findChildViewById<RobotoMediumEditText>(inflate, R.id.address_city)
        if (editText != null) {
            missingId = R.id.address_street_1
            val editText2 = ViewBindings.findChildViewById<RobotoMediumEditText>(inflate, R.id.address_street_1)
            if (editText2 != null) {
                missingId = R.id.address_street_2
                val editText3 = ViewBindings.findChildViewById<RobotoMediumEditText>(inflate, R.id.address_street_2)
                if (editText3 != null) {
                    missingId = R.id.address_zip_code
                    val editText4 = ViewBindings.findChildViewById<RobotoMediumEditText>(inflate, R.id.address_zip_code)
                    if (editText4 != null) {
                        missingId = R.id.logo_image
                        val imageView = ViewBindings.findChildViewById<ImageView>(inflate, R.id.logo_image)
                        if (imageView != null) {
                            missingId = R.id.logo_image_description
                            val linearLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.logo_image_description)
                            if (linearLayout != null) {
                                missingId = R.id.logo_info_message
                                val mediumTextView = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.logo_info_message)
                                if (mediumTextView != null) {
                                    missingId = R.id.logo_loading_spinner
                                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflate, R.id.logo_loading_spinner)
                                    if (progressBar != null) {
                                        missingId = R.id.logo_view_layout
                                        val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.logo_view_layout)
                                        if (relativeLayout != null) {
                                            missingId = R.id.org_address_bs_title_text
                                            val mediumTextView2 = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.org_address_bs_title_text)
                                            if (mediumTextView2 != null) {
                                                missingId = R.id.remove_logo
                                                val appCompatButton = ViewBindings.findChildViewById<AppCompatButton>(inflate, R.id.remove_logo)
                                                if (appCompatButton != null) {
                                                    missingId = R.id.root_view
                                                    val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.root_view)
                                                    if (linearLayout2 != null) {
                                                        missingId = R.id.save_org_address
                                                        val button = ViewBindings.findChildViewById<Button>(inflate, R.id.save_org_address)
                                                        if (button != null) {
                                                            missingId = R.id.skip_text
                                                            val mediumTextView3 = ViewBindings.findChildViewById<RobotoMediumTextView>(inflate, R.id.skip_text)
                                                            if (mediumTextView3 != null) {
                                                                missingId = R.id.upload_logo_layout
                                                                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(inflate, R.id.upload_logo_layout)
                                                                if (linearLayout3 != null) {
                                                                    // The inflated root must be a LinearLayout, or this
                                                                    // cast throws ClassCastException.
                                                                    val orgAddressBinding = OrgAddressBinding(inflate as LinearLayout, editText, editText2, editText3, editText4, imageView, linearLayout, progressBar, relativeLayout, mediumTextView2, appCompatButton, button, mediumTextView3, linearLayout3)
                                                                    this.binding = orgAddressBinding
                                                                    return inflate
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
        // Reached only when a lookup returned null, and missingId then holds the ID of that view.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding before the presenter is detached, so view calls that arrive later
        // reach null views and do nothing.
        binding = null
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show()
    }

    /**
     * Only clears cached images for the logo URL. Loading the image happens in setLogoUploaded
     * through LogoRequestBuilder.
     */
    override fun loadLogo() {
        val context = mActivity
        val filePath = APIUtil.getInvoiceLogoUrl()
        CoilUtil.clearImagesFromCache(context, filePath)
    }

    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // Request code 2 is the value onActivityResult checks for together with RESULT_OK to
        // handle the chosen image.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.org_logo_pick_from)), 2)
        val instance = BaseAppDelegate.instance
        // AttachmentState.permissionRequested is set only when a BaseAppDelegate instance exists
        // and has a non-null appLock.
        if (instance != null && instance.appLock != null) {
            AttachmentState.permissionRequested = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter must exist and be attached before the saved-state restore below, because
        // setLogoUploaded(true) writes presenter.orgDetails.
        val presenter = OrgAddressPresenter().apply {
            orgDetails = OrgDetails()
            mAPIRequestController = ZIApiController(mActivity)
            // The presenter is registered as the controller's network callback, so responses to
            // requests sent through mAPIRequestController go to it.
            mAPIRequestController.setNetworkCallback(this)
        }
        this.presenter = presenter
        presenter.attachView(this)

        binding?.run {
            skipText.setOnClickListener(ViewClickListener(this@OrgAddressFragment, 1))
            saveOrgAddress.setOnClickListener(AcceptOrSaveAddressClickListener(1, this@OrgAddressFragment))
            uploadLogoLayout.setOnClickListener(RejectEInvoiceOrPermissionListener(1, this@OrgAddressFragment))
            removeLogo.setOnClickListener(DetailsViewClickListener(1, this@OrgAddressFragment))
        }
        fromModule = arguments?.getString("fromModule", "")

        progressDialog = ProgressDialog(mActivity).apply {
            setMessage(getString(R.string.zohoinvoice_android_common_loding_message))
        }
        // Restores the flags saved in onSaveInstanceState. Restoring true runs setLogoUploaded
        // again, which starts a new logo load and logs the upload success event again.
        if (savedInstanceState != null) {
            setLogoUploaded(savedInstanceState.getBoolean("isLogoUploaded", false))
            shouldDismissBottomSheet = savedInstanceState.getBoolean("shouldDismissBottomSheet")
            isPaused = savedInstanceState.getBoolean("is_fragment_paused")
        }
        // Both branches fill the same format string. The argument is fromModule when it has text
        // and the invoices label otherwise.
        if (fromModule?.isNotEmpty() == true) {
            binding?.orgAddressBsTitleText?.text =
                getString(R.string.zohoinvoice_android_org_address_bs_title, fromModule)
        } else {
            binding?.orgAddressBsTitleText?.text = getString(
                R.string.zohoinvoice_android_org_address_bs_title, getString(
                    R.string.zb_home_invoices
                )
            )
        }
        with(mActivity) {
            // Keys missing from ServicePrefs leave the matching fields empty.
            val sharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val streetAddress1 = sharedPreferences.getString("org_street_address_1", "")
            val streetAddress2 = sharedPreferences.getString("org_street_address_2", "")
            val city = sharedPreferences.getString("org_city", "")
            val zipCode = sharedPreferences.getString("org_zip_code", "")

            binding?.run {
                addressStreet1.setText(streetAddress1)
                addressStreet2.setText(streetAddress2)
                addressCity.setText(city)
                addressZipCode.setText(zipCode)
            }
        }

        // Back presses on the dialog are routed to OrgAddressDismissAction.
        registerDialogBackPressCallback(OrgAddressDismissAction(this, 2))
    }

    override fun showProgressBar(show: Boolean) {
        // progressDialog is created in onViewCreated, so calls made before that do nothing.
        if (show) progressDialog?.show() else progressDialog?.dismiss()
    }

    /**
     * When true, switches to the spinner state, marks OrgDetails and starts the Coil load, whose
     * LogoResultHandler later changes the views again. An exception while starting the load is
     * swallowed, so logoUploaded is still set and the event is logged. When false, shows the
     * upload area through updateViewState(false, true).
     */
    override fun setLogoUploaded(isLogoUploaded: Boolean) {
        if (isLogoUploaded) {
            updateViewState(true, false)
            presenter.orgDetails.setLogoUploaded(true)
            try {
                binding?.logoImage?.let { image ->
                    CoilUtil.loadImage(image, LogoRequestBuilder(fragment = this))
                }
            } catch (e: Exception) {
                // Failures while loading the logo preview are ignored
            }
            logoUploaded = true
            InvoiceUtil.logAnalyticsEvent("settings", "upload_logo_success_in_onboarding", null)
        } else {
            this.logoUploaded = false
            updateViewState(false, true)
        }
    }

    /**
     * Dismisses only while resumed. When it is called between onPause and onResume, it just sets
     * shouldDismissBottomSheet, and onResume calls back here after clearing isPaused.
     */
    override fun finishOnboardingIfDone() {
        if (!isPaused) {
            val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            SharedPreferencesUtil.putPreference(sharedPreferences, "is_org_address_updated", true)
            // The transactions_created_count key is removed with apply(), which writes to disk
            // asynchronously.
            sharedPreferences.edit().remove("transactions_created_count").apply()
            InvoiceUtil.logAnalyticsEvent("settings", "update_address_success_in_onboarding", null)
            dismiss()
        } else {
            shouldDismissBottomSheet = true
        }
    }

    /**
     * shouldShowError takes precedence. (any, true) shows the upload area and hides the logo
     * layout. (true, false) shows the logo layout with only the spinner. (false, false) shows the
     * image and its description without the spinner.
     */
    override fun updateViewState(shouldShowProgress: Boolean, shouldShowError: Boolean) {
        if (shouldShowError) {
            binding?.uploadLogoLayout?.visibility = View.VISIBLE
            binding?.logoViewLayout?.visibility = View.GONE
        } else {
            binding?.uploadLogoLayout?.visibility = View.GONE
            binding?.logoViewLayout?.visibility = View.VISIBLE
            if (shouldShowProgress) {
                binding?.logoImage?.visibility = View.GONE
                binding?.logoImageDescription?.visibility = View.GONE
                binding?.logoLoadingSpinner?.visibility = View.VISIBLE
            } else {
                binding?.logoImage?.visibility = View.VISIBLE
                binding?.logoImageDescription?.visibility = View.VISIBLE
                binding?.logoLoadingSpinner?.visibility = View.GONE
            }
        }
    }

    override fun handleNetworkError(requestId: Int, errorMessage: String) {
        // Network errors are handled entirely by the hosting activity.
        mActivity.handleNetworkError(requestId, errorMessage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 2 with RESULT_OK is the result of the picker started in openImagePicker. Request
        // 15 is handled below whatever the resultCode is.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            if (data?.data == null) {
                showToast(getString(R.string.logo_unabletoget))
                return
            }
            val selectedImageUri = data.data
            // Resolves the picked content URI into a pair. first is the URI passed to compression,
            // and second is the local path that is compressed, measured and uploaded.
            val imageFileInfo = FileUtils.getFileUriAndPath(
                "Organization Logo",
                FileUtils.getFileName(mActivity, selectedImageUri!!),
                mActivity, null, selectedImageUri, 32
            )
            val imageUri = imageFileInfo.first
            val picturePath = imageFileInfo.second

            // An empty path shows a toast here, and the upload block below skips it too. A
            // compression error shows a toast but does not stop the upload step, which then
            // measures whatever file is at picturePath.
            if (picturePath.isNullOrEmpty()) showToast(getString(R.string.logo_unabletoget))
            else if (FileUtils.isCompressibleImage(FileUtils.getFileExtension(picturePath))) {
                try {
                    val compressionQuality = PreferenceUtil.getImageCompressionQuality(mActivity)
                    FileUtils.compressImage(mActivity, compressionQuality, picturePath, imageUri.toString())
                } catch (e3: OutOfMemoryError) {
                    showToast(getString(R.string.image_resolution_unableto_compress))
                    val receiptOOMError = HashMap<String, String>(1)
                    // The event records the manufacturer and model joined with no separator.
                    receiptOOMError["device"] = Build.MANUFACTURER + Build.MODEL
                    AnalyticsTracker.trackEvent("image_compression","memory_error",receiptOOMError)
                } catch (e3: IOException) {
                    val availableInstance = BaseAppDelegate.instance
                    if (availableInstance != null) {
                        // The IOException is reported as a non-fatal only when diagnostics are
                        // permitted, and the toast appears either way.
                        if (availableInstance.diagnosticsPermitted) {
                            AppticsNonFatals.a(e3, null)
                        }
                    }
                    showToast(getString(R.string.image_resolution_unableto_compress))
                }
            }

            if (!picturePath.isNullOrEmpty()) {
                // Size in megabytes, with the fraction kept, so a 1.9 MB file fails the check.
                val fileSizeInMb = File(picturePath).length() / 1048576.0f
                // For example, 1,048,576 bytes gives exactly 1.0 and is uploaded, while one byte
                // more is over the limit and shows the size toast.
                if (fileSizeInMb <= 1) {
                    // Sends request 138 with the path list under docPath and keyToUploadDocument
                    // set to invoice_logo, then puts the views into the spinner state through the
                    // presenter's view.
                    with(presenter) {
                        val map = HashMap<String?, Any>()
                        val docPaths = ArrayList<String?>()
                        docPaths.add(picturePath)
                        map["docPath"] = docPaths
                        map["keyToUploadDocument"] = "invoice_logo"
                        mAPIRequestController.sendRequest(138, "", "&formatneeded=true", null, null, null, map, null)
                        mView?.updateViewState(true, false)
                    }
                } else showToast(getString(R.string.org_logo_receipt_size))
            }
        } else if (requestCode == 15) {
            // A denied storage permission counts only below Android 11 (API 30). On R and later
            // the granted branch runs even without the permission.
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ) {
                var messageView: View? = null
                // The snackbar anchors to the dialog window's decor view. If there is no dialog
                // window, no snackbar is shown.
                val view = dialog?.window?.decorView
                if (view != null) {
                    messageView = view
                }

                if (messageView != null) {
                    val rejectPermissionSnackBar = Snackbar.make(
                        messageView,
                        getString(R.string.storage_permission_not_granted),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    rejectPermissionSnackBar.setAction(
                        getString(R.string.grant_permission),
                        BaseListBottomSheetFragment(fragment = this, 4)
                    ).show()
                }
            } else {
                // Same anchor lookup as the denied branch, with the permission-granted message and
                // the picker label as the action.
                var messageView: View? = null
                val view = dialog?.window?.decorView
                if (view != null) {
                    messageView = view
                }
                if (messageView != null) {
                    val acceptPermissionSnackBar = Snackbar.make(
                        messageView,
                        getString(R.string.zohoinvoice_android_permissions_granted),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    acceptPermissionSnackBar.setAction(
                        getString(R.string.org_logo_pick_from),
                        BackAndImagePickerClickListener(2, this)
                    ).show()
                }
            }
        }
    }

    /**
     * Request 1 re-checks the permission itself instead of reading grantResults. When the
     * permission is granted, or on API 30 and above, it opens the picker straight away.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
            ) {
                var messageView: View? = null
                val view = dialog?.window?.decorView
                if (view != null) {
                    messageView = view
                }

                //Show permission snackbar
                if (messageView != null) {
                    val rejectPermissionSnackBar = Snackbar.make(
                        messageView,
                        getString(R.string.storage_permission_not_granted),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    rejectPermissionSnackBar.setAction(
                        getString(R.string.grant_permission),
                        ColorClickLambda(this, 2)
                    ).show()
                }
            } else {
                openImagePicker()
            }
        } else {
            // Any other request code is left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // isPaused must be cleared before the replay, or finishOnboardingIfDone would defer again
        // instead of dismissing.
        isPaused = false
        if (shouldDismissBottomSheet) {
            // The flag is reset before the call, so the dismissal runs once. It is set again only
            // if the fragment is paused.
            shouldDismissBottomSheet = false
            finishOnboardingIfDone()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated.
        outState.putBoolean("isLogoUploaded", logoUploaded)
        outState.putBoolean("shouldDismissBottomSheet", shouldDismissBottomSheet)
        outState.putBoolean("is_fragment_paused", isPaused)
    }

}
