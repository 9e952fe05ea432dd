/*
 * Handles one kind of click for one of three fragments, chosen by type. Type 0 toggles the
 * OtherDetailsFragment section. Type 1 makes the OrgAddressFragment fetch data and show progress.
 * Any other type builds a renewal-date request for PostponeSubscriptionFragment.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import orgaddress.OrgAddressFragment
import org.json.JSONObject
import subscription.postpone.PostponeSubscriptionFragment
import java.util.HashMap

/**
 * The fragment must match the type, because each branch casts it to a specific class.
 */
class DetailsViewClickListener(private val type: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> with(fragment as OtherDetailsFragment) {
                // Collapses or expands the section and swaps the arrow icon
                if (detailsBinding?.detailsLayout?.visibility == View.VISIBLE) {
                    FabAnimationUtil.collapseView(detailsBinding?.detailsLayout)
                    detailsBinding?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.ic_arrow_drop_down_single_line)
                    )
                } else {
                    FabAnimationUtil.expandView(detailsBinding?.detailsLayout)
                    detailsBinding?.arrowIcon?.setImageDrawable(
                        ContextCompat.getDrawable(mActivity, R.drawable.rotate_down_arrow_single_line)
                    )
                }
            }
            // The GET request is sent first, and progress is shown after it.
            1 -> with(fragment as OrgAddressFragment) {
                mPresenter.mAPIRequestController.sendGETRequest(130, "")
                mPresenter.mView?.showProgress(true, false)
            }
            else -> with(fragment as PostponeSubscriptionFragment) {
                showLoading()
                // showLoading has already run at this point. If presenter is null, nothing else
                // happens after it.
                presenter?.let { subscriptionPresenter ->
                    val date = CompanyUtil.convertToStandardDateFormat(
                        binding?.dateTextTv?.text?.toString(),
                        presenter?.let { PreferenceUtil.getDateFormat(it.mSharedPreference) }
                    )
                    // The body is the JSON text {"renewal_at": date}, stored as a single string
                    // under the "raw_json" form field.
                    val jsonObject = JSONObject()
                    jsonObject.put("renewal_at", date)
                    val requestJsonObject = HashMap<String, String>()
                    requestJsonObject["raw_json"] = jsonObject.toString()
                    // If there are no subscription details or no id, an empty string is sent in
                    // its place.
                    subscriptionPresenter.mAPIRequestController.sendPOSTRequest(
                        633,
                        subscriptionPresenter.subscriptionDetails?.subscription_id ?: "",
                        "&formatneeded=true",
                        dataHash = requestJsonObject
                    )
                }
            }
        }
    }
}
