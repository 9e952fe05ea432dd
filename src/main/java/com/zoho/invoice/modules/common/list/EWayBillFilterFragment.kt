/*
 * Shows a bottom sheet for filtering e-way bills by transaction period, type and status.
 * onCreateView inflates the layout and binds each required child view, throwing with the ID of the
 * first one missing. onViewCreated then restores the chosen filter keys from the arguments, builds
 * a presenter over a database accessor and API controller, fills the type and status spinners, and
 * puts a one-entry placeholder in the period spinner while a request runs. Through the callback
 * methods, onLoadingStarted swaps in the real date ranges, setProgressVisible switches the message
 * under the period spinner, and handleNetworkError shows a dialog.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import adapters.ColoredSpinnerAdapter
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper.DatePickerCallback
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.ContainerPartBinding
import app.databinding.FilterBottomSheetBinding
import database.DatabaseAccessor
import app.ui.view.ActionClickListener
import app.ui.view.ClearClickListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EWayBillFilterFragment : BaseBottomSheetFragment(), DatePickerCallback, ListLoadingCallbacks {

    /**
     * Assigned in onCreateView only when every required child view is found; because it is
     * lateinit, reading it before then throws.
     */
    lateinit var binding: FilterBottomSheetBinding
    /**
     * Created in onViewCreated with its own database accessor and API controller, so it cannot be
     * used by anything that runs before that point.
     */
    lateinit var mPresenter: EWayBillFilterPresenter

    /**
     * Filter keys passed in through the fragment arguments under period, type and status; null
     * when absent, which leaves the matching spinner on its first entry.
     */
    var periodFilter: String? = null
    var typeFilter: String? = null
    var statusFilter: String? = null

    override val shouldApplyBottomSheetInsetsInRoot: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.filter_bottom_sheet, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.date_divider
        if (ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.date_divider) != null) {
            missingId = R.id.e_way_bill_filter_layout
            if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.e_way_bill_filter_layout) != null) {
                missingId = R.id.e_way_bill_filter_title_layout
                val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.e_way_bill_filter_title_layout)
                if (titleLayout != null) {
                    // The title part gets its own binding so the apply button and reset layout can
                    // be reached through filterActions.
                    val filterActions = ContainerPartBinding.bind(titleLayout)
                    missingId = R.id.end_date
                    val endDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.end_date)
                    if (endDate != null) {
                        missingId = R.id.start_date
                        val startDate = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.start_date)
                        if (startDate != null) {
                            missingId = R.id.transaction_date_range_layout
                            val dateRangeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_date_range_layout)
                            if (dateRangeLayout != null) {
                                missingId = R.id.transaction_period_error_message
                                val errorMessage = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.transaction_period_error_message)
                                if (errorMessage != null) {
                                    missingId = R.id.transaction_period_layout
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_period_layout) != null) {
                                        missingId = R.id.transaction_period_spinner
                                        val periodSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_period_spinner)
                                        if (periodSpinner != null) {
                                            missingId = R.id.transaction_status_layout
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_status_layout) != null) {
                                                missingId = R.id.transaction_status_spinner
                                                val statusSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_status_spinner)
                                                if (statusSpinner != null) {
                                                    missingId = R.id.transaction_type_layout
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.transaction_type_layout) != null) {
                                                        missingId = R.id.transaction_type_spinner
                                                        val typeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.transaction_type_spinner)
                                                        if (typeSpinner != null) {
                                                            // The inflated root itself must be a LinearLayout;
                                                            // any other root type throws ClassCastException
                                                            // here.
                                                            val root = view as LinearLayout
                                                            binding = FilterBottomSheetBinding(
                                                                root, filterActions, endDate, startDate, dateRangeLayout,
                                                                errorMessage, periodSpinner, statusSpinner, typeSpinner
                                                            )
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId is set just before each lookup, so
        // it names the view that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        periodFilter = arguments?.getString("period")
        typeFilter = arguments?.getString("type")
        statusFilter = arguments?.getString("status")

        mPresenter = EWayBillFilterPresenter().apply {
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            // The presenter itself receives the controller's network callbacks.
            mAPIRequestController.setNetworkCallback(this@apply)
        }
        mPresenter.attachView(this@EWayBillFilterFragment)

        // Until the date ranges load, the period spinner holds this single placeholder entry and
        // the message below it reads as fetching.
        val loadingState = arrayListOf(mActivity.resources.getString(R.string.zohoinvoice_android_timesheet_list_toDay))
        binding.periodLoadingSpinner.apply {
            adapter = ColoredSpinnerAdapter(mActivity, loadingState, false)
        }
        setProgressVisible(true)

        binding.typeSpinner.apply {
            val typeArray = mActivity.resources.getStringArray(R.array.transaction_type)
            adapter = ColoredSpinnerAdapter(mActivity, typeArray, false)
            val periodFilterArray = mActivity.resources.getStringArray(R.array.transaction_type_key)
            // indexOf returns -1 for an unknown key and takeIf drops it, so a null key, an unknown
            // key and the first key all select position 0; a key found at index 2 selects position
            // 2.
            setSelection(typeFilter?.let { periodFilterArray.indexOf(it).takeIf { it > 0 } } ?: 0)
        }

        val statusDetails = mPresenter.mDataBaseAccessor.getList("eway_bill_filter_status") as? ArrayList<EWayBillsFilterDetails>
        val statusList = mActivity.resources.getStringArray(R.array.e_way_bills_status)
        val statusKeys = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)
        binding.statusSpinner.apply {
            // Status labels carry their stored counts when a count exists for every status
            adapter = if (statusDetails != null && statusDetails.size == statusList.size) {
                val strings = ArrayList<String>(statusDetails.size)
                statusList.forEachIndexed { i, s ->
                    val index = statusDetails.filter { it.filter_type == statusKeys[i] }
                    // Each label is matched to its stored detail by key; for example, a status
                    // whose stored detail has count 3 is shown as its label followed by (3).
                    strings.add("$s (${index[0].count})")
                }
                ColoredSpinnerAdapter(mActivity, strings, false)
            } else {
                ColoredSpinnerAdapter(mActivity, statusList, false)
            }
            val periodFilterArray = mActivity.resources.getStringArray(R.array.e_way_bills_status_key)
            // Selection follows the same rule as the type spinner, using the status key array.
            setSelection(statusFilter?.let { periodFilterArray.indexOf(it).takeIf { it > 0 } } ?: 0)
        }

        // Both dates start as today, formatted with the user's preferred date pattern and the
        // default locale.
        binding.startDate.text = SimpleDateFormat(
            PreferenceUtil.getDateFormat(mActivity),
            Locale.getDefault()
        ).format(Date(Calendar.getInstance().timeInMillis))

        binding.endDate.text = SimpleDateFormat(
            PreferenceUtil.getDateFormat(mActivity),
            Locale.getDefault()
        ).format(Date(Calendar.getInstance().timeInMillis))

        binding.startDate.setOnClickListener(ScreenActionClickListener(this, 0))
        binding.endDate.setOnClickListener(FragmentClickListener(0, this))
        binding.periodLoadingSpinner.onItemSelectedListener = DateRangeSelectedListener(this)
        mPresenter.mAPIRequestController.sendRequest(177)

        binding.filterActions.applyButton.setOnClickListener(ActionClickListener(this, 1))
        binding.filterActions.resetLayout.setOnClickListener(ClearClickListener(this, 1))
    }

    /**
     * Writes the picked date into whichever view was passed in; a null view or one that is not a
     * TextView is left untouched.
     */
    override fun onDatePicked(view: View?, date: String) {
        (view as? TextView)?.text = date
    }

    /**
     * Replaces the placeholder with the full date range list and hides the message; the earlier
     * period key is reselected only if it is found past index 0 and the adapter has more than one
     * entry, otherwise position 0 is selected.
     */
    override fun onLoadingStarted() {
        binding.transactionPeriodErrorMessage.visibility = View.GONE
        binding.periodLoadingSpinner.apply {
            adapter = ColoredSpinnerAdapter(
                mActivity,
                mActivity.resources.getStringArray(R.array.date_ranges),
                false
            )
            setSelection(
                mActivity.resources.getStringArray(R.array.date_ranges_keys).indexOf(periodFilter ?: "")
                    .takeIf { it > 0 && (adapter?.count ?: 0) > 1 } ?: 0
            )
        }
    }

    /**
     * Both branches leave the message visible: true shows the fetching text in the hint colour,
     * and false shows the period error text in the danger colour; only onLoadingStarted hides it.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.transactionPeriodErrorMessage.apply {
                visibility = View.VISIBLE
                text = mActivity.getString(R.string.fetching_details)
                setTextColor(ContextCompat.getColor(mActivity, R.color.hint_color))
            }
        } else {
            binding.transactionPeriodErrorMessage.apply {
                visibility = View.VISIBLE
                text = mActivity.resources.getString(R.string.zb_ewaybill_period_filter_error_message)
                setTextColor(ContextCompat.getColor(mActivity, R.color.text_danger))
            }
        }
    }

    /**
     * The error is shown as a dialog on the host activity; the spinners and message keep their
     * current state.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        ErrorDialogHandler.showError(mActivity, errorCode, errorMessage)
    }
}
