/*
 * Shows a bottom sheet where a transaction's revenue recognition rule, service start and end dates
 * and allocation method are edited. onViewCreated builds a RevenueRecognitionPresenter from the
 * fragment arguments, the "ServicePrefs" preferences, a database accessor and an API controller,
 * then attaches this fragment as its view. If no rules are loaded yet, it sends request 425 and
 * shows the progress bar. Rule and allocation choices open spinner bottom sheets, and the rule
 * choice comes back through the "common_spinner_bottomsheet" fragment result. Picked dates come
 * back through DatePickerCallback, and Save is handed to RevenueRecognitionClickListener.
 */
package app.address2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.handler.dialog.DatePickerHelper.DatePickerCallback
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import databinding.TransactionRevenueRecognitionLayoutBinding

class RevenueRecognitionFragment : BaseBottomSheetFragment(),RevenueRecognitionView, DatePickerCallback {

    /**
     * Set in onCreateView and null before it, so every access uses safe calls and does nothing
     * while no view exists.
     */
    var binding: TransactionRevenueRecognitionLayoutBinding? = null
    /**
     * Created in onViewCreated, so presenter-dependent text and lists are empty or null before
     * that.
     */
    var presenter: RevenueRecognitionPresenter? = null

    override val shouldApplyBottomSheetInsetsInRoot = false
    /**
     * The presenter reports network failures here, and they are passed straight to the host
     * activity.
     */
    override fun handleNetworkError(code: Int, message: String?) {
        mActivity.handleNetworkError(code, message)
    }

    override fun refreshRuleName() {
        val ruleName = presenter?.defaultRuleName
        binding?.revenueRecognitionLayout?.text = ruleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransactionRevenueRecognitionLayoutBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so requireNotNull does not throw here.
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val zapiController = ZIApiController(mActivity)
        val dbHelper = DatabaseAccessor(mActivity)
        val sharedPreferences =
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // All presenter fields are filled before attachView and before the rule request, so the
        // first response sees the saved arguments; a missing argument or key leaves the field
        // null.
        this.presenter = RevenueRecognitionPresenter().apply {
            resultBundle = bundleOf()
            setMSharedPreference(sharedPreferences)
            setMDataBaseAccessor(dbHelper)
            mAPIRequestController = zapiController
            // Inside apply, this is the presenter, so the presenter itself receives the
            // controller's network responses.
            mAPIRequestController.setNetworkCallback(this)
            ruleName = arguments?.getString("recognitionRuleName")
            startDate = arguments?.getString("startDate")
            endDate = arguments?.getString("endDate")
            allocationMethod = arguments?.getString("allocationMethod")
            selectedName = arguments?.getString("entity")
        }

        presenter?.attachView(this)
        presenter?.let {
            // A null or empty rule list triggers the fetch; the view's progress bar stays up until
            // something calls showProgressBar(false).
            if (it.rules.isNullOrEmpty()) {
                ApiRequestHelper.sendRequest(it.mAPIRequestController, 425)
                it.mView?.showProgressBar(true)
            }
        }

        binding?.let {
            it.title.text = getString(R.string.zb_revenue_recognition_details)
            it.fromDate.transactionDateText.text = getString(R.string.zb_service_start_date)
            it.fromDate.transactionDate.text = presenter?.startDate ?: ""
            it.toDate.transactionDateText.text = getString(R.string.zb_service_end_date)
            it.toDate.transactionDate.text = presenter?.endDate ?: ""
            it.revenueRecognitionLayout.text = StringUtils.decimalFormat.run {
                // The stored rule name is used when there is one; otherwise the rule flagged
                // is_default is shown, and the text is null if no rule has that flag.
                if(!presenter?.ruleName.isNullOrEmpty())
                    presenter?.ruleName
                else
                    presenter?.rules?.find {
                        it.is_default
                    }?.name
            }
            it.fromDate.transactionDate.text = presenter?.startDate
            it.toDate.transactionDate.text = presenter?.endDate
        }

        // Only the exact entity value "subscription" hides the date section; any other or missing
        // value keeps it.
        if(presenter?.selectedName == "subscription") {
            binding?.datesLayout?.visibility = View.GONE
        }
        val sharedPreference = presenter?.getMSharedPreference()
        // The allocation row appears only when preferences exist and the service flag is on; the
        // presenter maps its stored method onto the formatted label array for display.
        if(sharedPreference != null && PreferenceUtil.hasServiceEnabled(sharedPreference)) {
            binding?.allocationMethodLayout?.visibility = View.VISIBLE
            binding?.allocationMethodSpinner?.text = presenter?.toFormattedAllocationMethod(
                resources.getStringArray(R.array.allocation_methods),
                resources.getStringArray(R.array.alloaction_methods_formatted)
            )
        } else {
            binding?.allocationMethodLayout?.visibility = View.GONE
        }


        binding?.close?.setOnClickListener {
            dismiss()
        }

        binding?.fromDate?.transactionDate?.setOnClickListener {
            onDateClick(it)
        }

        binding?.toDate?.transactionDate?.setOnClickListener {
            onDateClick(it)
        }

        binding?.allocationMethodSpinner?.setOnClickListener {
            // Lists the formatted labels with nulls dropped and preselects the current formatted
            // method.
            BottomsheetUtil.setSpinnerBottomSheet(`for` = RevenueRecognitionFragment::class.java.simpleName,
                type = ZFCConstants.ITEM_ALLOCATION_METHOD_TAG,
                name = "Allocation Method",
                selected = presenter?.toFormattedAllocationMethod(resources.getStringArray(R.array.allocation_methods),resources.getStringArray(R.array.alloaction_methods_formatted)),
                list = ArrayList(resources.getStringArray(R.array.alloaction_methods_formatted).toList().filterNotNull()),)
                .show(mActivity.supportFragmentManager, RevenueRecognitionFragment::class.java.simpleName)
        }

        // Offers the loaded rule names, or a single ACCRUAL entry when no rules are loaded, with
        // the current text as the selection.
        binding?.revenueRecognitionLayout?.setOnClickListener {
            val bottomSheetFragment = CommonSpinnerBottomSheetHandler(null).apply {
                this.arguments = bundleOf(
                    ZFCConstants.TYPE to ZFCConstants.ITEM_RECOGNITION_RULE,
                    ZAConstants.NAME to this@RevenueRecognitionFragment.getString(ZFCConstants.ZB_REVENUE_RECOGNITION_RULE),
                    ZAConstants.SELECTED to this@RevenueRecognitionFragment.binding?.revenueRecognitionLayout?.text?.toString(),
                    ZFCConstants.LIST to presenter?.rules?.map { item ->  item.name }.run {
                        if (this.isNullOrEmpty()) {
                            arrayListOf(ZFCConstants.ACCRUAL)
                        } else {
                            ArrayList(this)
                        }
                    }
                )
            }
            bottomSheetFragment.show(
                this@RevenueRecognitionFragment.mActivity.supportFragmentManager,
                RevenueRecognitionFragment::class.java.simpleName
            )
        }

        // Registered on the activity's fragment manager, the same one both sheets are shown on,
        // and bound to viewLifecycleOwner so it stops when this view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            resultListener
        )

