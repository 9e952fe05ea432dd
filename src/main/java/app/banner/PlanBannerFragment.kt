/*
 * Fragment that shows a plan migration banner and acts as the listener for its own API calls.
 * onViewCreated creates the controller, wires click handlers on two text views and turns the
 * annotated offer string into a tappable plan link. Both response callbacks hide the progress
 * dialog first. A success clears the banner's preference flag, logs analytics, posts a fragment
 * result and shows the server message, while a failure passes the error code and message to the
 * activity's network error handler.
 */
package app.banner

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import app.databinding.PlanBannerBinding
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.ErrorStateContent

class PlanBannerFragment : BaseFragment(), ApiResponseListener {
    var apiController: ZIApiController? = null
    var binding: PlanBannerBinding? = null

    override fun notifyErrorResponse(
            requestCode: Int?,
            response: Any?,
            requestTag: String
    ) {
        mActivity.showAndCloseProgressDialogBox(false)
        // The response must be a ResponseHolder, because this cast throws for any other type.
        with(response as ResponseHolder) {
            mActivity.handleNetworkError(errorCode, message)
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mActivity.showAndCloseProgressDialogBox(false)
        with(response as ResponseHolder) {
            // apply writes the flag asynchronously, so the call does not block the UI thread.
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                    .putBoolean("can_show_bankbiz_plan_migration_banner", false).apply()
            AnalyticsTracker.trackEvent("proceed", "bankbiz_plan_migration_banner")
            // Listeners registered under this key on this fragment manager receive an empty
            // bundle. If fragmentManager is null, nothing is posted.
            fragmentManager?.setFragmentResult("zb_plan_banner", bundleOf())
            Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PlanBannerBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // From this point on, code that reads the binding gets null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(mActivity, this)

        binding?.valueText?.setOnClickListener(com.stripe.android.stripe3ds2.views.j(this, 2))

        binding?.labelText?.setOnClickListener(com.stripe.android.stripe3ds2.views.k_2(this, 3))

        val planLinkSpan = PlanUrlSpan(fragment = this)
        binding?.amountText?.text = ErrorStateContent.linkifyAnnotation(
            mActivity,
            planLinkSpan,
            com.zoho.zsm.R.string.zohoInvoice_android_icici_offer,
            "paid_plans"
        )
        // Without LinkMovementMethod, the PlanUrlSpan inside the text would not receive taps.
        binding?.amountText?.movementMethod = LinkMovementMethod.getInstance()
    }
}
