/*
 * Turns a click into one of two actions, chosen by the action id given at construction. Id 0
 * treats the fragment as a RevenueRecognitionFragment. It copies the rule name, both dates and,
 * when preferences enable it, the allocation method from the views into the presenter, packs them
 * into a Bundle, posts it as a fragment result and dismisses the fragment. Any other id treats the
 * fragment as an AddressFragment and asks its activity for an exit confirmation. Both casts are
 * unchecked, so the id must match the fragment type passed in.
 */
package app.address2

import app.address3.AddressFragment
import app.address3.FormFinishClickListener
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

class RevenueRecognitionClickListener (private val actionId: Int, private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> (fragment as RevenueRecognitionFragment).apply {
                presenter?.run {
                    ruleName = binding?.revenueRecognitionLayout?.text?.toString()
                }
                presenter?.run {
                    // Each field is written into the presenter before the bundle below reads it,
                    // so these steps must run first.
                    startDate = binding?.fromDate?.transactionDate?.text.toString()
                }
                presenter?.run {
                    endDate = binding?.toDate?.transactionDate?.text.toString()
                }

                presenter?.run {
                    if (presenter?.mSharedPreference?.let {
                            PreferenceUtil.isAllocationMethodEnabled(
                                it
                            )
                        } == true) {
                        // The spinner shows a formatted label, while the bundle needs the raw
                        // value at the same array index.
                        val allocationMethodRaw =
                            resources.getStringArray(R.array.allocation_methods)
                        val allocationMethodFormattedRaw =
                            resources.getStringArray(R.array.alloaction_methods_formatted)
                        // If the spinner text equals the second formatted entry, this stores the
                        // second raw entry; text that matches none of the first three entries
                        // stores "".
                        this.allocationMethod =
                            RevenueRecognitionPresenter.toRawAllocationMethod(
                                allocationMethodRaw, allocationMethodFormattedRaw,
                                binding?.allocationMethodSpinner?.text?.toString()
                            )
                    }
                }

                // When the presenter is null, an empty bundle is still posted, so the receiver
                // gets a result with no keys.
                val bundleOut = presenter?.run {
                    resultBundle = bundleOf()
                    // Falls back to the default rule when no rule matches the entered name
                    var currentRuleName = getRules()?.firstOrNull { it.name == ruleName }?.rule_id
                        ?: (getRules()?.firstOrNull { it.is_default == true })?.rule_id

                    // The stored id is null when no rule has the entered name and none is marked
                    // default.
                    resultBundle.putString(
                        "recognitionRuleId",
                        currentRuleName
                    )
                    resultBundle.putString(
                        "recognitionRuleName",
                        ruleName
                    )
                    // Turns the date from the user's preferred format into the standard form; a
                    // null date is passed as "".
                    resultBundle.putString(
                        "startDate",
                        InvoiceDateUtil.toStandardDate(startDate?: "", PreferenceUtil.getDateFormat(mSharedPreference))
                    )
                    resultBundle.putString(
                        "endDate",
                        InvoiceDateUtil.toStandardDate(endDate?: "", PreferenceUtil.getDateFormat(mSharedPreference))
                    )
                    resultBundle.putString(
                        "allocationMethod",
                        allocationMethod
                    )
                    resultBundle
                } ?: bundleOf()

                // A receiver gets this bundle only if it listens under this exact request key.
                setFragmentResult("revenueRecogntionBottomSheet", bundleOut)
                // Dismissed only after the result is set, so the result is in place before the
                // sheet closes.
                dismiss()
            }
            else -> (fragment as AddressFragment).run {
                // The dialog's button listener holds this fragment so it can finish the form.
                mActivity.showExitConfirmationDialog(FormFinishClickListener(this))
            }
        }
    }

}
