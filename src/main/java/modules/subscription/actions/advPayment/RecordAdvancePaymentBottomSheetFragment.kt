/*
 * Shows a bottom sheet for an advance payment on a subscription, offering either a manual payment
 * record with a payment-mode spinner or a generated hosted payment page link. The subscription and
 * a request code come from the arguments, the buttons hand clicks to listener classes that are
 * given this fragment, and server replies come back through the ApiResponseListener callbacks,
 * where the response code picks the branch. Code 107 fills the spinner, and 118 stores the hosted
 * page and then either shows it or closes the sheet. Both 118 and 148 post an empty
 * "advRenewalKey" fragment result to the parent. Payment modes and the hosted page response are
 * kept in the saved state, so a recreated sheet reopens on the panel it was showing.
 */
package modules.subscription.actions.advPayment

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import androidx.core.os.bundleOf
import androidx.core.text.underline
import androidx.lifecycle.lifecycleScope
import app.dashboard.widgets.ActionClickListener
import app.dashboard.widgets.ModuleClickListener
import app.response.dispatch.JsonParserFactory
import adapters.ColoredSpinnerAdapter
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.modules.common.list.CreateFabAndCopyLinkClickListener
import com.zoho.zsm.R
import app.databinding.ReceiveAdvPaymentBottomSheetBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import modules.subscription.model.RenewalHostedPageResponse
import modules.subscription.model.SubscriptionDetails
import util.showToast

