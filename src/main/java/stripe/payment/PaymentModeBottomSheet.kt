/*
 * Shows a bottom sheet with checkboxes for the bank, credit card and iDEAL payment modes, filled
 * in from a GET request that its presenter makes. When the view is created, the sheet builds the
 * presenter, attaches itself and shows the loading layout, then sends the request. The presenter
 * answers through setLoading, showPaymentModes, onSaveSuccess or handleNetworkError. The binding
 * exists only between onCreateView and onDestroyView, so every view access uses safe calls on the
 * nullable field.
 */
package stripe.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.create.contact.DispatchClickListener
import databinding.StripePaymentsModeBottomSheetLayoutBinding
import paymentsettings.PaymentMode2

class PaymentModeBottomSheet : BaseBottomSheetFragment(), PaymentModeView{

    var binding: StripePaymentsModeBottomSheetLayoutBinding? = null
    var presenter: PaymentModePresenter? = null

    /**
     * Shows either the loading layout or the container, never both; the presenter calls this with
     * false before it handles any response.
     */
    override fun setLoading(isLoading: Boolean) {
        if(isLoading) {
            binding?.loadingLayoutBottomsheet?.root?.visibility = View.VISIBLE
            binding?.let { paymentModesBinding ->
                paymentModesBinding.container.visibility = View.GONE
            }
        } else {
            binding?.loadingLayoutBottomsheet?.root?.visibility = View.GONE
            binding?.let { paymentModesBinding ->
                paymentModesBinding.container.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each mode whose type is "bank", "credit_card" or "ideal" makes its row visible and sets its
     * checkbox, and any other type is ignored. An enabled value of null leaves the box unchecked,
     * because only true == true checks it. For example, [bank enabled=true, ideal enabled=null]
     * shows bank checked and ideal unchecked, and the credit card row keeps its layout visibility.
     */
    override fun showPaymentModes(paymentModeArrayList: ArrayList<PaymentMode2>) {
        binding?.let { binding ->
            binding.loadingLayoutBottomsheet.root.visibility = View.GONE
        }
        for(paymentMode in paymentModeArrayList){
            when(paymentMode.type){
                "bank" -> {
                    binding?.bankCheckBox?.isChecked = paymentMode.enabled == true
                    binding?.bankLayout?.visibility = View.VISIBLE
                }
                "credit_card" -> {
                    binding?.creditCardCheckBox?.isChecked = paymentMode.enabled == true
                    binding?.creditCardLayout?.visibility = View.VISIBLE
                }
                "ideal" -> {
                    binding?.idealCheckBox?.isChecked = paymentMode.enabled == true
                    binding?.idealLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Posts an empty Bundle under the key "resultOk" to the parent fragment manager so a listener
     * there can react, then closes the sheet.
     */
    override fun onSaveSuccess() {
        parentFragmentManager.setFragmentResult("resultOk", Bundle())
        dismiss()
    }

    /**
     * Error display is handed to the host activity.
     */
    override fun handleNetworkError(errorResponseCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorResponseCode, errorMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = StripePaymentsModeBottomSheetLayoutBinding.inflate(layoutInflater, null, false)
        // Kept in a field so the presenter callbacks can reach the views after this method
        // returns.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding turns the safe calls in later callbacks into no-ops instead of
        // touching views that are gone.
        binding = null
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is created for each view and attached before the request goes out, so
        // the response can reach this sheet through mView.
        presenter = PaymentModePresenter(ZIApiController(mActivity), mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)).also {
            it.attachView(this)
        }

        binding?.saveBtn?.setOnClickListener(DispatchClickListener(this, 4))

        // Load the current Stripe advanced settings
        presenter?.let { presenter ->
            presenter.mView?.setLoading(true)
            // Request code 243 is the code notifySuccessResponse branches on; loading stays
            // visible until one of the presenter callbacks clears it.
            presenter.mAPIRequestController.sendGETRequest(243, action = "stripe/advanced")
        }
    }
}
