/*
 * Shows a bottom sheet for writing off an entity's balance, with a date field defaulting to today,
 * a reason field, a submit button and a loading view. onCreateView binds the layout by hand, and
 * onViewCreated builds a WriteOffPresenter from the fragment arguments, attaches it and wires
 * click listeners. The presenter reports back through showHideProgressDialog and onWriteOffResult.
 * Because a result can arrive while the sheet is paused, onWriteOffResult stores it and onResume
 * replays it, so the fragment result and dismiss happen only while resumed.
 */
package writeoff

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.databinding.WriteOffLayoutBinding
import app.databinding.SheetHeaderBinding
import app.databinding.SingleLayoutBinding
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoRegularButton
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.list.AddCurrencyAndTimezoneClickListener
import com.zoho.invoice.modules.common.list.FragmentClickListener3
import com.zoho.invoice.modules.common.list.ListClickListener6
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationActionClickListener
import com.zoho.invoice.modules.transactions.common.create.FragmentClickListener2
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import java.util.Calendar

class OpeningBalanceWriteOffSheet : BaseBottomSheetFragment(), WriteOffView {
    /**
     * Created in onViewCreated and detached in onDestroyView; null before that.
     */
    var presenter: WriteOffPresenter? = null
    /**
     * Set only by onCreateView and cleared in onDestroyView, so every access goes through ?.
     * calls.
     */
    var binding: WriteOffLayoutBinding? = null