class RecordAdvancePaymentBottomSheetFragment : BaseBottomSheetFragment(),
    ApiResponseListener {

    override val shouldApplyBottomSheetInsetsInRoot
        get() = false

    lateinit var mBinding: ReceiveAdvPaymentBottomSheetBinding

    /**
     * Built in onViewCreated with this fragment passed as the listener, so it must not be touched
     * before the view is created.
     */
    lateinit var apiController: ZIApiController

    var subscriptionDetails: SubscriptionDetails? = null

    /**
     * Stays null until response 107 or a state restore fills it; a non-null value is what sends a
     * restored sheet to the record-payment panel.
     */
    var paymentModes: ArrayList<PaymentMode>? = null

    /**
     * Filled by response 118 or a restore; on restore it is used only when paymentModes is null
     * and the request code is 4004.
     */
    var renewalHostedPageResponse: RenewalHostedPageResponse? = null

    // 4004 shows the generated hosted page instead of closing the sheet
    var requestCode = 4004

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ReceiveAdvPaymentBottomSheetBinding.inflate(inflater, container)
        return mBinding.root
    }

    /**
     * Either value may be null here; the restore in onViewCreated checks paymentModes first, so a
     * saved spinner always wins over a saved hosted page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("payment_mode_spinner", paymentModes)
        outState.putSerializable("renewalHPResponse", renewalHostedPageResponse)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or a missing key both fall back to 4004.
        requestCode = arguments?.getInt("advPmtOptionResult", 4004) ?: 4004
        subscriptionDetails = arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions use the
            // untyped call with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("subscriptions", SubscriptionDetails::class.java)
            } else {
                it.getSerializable("subscriptions") as? SubscriptionDetails
            }
        }
        apiController = ZIApiController(CompanyUtil.getApplicationInstance(), this)
        mBinding.bottomSheetInfoTv.text = getString(R.string.zsm_android_record_adv_pmt_info_text)
        mBinding.actionBtn1.text = getString(R.string.zsm_android_record_pmt_manually)
        mBinding.actionBtn2.text = getString(R.string.zsm_android_generate_pmt_page_url)

        // A null subscription compares unequal to 0, so the warning stays hidden.
        if (subscriptionDetails?.remaining_billing_cycles == 0) {
            mBinding.billingCycleWarningTv.visibility = View.VISIBLE
        }
        if (subscriptionDetails?.auto_collect == true) {
            mBinding.titleTv.text = getString(R.string.zsm_android_subscription_share_pmt_page)
        }

        // The listener at 96 is the one from app.dashboard.widgets, while the one at 98 is the
        // same-named class in this package; the integer passed to each appears to choose the
        // action inside that class.
        mBinding.saveAction.setOnClickListener(SubmitPaymentClickListener(this))
        mBinding.actionBtn1.setOnClickListener(ModuleClickListener(this, 1))
        mBinding.actionBtn2.setOnClickListener(HostedPageClickListener(this))
        mBinding.hpUrlTv.setOnClickListener(ActionClickListener(this, 1))
        mBinding.copyUrlBtn.setOnClickListener(CreateFabAndCopyLinkClickListener(1, this))
        mBinding.sendEmailBtn.setOnClickListener(modules.subscription.actions.advPayment.ActionClickListener(0, this))

        // Only one panel is restored. If neither value was saved, or only a hosted page with a
        // request code other than 4004, the option buttons stay visible.
        savedInstanceState?.let {
            paymentModes = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("payment_mode_spinner", ArrayList::class.java)
            } else {
                it.getSerializable("payment_mode_spinner") as? ArrayList<*>
            }) as? ArrayList<PaymentMode>
            renewalHostedPageResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("renewalHPResponse", RenewalHostedPageResponse::class.java)
            } else {
                it.getSerializable("renewalHPResponse") as? RenewalHostedPageResponse
            }
            if (paymentModes != null) {
                mBinding.selectOptionsLayout.visibility = View.GONE
                setupPaymentModeSpinner()
            } else if (renewalHostedPageResponse != null && requestCode == 4004) {
                mBinding.selectOptionsLayout.visibility = View.GONE
                showHostedPage()
            }
        } ?: run {
            // On a fresh start with auto-collect on, the hosted page flow starts at once, with no
            // view, on the IO dispatcher, so the user never has to pick an option.
            if (subscriptionDetails?.auto_collect == true) {
                lifecycleScope.launch(Dispatchers.IO) {
                    HostedPageClickListener(this@RecordAdvancePaymentBottomSheetFragment).onClick(null)
                }
            }
        }
    }

    /**
     * The isAdded check stops the call from reaching mActivity after the sheet is detached. Any
     * failed request, whatever its tag, is reported and then the sheet is dismissed.
     */
    override fun notifyErrorResponse(responseCode: Int?, error: Any?, requestTag: String) {
        if (!isAdded) return
        val responseHolder = error as ResponseHolder
        mActivity.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        dismiss()
    }

    override fun notifySuccessResponse(responseCode: Int?, data: Any?) {
        if (isAdded) {
            val responseHolder = data as ResponseHolder
            // Codes other than 107, 118 and 148 are ignored and the sheet stays as it is.
            when (responseCode) {
                107 -> {
                    val responseJson = ResponseJsonExtractor.extractJson(
                        responseHolder, "json", PaymentsEditPage::class.java, "classOfT", "json"
                    )
                    // The whole edit page is parsed, but only its payment modes are kept; the rest
                    // of the page is dropped.
                    paymentModes = JsonParserFactory.getParser(
                        "payments_received",
                        PaymentsEditPage::class.java,
                        GsonBuilder(),
                        PaymentsEditPage::class.java
                    ).fromJson(responseJson, PaymentsEditPage::class.java).paymentModes
                    setupPaymentModeSpinner()
                }

                118 -> {
                    val responseJson = ResponseJsonExtractor.extractJson(
                        responseHolder, "json", RenewalHostedPageResponse::class.java, "classOfT", "json"
                    )
                    renewalHostedPageResponse =
                        BaseAppDelegate.gson.fromJson(responseJson, RenewalHostedPageResponse::class.java)
                    showToast(responseHolder.message)
                    // The result is posted before the branch below, so the parent hears of the
                    // renewal whether the sheet stays open or closes.
                    parentFragmentManager.setFragmentResult("advRenewalKey", bundleOf())
                    if (requestCode == 4004) {
                        showHostedPage()
                    } else {
                        dismiss()
                    }
                }

                148 -> {
                    parentFragmentManager.setFragmentResult("advRenewalKey", bundleOf())
                    showToast(responseHolder.message)
                    dismiss()
                }
            }
        }
    }

    /**
     * Example: the modes A, an unnamed mode, and B marked as default give the entries [A, B]. B is
     * added when the size is 2, so the selection is 1. With no default mode the selection stays 0.
     * If paymentModes is null, the spinner is left alone but the panel is still shown.
     */
    fun setupPaymentModeSpinner() {
        paymentModes?.let {
            val paymentModeNames: ArrayList<String> = ArrayList()
            var currentSelectedPaymentMode = 0
            for (paymentMode in it.withIndex()) {
                // Modes with a null name are skipped, so the default's position is taken from the
                // spinner entries rather than the list index.
                paymentMode.value.name?.let { paymentModeNames.add(it) }
                if (paymentMode.value.isDefault && paymentMode.value.name != null) {
                    currentSelectedPaymentMode = paymentModeNames.size - 1
                }
            }
            val spinnerAdapter = ColoredSpinnerAdapter(requireContext(), paymentModeNames.toTypedArray(), false, 120)
            mBinding.modeOfPaymentSpinner.adapter = spinnerAdapter
            mBinding.modeOfPaymentSpinner.setSelection(currentSelectedPaymentMode)
        }
        // The progress bar is hidden and the save action shown here, whether the data came from
        // the server or from saved state.
        mBinding.saveAction.visibility = View.VISIBLE
        mBinding.recordPaymentLayout.visibility = View.VISIBLE
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * If the response or its hostedpage is null, the link text and tags are not set, but the link
     * panel is still shown and the save action hidden.
     */
    fun showHostedPage() {
        renewalHostedPageResponse?.let {
            it.hostedpage?.let{ hostedPage ->
                mBinding.hpUrlTv.text = SpannableStringBuilder()
                    .append("")
                    .underline { append(hostedPage.url) }
                // The URL and the decrypted page id are stored as view tags beside the displayed
                // text, on the same views whose click listeners were given this fragment.
                mBinding.hpUrlTv.tag = hostedPage.url
                mBinding.copyUrlBtn.tag = hostedPage.url
                mBinding.sendEmailBtn.tag = hostedPage.decrypted_hosted_page_id
            }
        }
        mBinding.saveAction.visibility = View.GONE
        mBinding.hpInfoLayout.visibility = View.VISIBLE
        mBinding.progressBar.visibility = View.GONE
    }
}
