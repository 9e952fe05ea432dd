/*
 * A bottom sheet that offers two actions. It inflates its binding, and when the isOnlineMode
 * argument is true it swaps the title and both button labels for request-advance wording. Button 1
 * is wired to a DispatchingClickListener and button 2 to a CreationClickListener, each given this
 * fragment and the index 1 or 2 respectively.
 */
package modules.subscription.actions.advPayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dashboard.widgets.DispatchingClickListener
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.CreationClickListener
import com.zoho.zsm.R
import app.databinding.ReceiveAdvPaymentBottomSheetBinding

class RecordAdvancePaymentFragment : BaseBottomSheetFragment() {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false
    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ReceiveAdvPaymentBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ReceiveAdvPaymentBottomSheetBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing flag count as false, which leaves the layout's default
        // texts in place.
        if (arguments?.getBoolean("isOnlineMode", false) == true) {
            mBinding.titleTv.text = getString(R.string.subscription_request_advance_pmt)
            mBinding.actionBtn1.text = getString(R.string.zsm_android_request_adv_for_existing_sub)
            mBinding.actionBtn2.text = getString(R.string.zsm_android_edit_subc_req_adv)
        }
        mBinding.actionBtn1.setOnClickListener(DispatchingClickListener(this, 1))
        mBinding.actionBtn2.setOnClickListener(CreationClickListener(this, 2))
    }
}