    /**
     * isPaused and pendingDismiss together defer a result that arrives between onPause and
     * onResume.
     */
    var isPaused = false
    var pendingDismiss = false
    /**
     * These hold the single deferred result; a second result while paused overwrites the first.
     */
    private var pendingMessage = ""
    private var pendingSuccess = false

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Network errors are passed up to the hosting activity unchanged.
     */
    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    /**
     * Binds views with ViewBindings lookups in a nested chain rather than the generated inflate,
     * updating id before each lookup.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager adds the returned root itself.
        val view = inflater.inflate(R.layout.write_off_layout, container, false)
        // Bind each required child; the id of the first missing one is reported below
        var id = R.id.cancel_write_off
        val closeIcon = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.cancel_write_off)
        if (closeIcon != null) {
            id = R.id.container
            val rootLayout = ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.container)
            if (rootLayout != null) {
                // The inflated root itself must be a ConstraintLayout or this cast throws.
                val root = view as ConstraintLayout
                id = R.id.fields_container
                val formFieldsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fields_container)
                if (formFieldsContainer != null) {
                    id = R.id.loading_layout_bottomsheet
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_layout_bottomsheet)
                    if (loadingView != null) {
                        // The loading view is wrapped as a LinearLayout in SingleLayoutBinding and
                        // stored as formHeaderBinding, which showHideProgressDialog toggles.
                        val formHeaderBinding = SingleLayoutBinding(loadingView as LinearLayout)
                        id = R.id.title_layout
                        val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                        if (titleView != null) {
                            // The header views are bound through SheetHeaderBinding; its titleText
                            // and closeButton are set up in onViewCreated.
                            val formFieldsBinding = SheetHeaderBinding.bind(titleView)
                            id = R.id.write_off_btn
                            val submitButton =
                                ViewBindings.findChildViewById<RobotoRegularButton>(view, R.id.write_off_btn)
                            if (submitButton != null) {
                                id = R.id.write_off_date_image
                                val writeOffDateImage =
                                    ViewBindings.findChildViewById<ImageView>(view, R.id.write_off_date_image)
                                if (writeOffDateImage != null) {
                                    id = R.id.write_off_date_view
                                    val hintText = ViewBindings.findChildViewById<RobotoRegularTextView>(
                                        view,
                                        R.id.write_off_date_view
                                    )
                                    if (hintText != null) {
                                        id = R.id.write_off_reason_edittext
                                        val titleText = ViewBindings.findChildViewById<RobotoRegularEditText>(
                                            view,
                                            R.id.write_off_reason_edittext
                                        )
                                        if (titleText != null) {
                                            binding = WriteOffLayoutBinding(
                                                root,
                                                closeIcon,
                                                rootLayout,
                                                formFieldsContainer,
                                                formHeaderBinding,
                                                formFieldsBinding,
                                                submitButton,
                                                writeOffDateImage,
                                                hintText,
                                                titleText
                                            )
                                            // Reached only when every lookup succeeded.
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id was set just before the lookup that failed, so if write_off_btn is absent the
        // exception names that id rather than an earlier one.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The presenter is detached before super runs; binding is dropped last so the destroyed
        // views are not kept.
        presenter?.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Clearing isPaused before the replay lets onWriteOffResult take its immediate path.
        isPaused = false
        if (pendingDismiss) {
            pendingDismiss = false
            // The replay reports the message and outcome that were deferred.
            onWriteOffResult(pendingMessage, pendingSuccess)
        }
    }

    override fun onWriteOffResult(message: String, success: Boolean) {
        // While paused the result is stored instead of acted on, so the fragment result and
        // dismiss are committed only once resumed.
        if (!isPaused) {
            // A failure skips the fragment result but still dismisses; the presenter reports
            // failure with an empty message.
            if (success) {
                val moduleName = presenter?.moduleName
                // Customers and vendors get a toast and an opening_balance_response result asking
                // to show and refresh the opening balance sheet; any other module, including null,
                // gets an empty resultOk.
                if (moduleName == "customers" || moduleName == "vendors") {
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
                    val args = Bundle()
                    args.putBoolean("view_opening_balance_bottom_sheet", true)
                    args.putBoolean("refresh_details", true)
                    parentFragmentManager.setFragmentResult(
                        "opening_balance_response",
                        args
                    )
                } else
                    parentFragmentManager.setFragmentResult("resultOk", bundleOf())
            }
            dismiss()
        } else {
            pendingMessage = message
            pendingSuccess = success
            pendingDismiss = true // delay dismiss
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiRequestController = ZIApiController(mActivity)
        // Arguments are read once; a missing entity_id becomes an empty string and a missing
        // module stays null.
        val arguments = arguments
        val sharedPreferences =
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter = WriteOffPresenter().apply {
            entityId = arguments?.getString("entity_id") ?: ""
            mAPIRequestController = apiRequestController
            // Inside apply, this is the new presenter, so it, not the sheet, becomes the
            // controller's network callback.
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreferences
            moduleName = arguments?.getString("module")
        }
        // Attaching here gives the presenter's mView calls this sheet as their target.
        presenter?.attachView(this)
        // Today's date in the stored date format is the initial write-off date.
        var calendar = Calendar.getInstance()
        binding?.formFieldsBinding?.titleText
            ?.setText(getString(R.string.zohoinvoice_android_invoice_action_writeoff))
        binding?.hintText
            ?.setText(
                CompanyUtil.formatDate(
                    presenter?.let { PreferenceUtil.getDateFormat(it.mSharedPreference) },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
            )
        binding?.submitButton
            ?.setOnClickListener(FragmentClickListener2(this, 3))
        binding?.closeIcon?.setOnClickListener(FragmentClickListener3(this, 5))
        binding?.writeOffDateImage?.setOnClickListener(OrganizationActionClickListener(3, this))
        binding?.hintText?.setOnClickListener(ListClickListener6(2, this))
        binding?.formFieldsBinding?.closeButton
            ?.setOnClickListener(AddCurrencyAndTimezoneClickListener(4, this))
    }

    fun showDatePicker(view: View) {
        // DatePickerHelper.callback is a single shared property, so assigning it replaces any
        // callback set earlier, and the picked string is shown as-is in the date text.
        DatePickerHelper.showDatePicker(view, mActivity)
        DatePickerHelper.callback = object : DatePickerHelper.DatePickerCallback {
            override fun onDatePicked(view: View?, datePicked: String) {
                binding?.hintText?.setText(datePicked)
            }
        }
    }

    override fun showHideProgressDialog(show: Boolean) {
        // While loading, outside touches cannot cancel the sheet and the form is hidden behind the
        // loading view; hiding reverses all three.
        if (show) {
            dialog?.setCanceledOnTouchOutside(false)
            binding?.formHeaderBinding?.root?.visibility = View.VISIBLE
            binding?.formFieldsContainer?.visibility = View.GONE
        } else {
            dialog?.setCanceledOnTouchOutside(true)
            binding?.formHeaderBinding?.root?.visibility = View.GONE
            binding?.formFieldsContainer?.visibility = View.VISIBLE
        }
    }
}