        binding?.save?.setOnClickListener {
                onDone()
        }

    }

    /**
     * Progress bar and content are shown opposite each other, so only one is visible at a time.
     */
    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.progressBar?.visibility = if(show) View.VISIBLE else View.GONE
        binding?.bottomSheetRootView?.visibility = if(!show) View.VISIBLE else View.GONE
    }


    /**
     * With rules "A" and "B" loaded, picking "A" locks both date fields. Picking a name not among
     * them unlocks the dates. When rules are null, the comparison is not true, so the dates become
     * clickable.
     */
    val resultListener = FragmentResultListener { _, result ->
        binding?.revenueRecognitionLayout?.text = result.getString(ZAConstants.SELECTED)
        if(presenter?.rules?.map { it.name }?.contains(binding?.revenueRecognitionLayout?.text?.toString() ?: "") == true) {
            binding?.fromDate?.transactionDate?.isClickable = false
            binding?.toDate?.transactionDate?.isClickable = false
        } else {
            binding?.fromDate?.transactionDate?.isClickable = true
            binding?.toDate?.transactionDate?.isClickable = true
        }
    }


    /**
     * Both public handlers share onDateClick, so start and end fields open the same picker.
     */
    fun onFromDateClicked(v: View) = onDateClick(v)

    fun onToDateClicked(v: View) = onDateClick(v)

    /**
     * Both fields pass the presenter's startDate to the picker. The callback is stored on
     * DatePickerHelper, so the picked date is delivered to this fragment's onDatePicked.
     */
    private fun onDateClick(v: View) {
        DatePickerHelper.showDatePicker(
            v,
            mActivity,
            presenter?.startDate
        )
        DatePickerHelper.callback = this
    }

    /**
     * Only the tapped text view changes; presenter startDate and endDate are not updated here, and
     * a view of another type is ignored.
     */
    override fun onDatePicked(view: View?, dateValue: String) {
        (view as? RobotoRegularTextView)?.text = dateValue
    }

    /**
     * Save is delegated by passing the save button to a RevenueRecognitionClickListener built with
     * 0 and this fragment.
     */
    private fun onDone() {
        RevenueRecognitionClickListener(0, this).onClick(binding?.save)
    }


}
