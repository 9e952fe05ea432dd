/*
 * Shows a connected Stripe gateway, driven by integer events that the StripeGatewayState presenter
 * and helper listeners pass to handleEvent. onViewCreated builds the presenter, attaches this
 * fragment as its view, wires clicks and result listeners, then calls fetchStripeDetails. Events
 * then toggle loading, fill account details, report errors or finish PaymentGatewayEditActivity
 * with a result. onDestroyView clears the binding and detaches the presenter.
 */
package app.stripe.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.StripeSetUpLayoutBinding
import app.stripe.model.StripeAccountDetails
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.OnboardingActionClickListener
import com.zoho.invoice.modules.common.list.FragmentActionClickListener
import com.zoho.invoice.modules.common.list.FragmentClickListener
import com.zoho.invoice.modules.common.list.ScreenActionClickListener
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class StripeSetupFragment : BaseFragment(), StripeGatewayView {
    private var binding: StripeSetUpLayoutBinding? = null
    /**
     * Read by the listener classes; null until onViewCreated.
     */
    var presenter : StripeGatewayState? = null

    /**
     * Finishes with RESULT_OK but updateDisplay false, unlike event 5; the host must be
     * PaymentGatewayEditActivity or the cast fails.
     */
    fun finishStripeSetup(){
        (activity as PaymentGatewayEditActivity).setResult(Activity.RESULT_OK, Intent().putExtra("updateDisplay", false))
        (activity as PaymentGatewayEditActivity).finish()
    }

    /**
     * 1 shows the spinner and hides delete, 2 reverses that, 3 fills account details, 4 forwards a
     * ResponseHolder error, 5 finishes with a changed result, 6 toasts a string resource id; other
     * codes are ignored.
     */
    override fun handleEvent(event: Int?, data: Any?) {
        if (event == 1){
            showProgressBar(true)
            binding?.deleteBtn?.visibility = View.GONE
        } else if (event == 2){
            showProgressBar(false)
            binding?.deleteBtn?.visibility = View.VISIBLE
        } else if(event==3) {
            // as? gives null for a wrong payload, leaving the account text null and the secret
            // word empty while the fields still show.
            val stripeAccountDetails = data as? StripeAccountDetails

            //Display account details
            binding?.fieldsContainer?.visibility = View.VISIBLE
            binding?.accountTextView?.text = stripeAccountDetails?.displayName

            // Set secret word to show supported payment options
            var secretWord=""
            // Example: ACH and iDEAL enabled builds "ACH | iDEAL | ", which removeSuffix trims to
            // "ACH | iDEAL"; with none enabled it stays empty.
            stripeAccountDetails?.paymentOptions?.let {
                if(it.isAchEnabled) { secretWord += "ACH | " }
                if(it.isCreditCardEnabled) { secretWord += "Credit Card | " }
                if(it.isIdealEnabled) { secretWord += "iDEAL | " }
                secretWord = secretWord.removeSuffix(" | ")
            }
            binding?.secretwordEdittext?.setText(secretWord)
            binding?.deleteBtn?.visibility = View.VISIBLE
            // Shown for every version but india, including when preferences are missing since null
            // differs from india; this branch never hides it.
            if(presenter?.mSharedPreference?.let { com.zoho.invoice.util.PreferenceUtil.getVersion(it) } != com.zoho.finance.util.Version.india ) {
                binding?.editPaymentModes?.visibility = View.VISIBLE
            }
        }
        else if(event == 5) {
            // Unlike finishStripeSetup, extras name the gateway and set both flags true.
            val i = Intent()
            i.putExtra("paymentGatewayName", "stripe")
            i.putExtra("updateDisplay", true)
            i.putExtra("is_stripe_configuration_changed", true)
            (activity as PaymentGatewayEditActivity).setResult(Activity.RESULT_OK, i)
            (activity as PaymentGatewayEditActivity).finish()
        }
        else if(event == 4) {
            // Event 4 must carry a ResponseHolder, or this cast throws.
            val errorHolder = data as ResponseHolder
            mActivity.handleNetworkError(errorHolder.errorCode, errorHolder.message)
        } else if (event == 6) {
            Toast.makeText(
                requireActivity(),
                data as Int,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Raises event 1 first so the spinner shows, then sends a GET request through the presenter's
     * controller; does nothing before a presenter exists.
     */
    fun fetchStripeDetails(){
        presenter?.let {
            (it.mView as StripeGatewayView?)?.handleEvent(1, null)
            ApiRequestHelper.sendGetRequest(
                it.mAPIRequestController,
                37
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        val view = layoutInflater.inflate(R.layout.stripe_set_up_layout, null, false)
        binding = StripeSetUpLayoutBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter per view, reading ServicePrefs; attaching here, before
        // fetchStripeDetails runs below, lets its event 1 reach this fragment.
        presenter= StripeGatewayState(ZIApiController(mActivity), mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)).also {
            it.attachView(this)
        }

        binding?.apply {
            // Tap to pay content is set only when both the tap to pay and Stripe flags are true;
            // otherwise only the compose view is hidden.
            if (presenter?.let { PreferenceUtil.isTapToPayEnabled(it.mSharedPreference) } == true && presenter?.let { PreferenceUtil.isStripeEnabled(it.mSharedPreference) } == true) {
                tapToPayComposeView.setContent {
                    StripeComposeContent(this@StripeSetupFragment)
                }
            }
            else {
                tapToPayComposeView.visibility = View.GONE
            }
        }

        fetchStripeDetails()
        binding?.editPaymentModes?.setOnClickListener(ScreenActionClickListener(this, 6))
        binding?.backBtn?.setOnClickListener(FragmentClickListener(2, this))
        binding?.deleteBtn?.setOnClickListener(
            OnboardingActionClickListener(
                3,
                this)
        )
        binding?.transactionFees?.setOnClickListener(FragmentActionClickListener(2, this))
        // resultOk comes only from child fragments, while stripe_location_added is heard on the
        // activity's manager; both listeners follow this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("resultOk",this, ResultOkListener(this))
        mActivity.apply {
            supportFragmentManager.setFragmentResultListener("stripe_location_added",this@StripeSetupFragment, StripeLocationAddedListener(this@StripeSetupFragment))
            // The back callback is registered with this fragment's view lifecycle as its owner,
            // so it is removed when the view is destroyed.
            onBackPressedDispatcher.addCallback(
                this@StripeSetupFragment.viewLifecycleOwner,
                StripeBackPressedCallback(
                    this@StripeSetupFragment)
            )
        }
    }

    fun showProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            binding?.fieldsContainer?.visibility = View.GONE
        } else {
            binding?.loadingSpinner?.root?.visibility = View.GONE
            binding?.fieldsContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Later binding?. calls become no-ops; the presenter is detached but not nulled, so the
     * listeners' presenter?.let still runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter?.detachView()
    }
}
