package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import org.json.JSONObject

/**
 * The list's record count sheet (arguments: entity, selectedFilterKey - the filter's label,
 * selectedFilterValue - its filter_by value, auto_fetch_count). It counts the records of the
 * list's filter on the server (the list request with response_option=2; its page context holds the
 * total), at once when auto_fetch_count is set, else on the primary action. It also leads to the
 * list's column customization, and for bills to the uploaded bills.
 */
class InvoiceListFragment : BaseBottomSheetFragment(), ApiResponseListener {

    private var countView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var apiController: ZIApiController? = null

    private val entity: String
        get() = arguments?.getString("entity").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.list_count_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(requireContext().applicationContext, this)
        countView = view.findViewById(R.id.records_count)
        progressBar = view.findViewById(R.id.count_progress)
        view.findViewById<TextView>(R.id.filter_label).apply {
            text = arguments?.getString("selectedFilterKey")
            setOnClickListener(TransactionClickListener(this@InvoiceListFragment, 0))
        }
        view.findViewById<View>(R.id.refresh_count).setOnClickListener(RefreshAndFeedbackClickListener(this, 0))
        view.findViewById<View>(R.id.customize_columns).setOnClickListener(ResultClickListener(this, 0))
        view.findViewById<View>(R.id.uploaded_bills).apply {
            visibility = if (entity == "bills") View.VISIBLE else View.GONE
            setOnClickListener(ReturnAndBillResultClickListener(this@InvoiceListFragment, 0))
        }
        view.findViewById<Button>(R.id.primary_action).setOnClickListener(PlaceholderClickListener(this, 0))
        view.findViewById<Button>(R.id.secondary_action).setOnClickListener(PlaceholderActionListener(this, 0))
        if (arguments?.getBoolean("auto_fetch_count", false) == true) refresh()
    }

    /** Counts the records of the list's filter again. */
    fun refresh() {
        progressBar?.visibility = View.VISIBLE
        val filter = arguments?.getString("selectedFilterValue") ?: "Status.All"
        apiController?.sendGETRequest(COUNT, additionalParams = "&filter_by=$filter&response_option=2", module = APIUtil.getApiPathForModule(entity))
    }

    /** The filter label: the list's filter is chosen there, so the sheet gives way to it. */
    fun onFilterClicked() {
        dismiss()
        (parentFragment as? ListFragment)?.binding?.filterLayout?.filterSpinner?.performClick()
    }

    /** Count the records. */
    fun onPrimaryActionClick() = refresh()

    /** Close. */
    fun onSecondaryActionClick() = dismiss()

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        progressBar?.visibility = View.GONE
        val json = (response as? ResponseHolder)?.jsonString
        val total = runCatching { JSONObject(json ?: "{}").optJSONObject("page_context")?.optInt("total", 0) ?: 0 }.getOrDefault(0)
        countView?.text = total.toString()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        progressBar?.visibility = View.GONE
        countView?.text = (response as? ResponseHolder)?.message.orEmpty()
    }

    companion object {
        /** GET {module} (the list, here only counted). */
        const val COUNT = 566
    }
}
