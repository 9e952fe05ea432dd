/*
 * Bottom sheet that lets the user pick a new billing, trial expiry or retry date for a
 * subscription passed in its arguments. On view creation it builds a
 * PostponeSubscriptionPresenter, makes it the network callback, labels the sheet by subscription
 * status, shows a spinner and requests the renewal details. The presenter answers through
 * showRenewalDate, finishWithResult or showError. Tapping the date text opens a picker that writes
 * back into holders created in showRenewalDate, and finishing is deferred while paused and
 * replayed in onResume.
 */
package subscription.postpone

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.details.DetailsViewClickListener
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.renewaldate.RenewalDate
import app.databinding.PostponeSubscriptionLayoutBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class PostponeSubscriptionFragment : BaseBottomSheetFragment(), PostponeSubscriptionView {
    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() {
        return false
    }

    /**
     * Null outside the view lifetime; every access uses safe calls, so callbacks that arrive after
     * onDestroyView change nothing.
     */
    var binding: PostponeSubscriptionLayoutBinding? = null
    var presenter: PostponeSubscriptionPresenter? = null
    /**
     * True between onPause and onResume; finishWithResult checks it so that neither dismissal nor
     * the fragment result happens while paused.
     */
    var paused = false
    var resultPending = false
    /**
     * Success flag of the deferred finishWithResult call, read only while resultPending is true.
     */
    private var pendingSuccess = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PostponeSubscriptionLayoutBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter?.detachView()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // A result deferred by finishWithResult while paused is reported here with the value the
        // deferred call carried.
        if (resultPending) {
            resultPending = false
            finishWithResult(pendingSuccess)
        }
    }

    override fun showError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val api_request_controller: ZIApiController =
            ZIApiController(mActivity)
        val shared_preference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        presenter = PostponeSubscriptionPresenter().apply {
            mAPIRequestController = api_request_controller
            // The presenter itself receives the controller's success and error callbacks.
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = shared_preference
            // Null when the argument is missing or is not a SubscriptionDetails; status then falls
            // back to an empty string and no branch below matches.
            subscriptionDetails =
                arguments?.getSerializable("detailsObj") as? SubscriptionDetails
        }
        presenter?.attachView(this)

        binding?.saveTv?.setOnClickListener(
            DetailsViewClickListener(
                2,
                this
            )
        )

        // Only the title and date label change per status; "future" and "live" keep the layout's
        // default date label, and an unmatched status leaves both as laid out.
        when (presenter?.subscriptionDetails?.status ?: "") {
            "future", "live" -> {
                binding?.bottomSheetTitle?.text =
                    getString(R.string.zsm_subscription_change_billing_date)
            }

            "trial" -> {
                binding?.bottomSheetTitle?.text = getString(R.string.zsm_subscription_extend_trial_date)
                binding?.dateLabelTv?.text = getString(R.string.trial_expiry_date)
            }

            "dunning" -> {
                binding?.bottomSheetTitle?.text = getString(R.string.zsm_subscription_change_retry_date)
                binding?.dateLabelTv?.text = getString(R.string.zsm_subscription_next_retry_date)
            }
        }

        // The spinner stays until showRenewalDate reveals the content, or until an error finishes
        // the sheet.
        showLoading()
        // Fetch the current renewal date details for this subscription
        presenter?.let { presenter ->
            ApiRequestHelper.sendGetRequest(
                presenter.mAPIRequestController,
                632, presenter.subscriptionDetails?.subscription_id ?: "", "&formatneeded=true"
            )
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun showRenewalDate(renewaldate: RenewalDate) {
        // calendar holds the start date and becomes the picker's minimum; currentCal holds the
        // date the picker opens on, which is the next retry date for dunning and the next billing
        // date otherwise.
        val calendar = Calendar.getInstance()
        val currentCal = Calendar.getInstance()
        val format = presenter?.let { ActivityPrefsUtil.getDateFormat(it.mSharedPreference) }
        val status = presenter?.subscriptionDetails?.status ?: ""

        calendar.setTime(SimpleDateFormat("yyyy-MM-dd").parse(renewaldate.starts_at))
        if (status == "dunning") {
            currentCal.time = SimpleDateFormat("yyyy-MM-dd").parse(renewaldate.next_retry_at)
        } else {
            currentCal.time = SimpleDateFormat("yyyy-MM-dd").parse(renewaldate.next_billing_at)
        }

        // Fresh holders are made for each response and shared by the click listener and its
        // DateSetListener. Calendar.MONTH counts from zero, as DatePickerDialog expects, so a date
        // whose month part is 05 stores 4.
        val day_ref = Ref.IntRef()
        day_ref.element = currentCal.get(Calendar.DAY_OF_MONTH)
        val month_ref = Ref.IntRef()
        month_ref.element = currentCal.get(Calendar.MONTH)
        val year_ref = Ref.IntRef()
        year_ref.element = currentCal.get(Calendar.YEAR)
        binding?.dateTextTv?.setOnClickListener(
            DatePickerClickListener(this, year_ref, month_ref, day_ref, calendar, format)
        )

        // The first text shown uses the server's preformatted strings, while dates picked later
        // use the stored date format. An unmatched status leaves the text and info unchanged but
        // still reveals the content below.
        when (status) {
            "future", "live" -> {
                binding?.dateTextTv?.text = renewaldate.next_billing_at_formatted
                binding?.infoText?.text = getString(
                    R.string.zsm_subscription_update_billing_date_info,
                    renewaldate.next_billing_at_formatted
                )
            }

            "trial" -> {
                binding?.dateTextTv?.text = renewaldate.next_billing_at_formatted
                binding?.infoText?.text = getString(
                    R.string.zsm_subscription_extend_trial_info, renewaldate.next_billing_at_formatted
                )
            }

            "dunning" -> {
                binding?.dateTextTv?.text = renewaldate.next_retry_at_formatted
                binding?.infoText?.text = getString(
                    R.string.zsm_subscription_change_retry_date_info_txt,
                    renewaldate.next_retry_at_formatted
                )
            }
        }
        // Reverses showLoading: the save button and content are shown and the spinner is hidden.
        binding?.saveTv?.visibility = View.VISIBLE
        binding?.loadingSpinnerLayout?.visibility = View.GONE
        binding?.rootLayout?.visibility = View.VISIBLE
    }

    /**
     * When not paused, success posts an empty "resultOk" fragment result to the parent fragment
     * manager before dismissing, and failure dismisses with no result. While paused, only the
     * latest call's flag is kept, and onResume replays it.
     */
    override fun finishWithResult(success: Boolean) {
        if (!paused) {
            if (success) {
                parentFragmentManager.setFragmentResult("resultOk", bundleOf())
            }
            dismiss()
        } else {
            // Defer until the fragment is resumed again
            resultPending = true
            pendingSuccess = success
        }
    }

    /**
     * Hides the save button and content behind the spinner; called before the renewal request is
     * sent.
     */
    fun showLoading() {
        binding?.saveTv?.visibility = View.GONE
        binding?.loadingSpinnerLayout?.visibility = View.VISIBLE
        binding?.rootLayout?.visibility = View.GONE
    }
}
