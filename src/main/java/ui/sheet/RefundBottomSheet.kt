/*
 * Bottom sheet that processes a refund for the payment id passed as "entity_id". A click on
 * processRefund goes to OtherDetailsActionHandler with action code 1. The RefundPresenter then
 * calls back onRefundSuccess, which shows the message, posts an empty "resultOk" result and
 * dismisses. It can also call handleNetworkError, which ends loading and passes the error to the
 * activity.
 */
package ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.databinding.RefundPaymentBinding
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.details.OtherDetailsActionHandler

class RefundBottomSheet : BaseBottomSheetFragment(), RefundView {
    var binding: RefundPaymentBinding? = null
    var presenter: RefundPresenter? = null
    /**
     * While loading, only the spinner shows and the content and refund button are hidden; after
     * the binding is cleared this does nothing.
     */
    fun setLoading(isLoading: Boolean) {
        binding?.run {
            loadingSpinnerLayout.isVisible = isLoading
            rootLayout.isVisible = !isLoading
            processRefund.isVisible = !isLoading
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot = false
    override fun handleNetworkError(
        errorCode: Int,
        message: String
    ) {
        // Loading is cleared first so the form is usable again after a failure.
        setLoading(false)
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RefundPaymentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Detaching here stops late responses from calling a view whose binding is already gone.
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.processRefund?.setOnClickListener(
            OtherDetailsActionHandler(this, 1)
        )
        // A missing argument gives an empty payment id.
        val paymentId = arguments?.getString("entity_id", "") ?: ""
        presenter = RefundPresenter(paymentId, ZIApiController(mActivity))
        presenter?.attachView(this)
    }

    override fun onRefundSuccess(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        // The bundle is empty, so the parent learns only that the refund succeeded.
        parentFragmentManager.setFragmentResult("resultOk", bundleOf())
        dismiss()
    }
}
