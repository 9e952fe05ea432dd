/*
 * Bottom sheet for changing how many billing cycles remain on a subscription. When its view is
 * created it reads a SubscriptionDetails from the "detailsObj" argument and puts its remaining
 * cycle count in the text field. It also hands the never-expires checkbox to NeverExpiresListener
 * and the save button to MultiActionClickListener. Results come back through ZIApiController,
 * which gets this sheet as its ApiResponseListener. An error makes save and the form visible again
 * and hides the spinner, while a success posts "resultOk" to the parent fragment manager and
 * dismisses the sheet.
 */
package billing2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.MultiActionClickListener
import com.zoho.zsm.R
import app.databinding.ExtendBillingCycleBinding
import modules.subscription.model.SubscriptionDetails
import util.showFragmentToast

class ExtendBillingCycleSheet : BaseBottomSheetFragment(), ApiResponseListener {

	override val shouldApplyBottomSheetInsetsInRoot: Boolean
		get() = false

	lateinit var subscription: SubscriptionDetails
	lateinit var apiController: ZIApiController
	/**
	 * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and does
	 * nothing once the view is gone.
	 */
	var binding: ExtendBillingCycleBinding? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.extend_billing_cycle_bottom_sheet, container, false)
		binding = ExtendBillingCycleBinding.bind(view)
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Built here rather than at construction, so apiController must not be read before
		// onViewCreated runs.
		apiController = ZIApiController(mActivity.applicationContext, this as ApiResponseListener)
		// The arguments must hold a SubscriptionDetails under "detailsObj"; a missing entry gives
		// null, and the cast to a non-null type then throws.
		subscription = arguments?.getSerializable("detailsObj") as SubscriptionDetails
		binding?.neverExpiresCb?.setOnCheckedChangeListener(NeverExpiresListener(this))
		binding?.save?.setOnClickListener(MultiActionClickListener(6, this))
		binding?.numberOfCycleEt?.setText(subscription.remaining_billing_cycles.toString())
	}

	override fun notifyErrorResponse(requestId: Int?, responseObj: Any?, requestTag: String) {
		binding?.save?.setVisibility(View.VISIBLE)
		binding?.loadingSpinnerLayout?.setVisibility(View.GONE)
		binding?.rootLayout?.setVisibility(View.VISIBLE)
		// The cast to ResponseHolder smart-casts responseObj, which lets the next property read
		// use .message directly.
		mActivity.handleNetworkError((responseObj as ResponseHolder).errorCode, responseObj.message)
	}

	override fun notifySuccessResponse(requestId: Int?, responseObj: Any?) {
		val responseHolder = responseObj as ResponseHolder
		AnalyticsTracker.logAnalyticsEvent("Extend_Billing_Cycle", "Subcriptions")
		showFragmentToast(this@ExtendBillingCycleSheet, responseHolder.message)
		// An empty bundle is enough, since the key alone signals success. It is posted before
		// dismiss() so the parent still receives it through the fragment manager.
		parentFragmentManager.setFragmentResult("resultOk", bundleOf())
		dismiss()
	}
}
