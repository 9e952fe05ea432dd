/*
 * Builds and runs a report filter panel inside a given LinearLayout. The constructor creates a
 * ReportFiltersPresenter, looks up the widgets and shows only the filter rows that
 * presenter.entity and the presenter's data call for. Date ranges come from
 * presenter.dateTemplates by spinner position, or from setCustomDateRange, and are held in
 * startDate and endDate as yyyy-MM-dd strings that the label shows in the user's date format.
 * Reporting tags arrive through showTelriFen, each shown as a spinner of unselected options plus
 * chips for selected ones. getFilterParams reads dates, spinner positions, the customer pick, tag
 * selections and reference text back into a request parameter map, and setDateRangeSelection tells
 * the host through ReportFilterListener.onFilterChanged.
 */
package app.reports

import android.os.Bundle
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.autocomplete.AutocompleteAdapter
import app.ui.view.ActionClickListener
import app.ui.view.ClearClickListener
import app.ui.view.DatePickerClickListener
import util.DateUtils

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.modules.common.list.ScreenActionClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.IntentUtil
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import database.DatabaseAccessor

import kotlinx.android.extensions.LayoutContainer

import modules.reports.BaseReportsActivity

class ReportFilterView(
    bundle: Bundle,
    private val mReportFilterInterface: ReportFilterListener,
    private val mActivity: BaseReportsActivity,
    override val containerView: View?
) : LayoutContainer, ReportFiltersView {
    /** The screen that hears of filter changes (ScreenActionClickListener reads it under this name). */
    val listener: ReportFilterListener
        get() = mReportFilterInterface

    /**
     * Held in yyyy-MM-dd form, since formatDate converts from that pattern; it stays empty until a
     * date template or a custom range sets it, and the label is only refreshed once it is
     * non-empty.
     */
    var startDate = ""
    var endDate = ""
    /**
     * The millisecond values are only written and read by saveState and restoreState here, and
     * they default to 0.
     */
    var startDateMillis: Long = 0
    var endDateMillis: Long = 0

    /**
     * These lateinit views are all assigned at the start of init from the customer_autocomplete
     * block, so any later access relies on that block being present in the layout.
     */
    lateinit var customerAutoComplete: ZFAutocompleteTextview
    lateinit var removeCustomer: ImageButton
    lateinit var inputLayout: TextInputLayout
    private lateinit var addCustomer: ImageButton

    /**
     * Built in init with the API controller, database accessor, the "ServicePrefs" preferences and
     * the bundle. Its entity value decides which filter rows appear and which parameters
     * getFilterParams adds.
     */
    val presenter: ReportFiltersPresenter
    /**
     * This is a safe cast, so it is null when containerView is not a LinearLayout. Every later
     * lookup goes through it with ?. and then quietly does nothing, except the casts in init,
     * which throw on null.
     */
    val rootLayout = containerView as? LinearLayout?
    val resources: Resources = mActivity.resources

    /** The reports screen the filter is shown on. */
    val activity: BaseReportsActivity
        get() = mActivity

    /**
     * Returns the activity itself as the Context.
     */
    val context: Context
        get() = mActivity

    init {
        // The presenter must be built and attached before the rest of init, because every branch
        // below reads presenter.entity, presenter.prefs or presenter lists.
        presenter = ReportFiltersPresenter(
            ZIApiController(mActivity.applicationContext),
            DatabaseAccessor(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            bundle
        )

        presenter.attachView(this)
        // Each of these four `as` casts throws if rootLayout is null or a child is missing, so
        // containerView has to hold customer_autocomplete with auto_title,
        // autocomplete_input_layout, cancel_action and add_action.
        customerAutoComplete =
            rootLayout?.findViewById<LinearLayout>(R.id.customer_autocomplete)
                ?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
        inputLayout =
            rootLayout?.findViewById<LinearLayout>(R.id.customer_autocomplete)
                ?.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
        removeCustomer =
            rootLayout?.findViewById<LinearLayout>(R.id.customer_autocomplete)
                ?.findViewById<View>(R.id.cancel_action) as ImageButton
        addCustomer =
            rootLayout?.findViewById<LinearLayout>(R.id.customer_autocomplete)
                ?.findViewById<View>(R.id.add_action) as ImageButton

        customerAutoComplete.setTextSize(16F)
        customerAutoComplete.setHintTextColor(
            ContextCompat.getColor(mActivity, R.color.dark_gray)
        )
        customerAutoComplete.setTextColor(
            ContextCompat.getColor(mActivity, R.color.details_value_color)
        )
        customerAutoComplete.setBackgroundColor(
            ContextCompat.getColor(mActivity, R.color.white)
        )
        customerAutoComplete.typeface = CompanyUtil.getTypeface(mActivity)
        inputLayout.setPadding(0, 0, 0, 0)
        // The add button is always hidden; this panel only picks an existing customer or clears
        // it.
        addCustomer.visibility = View.GONE


        // Mirrors onDateRangeSelected for touch selections but does not call onFilterChanged. Only
        // setDateRangeSelection notifies the host.
        rootLayout?.findViewById<Spinner>(R.id.date_range)?.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each range owns two adjacent template entries: position 3 reads
                    // dateTemplates[6] as start and [7] as end. Position 10 and above reads none,
                    // so dates set by setCustomDateRange survive.
                    if (position < 10) {
                        presenter.dateTemplates[position * 2].also { startDate = it }
                        presenter.dateTemplates[position * 2 + 1].also { endDate = it }
                    }
                    if (!TextUtils.isEmpty(startDate)) {
                        updateDateRangeLabel()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        rootLayout?.findViewById<Spinner>(R.id.future_date_range)?.apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same pairing for the future-range spinner, limited to positions 0..3, which
                    // read template indices 0..7. Higher positions keep the current dates.
                    if (position < 4) {
                        presenter.dateTemplates[position * 2].also { startDate = it }
                        presenter.dateTemplates[position * 2 + 1].also { endDate = it }
                    }
                    if (!TextUtils.isEmpty(startDate)) {
                        updateDateRangeLabel()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        // The integer passed with this view to each click listener is forwarded as is; its
        // handling lives in those listener classes.
        rootLayout?.findViewById<TextView>(R.id.selected_date_range_value)
            ?.setOnClickListener(DatePickerClickListener(
                this, 2
            ))
        rootLayout?.findViewById<TextView>(R.id.selected_date_value)
            ?.setOnClickListener(ActionClickListener(
                this, 3
            ))
        // The clear button on the customer box gets a ClearClickListener built with this view and
        // 3.
        removeCustomer.setOnClickListener(
            ClearClickListener(
                this, 3
            )
        )
        rootLayout?.findViewById<TextView>(R.id.customize_report)
            ?.setOnClickListener(ScreenActionClickListener(
                this, 4
            ))

        // Products filter
        if (presenter.getProductsList().size > 1
            && presenter.entity != 2003
            && presenter.entity != 215
            && presenter.entity != 269
            && presenter.entity != 41) {
            rootLayout?.findViewById<LinearLayout>(R.id.products_spinner_layout)?.visibility =
                View.VISIBLE
            // Position 0 is the "all" entry, so product i in presenter.getProductsList() sits at
            // spinner position i + 1. getFilterParams subtracts 1 to map back.
            val productNames = ArrayList<String>()
            productNames.add(resources.getString(R.string.zsm_reports_all_products))
            for (product in presenter.getProductsList()) {
                productNames.add(product.name.toString())
            }
            rootLayout?.findViewById<Spinner>(R.id.products_spinner)?.adapter =
                IntentUtil.createSpinnerAdapter(mActivity, productNames)
        }

        // Coupon types filter
        if (presenter.entity == 161) {
            rootLayout?.findViewById<LinearLayout>(R.id.coupons_spinner_layout)?.visibility =
                View.VISIBLE
            // The labels here are matched by position to R.array.coupon_types_values in
            // getFilterParams, shifted by one there.
            rootLayout?.findViewById<Spinner>(R.id.coupon_type_spinner)?.adapter =
                IntentUtil.createSpinnerAdapter(
                    mActivity, resources.getStringArray(R.array.coupon_types_labels)
                        .toCollection(ArrayList())
                )
        }

        // Accounts filter
        if (presenter.incomeAccounts.size > 0
            && (presenter.entity == 2000
                    || presenter.entity == 2001)) {
            rootLayout?.findViewById<LinearLayout>(R.id.accounts_spinner_layout)?.visibility =
                View.VISIBLE
            // Like products, the first entry is the "all" label, so account i is at spinner
            // position i + 1.
            val accountNames = ArrayList<String>()
            accountNames.add(resources.getString(R.string.zsm_reports_all_products))
            for (account in presenter.incomeAccounts) {
                accountNames.add(account.account_name.toString())
            }
            rootLayout?.findViewById<Spinner>(R.id.accounts_spinner)?.adapter =
                IntentUtil.createSpinnerAdapter(mActivity, accountNames)
        }

        // Reporting tags setup
        if (PreferenceUtil.isTelriFenEnabled(presenter.prefs)
            && (presenter.entity == 2000
                    || presenter.entity == 2001)
        ) {
            // The progress bar is hidden again only by showTelriFen.
            rootLayout?.findViewById<ProgressBar>(R.id.reports_filter_progressbar)?.visibility =
                View.VISIBLE
            // When the receiver is registered, tags are read from the local database once and
            // cached on the presenter. Otherwise they are requested from the API, and the progress
            // bar shown above stays visible until showTelriFen runs.
            if (ZIAppDelegate.instance.receiverRegistered) {
                // The database is only read while presenter.telriFen is null. Once cached, this
                // branch neither queries nor calls showTelriFen again.
                if (presenter.telriFen == null) {
                    // getString is given a non-null default, so the cast to String holds even when
                    // org_id was never saved.
                    val orgId = presenter.prefs.getString("org_id", "") as String
                    val selectionArgs = arrayOf(orgId, "1")
                    presenter.telriFen = presenter.dbAccessor.queryList(
                        "reporting_tags", "companyID=? AND is_active=?",
                        selectionArgs
                    ) as ArrayList<ReportingTag>
                    presenter.mView?.showTelriFen(presenter.telriFen as ArrayList<ReportingTag>)
                }
            } else {
                presenter.mAPIRequestController.sendGETRequest(
                    22, additionalParams = "&formatneeded=true"
                )
            }
        }

        if (presenter.entity == 269) {
            rootLayout?.findViewById<LinearLayout>(R.id.customer_name_layout)?.visibility =
                View.VISIBLE
            rootLayout?.findViewById<TextView>(R.id.date_range_label_tv)?.text =
                resources.getString(R.string.zsm_reports_date_as_of)
            // A threshold of 1 makes suggestions start after a single typed character.
            customerAutoComplete.threshold = 1
            val orgId = presenter.prefs.getString("org_id", "") as String
            // Suggestions come from the customer autocomplete endpoint scoped with the saved
            // org_id; the `!!` requires autocomplete_input_layout to exist.
            val adapter = AutocompleteAdapter(
                mActivity.applicationContext,
                APIUtil.buildApiUrl(
                    0, "autocomplete/customer", "", "&organization_id=" + orgId
                ),
                2,
                rootLayout?.findViewById<LinearLayout>(R.id.customer_autocomplete)
                    ?.findViewById<View>(R.id.autocomplete_input_layout)!!
            )
            customerAutoComplete.setAdapter(adapter)
            customerAutoComplete.loadingIndicator = rootLayout?.findViewById<LinearLayout>(
                R.id.customer_autocomplete
            )?.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar
            customerAutoComplete.setTextInputLayout(inputLayout)
            customerAutoComplete.setEmptyTextFiltering(false)
            // The picked item's string goes into presenter.startDate and the formatted value into
            // presenter.endDate. getFilterParams later sends them as customer_ids and
            // customer_name whenever presenter.startDate is non-empty.
            customerAutoComplete.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    presenter.startDate = parent?.getItemAtPosition(position).toString()
                    if (!TextUtils.isEmpty(presenter.startDate)) {
                        presenter.endDate =
                            customerAutoComplete.formattedValue.toString()
                        customerAutoComplete.clearFocus()
                        customerAutoComplete.setText("")
                        customerAutoComplete.setText(presenter.endDate)
                    }
                    // The hint is cleared after every pick, whether or not a value was taken.
                    inputLayout.hint = ""
                }
            // Gaining focus always shows the hint. Losing focus shows it again only while no
            // customer name is held in presenter.endDate.
            customerAutoComplete.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        inputLayout.hint =
                            resources.getString(R.string.zsm_android_autocomplete_customer_hint)
                    } else {
                        if (TextUtils.isEmpty(presenter.endDate)) {
                            inputLayout.hint =
                                resources.getString(R.string.zsm_android_autocomplete_customer_hint)
                        }
                    }
                }
            customerAutoComplete.hint =
                resources.getString(R.string.zsm_android_autocomplete_customer_hint)
            // Starts unfocused so the hint is visible before any typing.
            customerAutoComplete.clearFocus()
        }

        // These spinners are filled from label arrays whose positions are read back against
        // separate filter arrays in getFilterParams.
        if (presenter.entity == 229) {
            rootLayout?.findViewById<LinearLayout>(R.id.subscription_report_dates_layout)?.visibility =
                View.VISIBLE
            rootLayout?.findViewById<Spinner>(R.id.subscription_report_dates_spinner)?.adapter =
                IntentUtil.createArraySpinnerAdapter(
                    mActivity,
                    resources.getStringArray(R.array.subscription_reports_date)
                )
            rootLayout?.findViewById<LinearLayout>(R.id.subscription_status_layout)?.visibility =
                View.VISIBLE
            rootLayout?.findViewById<Spinner>(R.id.subscription_status_spinner)?.adapter =
                IntentUtil.createArraySpinnerAdapter(
                    mActivity,
                    resources.getStringArray(R.array.subscription_reports_status)
                )
            rootLayout?.findViewById<LinearLayout>(R.id.payment_mode_layout)?.visibility =
                View.VISIBLE
            rootLayout?.findViewById<Spinner>(R.id.payment_mode_spinner)?.adapter =
                IntentUtil.createArraySpinnerAdapter(
                    mActivity,
                    resources.getStringArray(R.array.auto_charge_status)
                )
            rootLayout?.findViewById<LinearLayout>(R.id.subscription_reference_layout)?.visibility =
                View.VISIBLE
        }
        // Entity 283 swaps the normal date range row for the future range row; every other entity
        // fills the normal date_range spinner instead.
        if (presenter.entity == 283) {
            rootLayout?.findViewById<Spinner>(R.id.future_date_range)?.adapter =
                IntentUtil.createArraySpinnerAdapter(
                    mActivity,
                    resources.getStringArray(R.array.future_report_date_ranges)
                )
            rootLayout?.findViewById<LinearLayout>(R.id.future_date_range_layout)?.visibility =
                View.VISIBLE
            rootLayout?.findViewById<LinearLayout>(R.id.date_range_layout)?.visibility = View.GONE
            rootLayout?.findViewById<LinearLayout>(R.id.subscription_reference_layout)?.visibility =
                View.VISIBLE
        } else {
            rootLayout?.findViewById<Spinner>(R.id.date_range)?.adapter =
                IntentUtil.createArraySpinnerAdapter(
                    mActivity,
                    resources.getStringArray(R.array.date_ranges)
                )
        }
        // The range label row is always shown and the single-date row always hidden, whatever the
        // entity.
        rootLayout?.findViewById<LinearLayout>(R.id.selected_date_range_layout)?.visibility =
            View.VISIBLE
        rootLayout?.findViewById<LinearLayout>(R.id.selected_date_layout)?.visibility = View.GONE
        // The spinners show their first period at once: the screen's first load asks for it.
        onDateRangeSelected(0)
    }

    /**
     * Can run more than once, so the tag container is emptied first to avoid duplicate rows. Each
     * tag gets its own inflated row with a label, spinner, chip box and listener, all sharing the
     * same tag object.
     */
    override fun showTelriFen(telriFen: ArrayList<ReportingTag>) {
        rootLayout?.findViewById<ProgressBar>(R.id.reports_filter_progressbar)?.visibility =
            View.GONE
        rootLayout?.findViewById<LinearLayout>(R.id.reporting_tags_root_layout)?.removeAllViews()
        for (tag in telriFen) {
            val layout =
                mActivity.layoutInflater.inflate(R.layout.reporting_tag_report_view, null) as
                        LinearLayout
            val tagBoxLayout = layout.findViewById<LinearLayout>(R.id.tags_box_layout)
            val spinner = layout.findViewById<Spinner>(R.id.reporting_tag_spinner)
            val flexboxLayout: FlexboxLayout = layout.findViewById<FlexboxLayout>(R.id.flexlayout)
            layout.findViewById<TextView>(R.id.tag_label_tv).text = tag.tagName
            // tagOptions must be non-null with at least one entry, or `!!` or [0] throws.
            tag.tagOptions!![0].tagOptionName = resources.getString(
                R.string.zsm_android_reporting_tag_untagged
            )
            tag.tagOptions!![0].tagOptionName = "untagged" // no I18N
            // The spinner is filled before chips are drawn, and the item listener is attached only
            // afterwards, so setupTagSpinner's setSelection(0) happens before
            // TagOptionSpinnerListener is in place.
            setupTagSpinner(this, tag, spinner)
            setupSelectedTagChips(tagBoxLayout, spinner, flexboxLayout, tag, this)
            spinner.onItemSelectedListener = TagOptionSpinnerListener(
                tagBoxLayout, spinner, flexboxLayout, tag, this
            )
            rootLayout?.findViewById<LinearLayout>(R.id.reporting_tags_root_layout)?.addView(layout)
        }
        // only show the reporting tags root layout if there are tags to show
        rootLayout?.findViewById<LinearLayout>(R.id.reporting_tags_root_layout)?.visibility =
            if (telriFen.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Errors are passed straight to the host listener unchanged.
     */
    override fun onError(errorCode: Int, errorCause: Int?, errorMessage: String) {
        mReportFilterInterface.onError(errorCode, errorCause, errorMessage)
    }


    /**
     * Turns a yyyy-MM-dd date into the pattern saved under date_format. When none is saved the
     * default is the same pattern, so the text keeps its input form.
     */
    fun formatDate(date: String): String {
        return DateUtils.convertDateFormat(
            date,
            "yyyy-MM-dd",
            presenter.prefs.getString(
                "date_format",
                "yyyy-MM-dd"
            ) as String
        )
    }

    /**
     * Selects the given position on the spinner that entity uses, applies its templates at once
     * rather than waiting for the spinner callback, then notifies the host. For 283 the future
     * range handler is used, so 10 skips its templates as well.
     */
    fun setDateRangeSelection(selected: Int) {
        if (presenter.entity == 283) {
            rootLayout?.findViewById<Spinner>(R.id.future_date_range)?.setSelection(selected)
            onFutureDateRangeSelected(selected)
        } else {
            rootLayout?.findViewById<Spinner>(R.id.date_range)?.setSelection(selected)
            onDateRangeSelected(selected)
        }
        mReportFilterInterface.onFilterChanged()
    }

    /**
     * Dates are set before the selection call. Position 10 makes the range handlers skip the
     * templates, so these custom values remain and the host is notified with them.
     */
    fun setCustomDateRange(startDateStr: String, endDateStr: String) {
        startDate = startDateStr
        endDate = endDateStr
        updateDateRangeLabel()
        setDateRangeSelection(10)
    }

    /**
     * Always includes formatneeded=true. Entity 269 sends only report_date from startDate; all
     * others send from_date and to_date.
     */
    fun getFilterParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["formatneeded"] = "true" // no I18N
        if (presenter.entity == 269) {
            params["report_date"] = startDate // no I18N
        } else {
            params["from_date"] = startDate // no I18N
            params["to_date"] = endDate // no I18N
        }
        // Products filter
        val productsFilter = rootLayout?.findViewById<LinearLayout>(R.id.products_spinner_layout)
        // Products are read only while their row is visible, which init decides, and spinner
        // position 0, the "all" entry, adds nothing. Position 2 maps to product index 1, and a
        // null product_id is sent as an empty string.
        if (productsFilter?.visibility == View.VISIBLE) {
            if (rootLayout?.findViewById<Spinner>(R.id.products_spinner)?.selectedItemPosition!! > 0) {
                val product =
                    presenter.getProductsList()[rootLayout?.findViewById<Spinner>(R.id.products_spinner)?.selectedItemPosition!! - 1]
                params["product_id"] =
                    product.product_id ?: "" // no I18N
            }
        }
        // Accounts filter
        val accountsFilter = rootLayout?.findViewById<LinearLayout>(R.id.accounts_spinner_layout)
        // Same offset as products: position 1 is incomeAccounts[0], sent as account_ids.
        if (accountsFilter?.visibility == View.VISIBLE) {
            if (rootLayout?.findViewById<Spinner>(R.id.accounts_spinner)?.selectedItemPosition != 0) {
                val account =
                    presenter.incomeAccounts[rootLayout?.findViewById<Spinner>(R.id.accounts_spinner)?.selectedItemPosition!! - 1]
                params["account_ids"] =
                    account.account_id ?: "" // no I18N
            }
        }
        // Coupon report filter
        val couponFilter = rootLayout?.findViewById<Spinner>(R.id.coupon_type_spinner)
        // The coupon position is shifted by one into coupon_types_values. Position 3 sends value
        // index 2, and position 0 sends nothing.
        if (presenter.entity == 161) {
            if (couponFilter?.selectedItemPosition != 0) {
                params["coupon_type"] = resources.getStringArray(R.array.coupon_types_values)[couponFilter?.selectedItemPosition!! - 1]
            }
        }
        // Reporting tags filter
        if (PreferenceUtil.isTelriFenEnabled(presenter.prefs)
            && (presenter.entity == 2000
                    || presenter.entity == 2001)
        ) {
            // Tags are loaded from the database here too when not yet cached, so parameters can be
            // built before showTelriFen has run.
            if (presenter.telriFen == null) {
                val orgId = presenter.prefs.getString("org_id", "") as String
                val selectionArgs = arrayOf(orgId, "1")
                presenter.telriFen = presenter.dbAccessor.queryList(
                    "reporting_tags", "companyID=? AND is_active=?",
                    selectionArgs
                ) as ArrayList<ReportingTag>?
            }
            // Selected option ids are joined with commas and the trailing comma removed: ids 5 and
            // 9 give "5,9," and then "5,9" under key tag_option_id plus the tag's index. Tags with
            // no selected option add no key.
            for (tag in presenter.telriFen as ArrayList<ReportingTag>) {
                var selectedOptions = ""
                for (tagOption in tag.tagOptions!!) {
                    if (tagOption.isSelected) {
                        selectedOptions += (tagOption.tagOptionId + ",") // no I18N
                    }
                }
                if (!TextUtils.isEmpty(selectedOptions)) {
                    selectedOptions =
                        selectedOptions.substring(0, selectedOptions.length - 1)
                    params["tag_option_id" + tag.index] =
                        selectedOptions // no I18N
                }
            }
        }
        // The customer parameters are added for any entity once an autocomplete pick has set
        // presenter.startDate.
        if (!TextUtils.isEmpty(presenter.startDate)) {
            params["customer_name"] =
                presenter.endDate // no I18N
            params["customer_ids"] =
                presenter.startDate // no I18N
        }
        if (presenter.entity == 229) {
            val filterByDates =
                rootLayout?.findViewById<Spinner>(R.id.subscription_report_dates_spinner)
            // The date and status spinners index their filter arrays with the position as is. The
            // payment mode spinner skips position 0 and subtracts one, so position 2 sends
            // auto_charge_filter[1].
            if (filterByDates?.selectedItemPosition!! > -1) {
                val datesSelected =
                    resources.getStringArray(R.array.subscription_reports_date_filter)
                params["filter_by"] = datesSelected[filterByDates.selectedItemPosition] // no I18N
            }
            val subscriptionStatuses =
                rootLayout?.findViewById<Spinner>(R.id.subscription_status_spinner)
            if (subscriptionStatuses!!.selectedItemPosition > -1) {
                val selectedStatus =
                    resources.getStringArray(R.array.subscription_reports_status_filter)
                params["status_filter"] =
                    selectedStatus[subscriptionStatuses.selectedItemPosition] // no I18N
            }
            val paymentModes = rootLayout?.findViewById<Spinner>(R.id.payment_mode_spinner)
            if (paymentModes?.selectedItemPosition!! > 0) {
                val selectedMode = resources.getStringArray(R.array.auto_charge_filter)
                params["payment_mode"] =
                    selectedMode[paymentModes.selectedItemPosition - 1] // no I18N
            }
            // A blank or empty reference number adds no reference_id. The same check follows for
            // entity 283.
            val refNumber = rootLayout?.findViewById<EditText>(R.id.reference_number)?.text
            if (!refNumber.toString().isBlank()) {
                params["reference_id"] = refNumber.toString() // no I18N
            }
        }
        if (presenter.entity == 283) {
            val refNumber = rootLayout?.findViewById<EditText>(R.id.reference_number)?.text
            if (!refNumber.toString().isBlank()) {
                params["reference_id"] = refNumber.toString() // no I18N
            }
        }
        return params
    }

    /**
     * Called from init with 0 and from setDateRangeSelection. It reads template pairs 2i and 2i+1
     * for i below 10, and it redraws the label whenever startDate is non-empty.
     */
    fun onDateRangeSelected(selectedIndex: Int) {
        if (selectedIndex < 10) {
            presenter.dateTemplates[selectedIndex * 2].also { startDate = it }
            presenter.dateTemplates[selectedIndex * 2 + 1].also { endDate = it }
        }
        if (!TextUtils.isEmpty(startDate)) {
            updateDateRangeLabel()
        }
    }

    /**
     * Future-range counterpart: indices below 4 read template pairs, and any other index keeps the
     * current dates.
     */
    fun onFutureDateRangeSelected(selectedIndex: Int) {
        if (selectedIndex < 4) {
            presenter.dateTemplates[selectedIndex * 2].also { startDate = it }
            presenter.dateTemplates[selectedIndex * 2 + 1].also { endDate = it }
        }
        if (!TextUtils.isEmpty(startDate)) {
            updateDateRangeLabel()
        }
    }

    /**
     * Stores both date strings and both millisecond values under fixed keys that restoreState
     * reads back.
     */
    fun saveState(outState: Bundle) {
        outState.putString("startDate", startDate)
        outState.putString("endDate", endDate)
        outState.putLong("startDateMillis", startDateMillis)
        outState.putLong("endDateMillis", endDateMillis)
    }

    /**
     * Null or empty saved strings leave the current dates in place, while the millisecond values
     * are always overwritten, falling back to 0 when absent.
     */
    fun restoreState(savedInstanceState: Bundle) {
        savedInstanceState.getString("startDate").also {
            if (!TextUtils.isEmpty(it)) startDate = it!!
        }
        savedInstanceState.getString("endDate").also {
            if (!TextUtils.isEmpty(it)) endDate = it!!
        }
        startDateMillis = savedInstanceState.getLong("startDateMillis", 0)
        endDateMillis = savedInstanceState.getLong("endDateMillis", 0)
    }

    /**
     * Both dates go through formatDate and are joined by the spaced_hyphen_separator string
     * resource, so the label reads start, separator, end in the user's format.
     */
    fun updateDateRangeLabel() {
        rootLayout?.findViewById<TextView?>(R.id.selected_date_range_value)?.text =
            resources.getString(
                R.string.spaced_hyphen_separator,
                formatDate(startDate),
                formatDate(endDate)
            )
    }

    /**
     * Implemented by the host screen. In this class onFilterChanged is called by
     * setDateRangeSelection, and onError by this view's own onError.
     */
    interface ReportFilterListener {
        fun onFilterChanged()
        fun onError(errorCode: Int, errorCause: Int?, errorMessage: String)
    }

    companion object {
        /**
         * The spinner holds "None" at position 0 followed by only the unselected options, so
         * spinner positions past 0 do not line up with indices in tagOptions. It is rebuilt from
         * scratch and reset to position 0 on every call.
         */
        fun setupTagSpinner(filterView: ReportFilterView, tag: ReportingTag, spinner: Spinner) {
            val tagValues = ArrayList<String>()
            tagValues.add(filterView.resources.getString(R.string.zohoinvoice_android_common_none))
            for (option in tag.tagOptions!!) {
                if (!option.isSelected) {
                    tagValues.add(option.tagOptionName!!)
                }
            }
            spinner.adapter = IntentUtil.createSpinnerAdapter(filterView.mActivity, tagValues)
            spinner.setSelection(0)
        }

        /**
         * Rebuilds the chip box from scratch: one chip per selected option, each with a delete
         * button wired to TagOptionClickListener and given the same tag and views. The tag box is
         * shown only when at least one chip was added.
         */
        fun setupSelectedTagChips(
            tagBoxLayout: LinearLayout?,
            spinner: Spinner,
            flexboxLayout: FlexboxLayout,
            tag: ReportingTag,
            filterView: ReportFilterView
        ) {
            flexboxLayout.removeAllViews()
            for (option in tag.tagOptions!!) {
                if (option.isSelected) {
                    val chipLayout = filterView.mActivity.layoutInflater.inflate(
                        R.layout.cf_chips_layout, flexboxLayout, false
                    )
                    chipLayout.findViewById<TextView>(R.id.value).text =
                        option.tagOptionName
                    chipLayout.findViewById<ImageView>(R.id.delete_entry).setOnClickListener(
                        TagOptionClickListener(
                            option, filterView, tag, spinner, flexboxLayout, tagBoxLayout
                        )
                    )
                    flexboxLayout.addView(chipLayout)
                }
            }
            if (flexboxLayout.childCount > 0) {
                tagBoxLayout?.visibility = View.VISIBLE
            } else {
                tagBoxLayout?.visibility = View.GONE
            }
        }
    }
}
