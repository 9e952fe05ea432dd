/*
 * Bottom sheet that shows a date-and-time form for associating an IRN and acts as the
 * NetworkErrorView of an AssociateIrnPresenter it creates itself. onViewCreated builds the
 * presenter with the entity id from the fragment arguments, routes the API controller's callbacks
 * to it and attaches this sheet. The presenter then drives the sheet: showProgressBar swaps the
 * spinner and the form rows, showMessage shows a toast, and hideLoading reports back to the parent
 * fragment and closes the sheet. binding exists only between onCreateView and onDestroyView.
 */
package app.errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FormStateWrapper
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.handler.dialog.DetailsActionClickListener
import com.zoho.invoice.handler.dialog.IrnAndExchangeRateClickListener
import com.zoho.invoice.handler.dialog.DialogDismissClickListener
import com.zoho.invoice.modules.payment.details.PaymentDetailsClickListener
import com.zoho.invoice.util.DatePickerCallback as DatePickerTextCallback
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.TimeDisplayHolder
import com.zoho.zsm.R

class AssociateIrnBottomSheet : BaseBottomSheetFragment(), NetworkErrorView {

    var binding: FormStateWrapper? = null

    var presenter: AssociateIrnPresenter? = null

    /**
     * A by lazy property keeps its first value, so it must not be read before onCreateView assigns
     * binding, or it stays null for the fragment's life.
     */
    val dateTimeBinding by lazy { binding?.formEdit?.deliveryDateLayout }

    private val progressBinding by lazy { binding?.formEdit?.progressbar }

    var dateFormat: String = ""

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    // true opens the time picker on the time field, false the date picker on the date field
    fun setDateTimePickersEnabled(isEnabled: Boolean) {
        val dateField = dateTimeBinding?.dateField
        val timeField = dateTimeBinding?.timeField
        when {
            isEnabled -> {
                TimeDisplayHolder.showTimePicker(timeField, mActivity)
            }

            else -> {
                DatePickerHelper.showDatePicker(dateField, mActivity, null, false)
                DatePickerHelper.callback = DatePickerTextCallback(timeField, mActivity)
            }
        }
        TimeDisplayHolder.setListener(object :
            TimeDisplayHolder.OnTimeCreatedListener {})
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun showMessage(msg: String) {
        Toast.makeText(
            mActivity,
            msg,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun hideLoading() {
        // Posts the "irn_details" result with refresh_details set to true, so the listening parent
        // can reload its details before this sheet is dismissed.
        parentFragmentManager.setFragmentResult("irn_details", Bundle().apply {
            putBoolean("refresh_details", true)
        })
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.associate_irn_bottom_sheet, container, false).let {
            binding = FormStateWrapper.bind(it)
            it
        }
    }

    override fun onDestroyView() {
        // The binding is cleared and the presenter detached before the view goes, so a late API
        // callback finds no view to update.
        binding = null
        presenter?.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // When the arguments have no entity_id, orEmpty leaves the presenter with an empty id.
        val apiController = ZIApiController(mActivity)
        presenter = AssociateIrnPresenter().apply {
            entityId = bundle?.getString("entity_id").orEmpty()
            mAPIRequestController = apiController
            // Inside apply, this is the presenter, so the controller sends its responses to the
            // presenter rather than to the sheet.
            mAPIRequestController.setNetworkCallback(this)
        }

        // Attaching after setup gives the presenter its mView, which every callback reads.
        presenter?.attachView(this)

        binding?.header?.titleText?.text =
            getString(R.string.zb_associate_irn)

        // The organisation's date format is shown as the date field's hint.
        dateFormat = PreferenceUtil.getDateFormat(mActivity)

        dateTimeBinding?.dateField?.hint = dateFormat
        dateTimeBinding?.timeField?.hint = getString(R.string.hh_mm_ss)

        dateTimeBinding?.dateField?.setOnClickListener(DialogDismissClickListener(this, 1))
        dateTimeBinding?.timeField?.setOnClickListener(DetailsActionClickListener(this, 3))

        binding?.formEdit?.hintText?.setOnClickListener(IrnAndExchangeRateClickListener(this, 3))
        binding?.header?.closeButton?.setOnClickListener(PaymentDetailsClickListener(2, this))

    }

    override fun showProgressBar(isVisible: Boolean) {
        // While loading, both form rows are hidden so only the spinner shows; false restores them.
        if (isVisible) {
            progressBinding?.root?.visibility = View.VISIBLE
            binding?.formEdit?.firstRow?.visibility = View.GONE
            binding?.formEdit?.secondRow?.visibility = View.GONE
        } else {
            progressBinding?.root?.visibility = View.GONE
            binding?.formEdit?.firstRow?.visibility = View.VISIBLE
            binding?.formEdit?.secondRow?.visibility = View.VISIBLE
        }
    }

}
