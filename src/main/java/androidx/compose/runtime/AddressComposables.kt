/*
 * One-argument callback whose id 0 stores a Float into a MutableFloatState, while every other id
 * renders an ApiResult of loaded opening balances into an AddOpeningBalanceBottomSheetFragment.
 * Loading shows progress, errors hide it and go to the activity's network-error handler, and
 * success hides it and fills the sheet's binding. With multi-location enabled in ServicePrefs, a
 * non-empty balance list becomes one inflated row per branch plus a summed total, and an empty
 * list becomes the single-balance form with a location spinner. Without multi-location, the single
 * form shows the first balance and a write-off or cancel-write-off action.
 */
package androidx.compose.runtime

import adapters.ColoredSpinnerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import api2.ApiResult
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.contact.openingbalance.network.model.OpeningBalanceResponse
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.contact.openingbalance.presentation.CancelWriteOffClickListener
import com.zoho.invoice.modules.contact.openingbalance.presentation.ContactSupportClickListener
import com.zoho.invoice.modules.contact.openingbalance.presentation.OpeningBalanceActionClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.BranchDetailBinding
import kotlin.NoWhenBranchMatchedException

// Shared callback whose behaviour is selected by id.
public class AddressComposables(public val target: Any, public val id: Int) : (Any?) -> Any? {
   public override fun invoke(value: Any?): Any? {
      when (this.id) {
         // A non-Float argument throws ClassCastException.
         0 -> return (this.target as MutableFloatState).let { it.floatValue = value as Float; Unit }
         else -> {
            val fragment = this.target as AddOpeningBalanceBottomSheetFragment
            // Only the three ApiResult states are handled; any other subtype reaches the else
            // branch and throws NoWhenBranchMatchedException.
            when (value) {
               is ApiResult.ApiLoading -> fragment.showProgress(true)
               is ApiResult.ApiSuccess<*> -> {
                  fragment.showProgress(false)
                  // A null data payload leaves the sheet unchanged apart from hiding progress.
                  val response = value.data as OpeningBalanceResponse?
                  if (response != null) {
                     val context: Context = fragment.getViewModel().repository.mContext
                     // The multi-location flag is read from the private ServicePrefs file of the
                     // repository's context, not of the fragment's activity.
                     val sharedPreferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                     if (PreferenceUtil.isMultiLocationEnabled(sharedPreferences)) {
                        val details = response.openingBalanceDetails
                        val balances = details.openingBalances
                        // Null and empty balance lists both count as size 0 and take the
                        // single-balance path further down.
                        if ((if (balances != null) balances.size else 0) > 0) {
                           // The branch layout replaces the single-balance form whenever at least
                           // one balance exists.
                           fragment.binding?.singleBalanceLayout?.visibility = View.GONE
                           fragment.binding?.branchBalanceLayout?.visibility = View.VISIBLE
                           fragment.binding?.outstandingTotal?.text = details.outstandingOpeningBalanceAmount
                           // Rows from an earlier response are cleared first, so a repeated
                           // success does not append duplicate branch rows.
                           fragment.binding?.branchList?.removeAllViews()

                           var total: Double
                           val openingBalances = details.openingBalances
                           if (openingBalances != null) {
                              total = 0.0
                              // Each balance gets its own inflated row, filled with the location
                              // name and formatted amounts, appended to branchList, and its raw
                              // amount added to the total.
                              for (balance in openingBalances) {
                                 val view = LayoutInflater.from(fragment.mActivity)
                                    .inflate(R.layout.opening_balance_branch_detail_layout, null, false)
                                 // Each child id must exist in the row layout; a missing one
                                 // throws NullPointerException naming that resource.
                                 val branchName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.branch_name)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.branch_name))
                                 val branchTitle = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.branch_title)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.branch_title))
                                 val moreOption = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.more_option)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.more_option))
                                 val openingValue = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.opening_value)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.opening_value))
                                 val outstandingValue = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.outstanding_value)
                                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.outstanding_value))
                                 // The row layout's root must be a LinearLayout for this cast to
                                 // succeed.
                                 val root = view as LinearLayout
                                 BranchDetailBinding(root, branchName, branchTitle, moreOption, openingValue, outstandingValue)

                                 val activity: Context = fragment.mActivity
                                 // Whether locations are enabled is resolved once and cached
                                 if (LocationKeyHelper.locationEnabled == null) {
                                    LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.appContext)
                                 }
                                 val locationEnabled = LocationKeyHelper.locationEnabled
                                 val title: String
                                 // A cache value that is still null counts as false, so the title
                                 // falls back to the bank-branch string.
                                 if (if (locationEnabled != null) locationEnabled else false) {
                                    title = activity.getString(R.string.zohoinvoice_location)
                                 } else {
                                    title = activity.getString(R.string.zohoinvoice_bank_branch)
                                 }
                                 branchTitle.text = title
                                 branchName.text = balance.locationName
                                 openingValue.text = balance.openingBalanceAmountFormatted
                                 outstandingValue.text = balance.outstandingBalanceAmountFormatted
                                 // Only customer contacts get the per-branch more-option menu; for
                                 // other contact types that view is left untouched.
                                 if (fragment.getViewModel().contactType == "customer") {
                                    moreOption.visibility = View.VISIBLE
                                    // The listener is built with id 0, this fragment and this
                                    // row's balance, so the menu acts on that branch.
                                    moreOption.setOnClickListener(OpeningBalanceActionClickListener(0, fragment, balance))
                                 }

                                 fragment.binding?.branchList?.addView(root)

                                 val openingBalanceAmount = balance.openingBalanceAmount
                                 // A null raw amount adds 0.0, and non-null amounts go through
                                 // StringUtils.parseDoubleOrZero; rows parsed as 100 and 250.5
                                 // give 350.5.
                                 total += if (openingBalanceAmount != null) StringUtils.parseDoubleOrZero(openingBalanceAmount) else 0.0
                              }
                           } else {
                              total = 0.0
                           }

                           // The total is shown with Double.toString, unformatted, e.g. 350.5, or
                           // 1.0E7 for ten million, while outstandingTotal shows the server's
                           // formatted string.
                           fragment.binding?.openingTotal?.text = total.toString()
                        } else {
                           // With no balances under multi-location, the single form is shown with
                           // a location label and spinner instead of branch rows.
                           val binding = fragment.binding
                           if (binding != null) {
                              val locationLabel = binding.locationLabel
                              val activity: Context = fragment.mActivity
                              // Whether locations are enabled is resolved once and cached
                              if (LocationKeyHelper.locationEnabled == null) {
                                 LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.appContext)
                              }
                              val locationEnabled = LocationKeyHelper.locationEnabled
                              val label: String
                              if (if (locationEnabled != null) locationEnabled else false) {
                                 label = activity.getString(R.string.zohoinvoice_location)
                              } else {
                                 label = activity.getString(R.string.zohoinvoice_bank_branch)
                              }
                              locationLabel.text = label
                           }

                           fragment.binding?.singleBalanceLayout?.visibility = View.VISIBLE
                           fragment.binding?.branchBalanceLayout?.visibility = View.GONE
                           // Info and the write-off action are hidden because the list holds no
                           // balance to describe or write off.
                           fragment.binding?.openingBalanceInfo?.visibility = View.GONE
                           fragment.binding?.writeOffAction?.visibility = View.GONE

                           val locations = fragment.getViewModel().getLocations()
                           if (locations != null) {
                              // Names keep the order of getLocations, so spinner position i maps
                              // back to locations[i].
                              val locationNames = arrayOfNulls<String>(locations.size)
                              var index = 0
                              var defaultIndex = 0
                              for (location in locations) {
                                 locationNames[index] = location.location_name
                                 // If several locations are flagged as the user's default, the
                                 // last one wins; with none flagged, index 0 is selected.
                                 if (location.is_user_default_location) {
                                    defaultIndex = index
                                 }
                                 index++
                              }

                              fragment.binding?.locationSpinner?.adapter = ColoredSpinnerAdapter(fragment.mActivity, locationNames, false)
                              // The default index is applied after the adapter is set, so it
                              // selects within the new list of names.
                              fragment.binding?.locationSpinner?.setSelection(defaultIndex)
                              fragment.binding?.locationLayout?.visibility = View.VISIBLE
                           }
                        }
                     } else {
                        val details = response.openingBalanceDetails
                        fragment.binding?.singleBalanceLayout?.visibility = View.VISIBLE
                        fragment.binding?.branchBalanceLayout?.visibility = View.GONE
                        // Here the write-off visibility depends only on contact type; the
                        // empty-list branch below hides it again.
                        fragment.binding?.writeOffAction?.visibility = if (fragment.getViewModel().contactType == "customer") View.VISIBLE else View.GONE

                        val outstandingOpeningBalanceAmount = details.outstandingOpeningBalanceAmount
                        // A null formatted outstanding amount is shown as an empty string.
                        fragment.binding?.outstandingBalance?.text = if (outstandingOpeningBalanceAmount == null) "" else outstandingOpeningBalanceAmount

                        val balances = details.openingBalances
                        // Without multi-location only the first balance fills the form; a list of
                        // three uses index 0 and ignores the rest.
                        if ((if (balances != null) balances.size else 0) > 0) {
                           val openingBalances = details.openingBalances
                           if (openingBalances != null) {
                              val balance = openingBalances.get(0)
                              if (balance != null) {
                                 val openingBalanceAmount = balance.openingBalanceAmount
                                 fragment.binding?.openingBalance?.setText(if (openingBalanceAmount == null) "" else openingBalanceAmount)

                                 // The exchange rate is filled only when its layout is already
                                 // visible, so this response never decides whether that field
                                 // appears.
                                 if (fragment.binding?.exchangeRateLayout?.visibility == View.VISIBLE) {
                                    val exchangeRate = balance.exchangeRate
                                    fragment.binding?.exchangeRate?.setText(if (exchangeRate != null) exchangeRate else "")
                                 }

                                 // Written-off balances offer cancelling the write-off, others
                                 // offer writing it off, and each listener is bound to this
                                 // fragment and this balance.
                                 if (balance.hasWrittenOff) {
                                    val binding = fragment.binding
                                    if (binding != null) {
                                       val writeOffAction = binding.writeOffAction
                                       writeOffAction.text = writeOffAction.resources
                                          .getString(R.string.zohoinvoice_android_invoice_action_cancel_writeoff)
                                       writeOffAction.setOnClickListener(CancelWriteOffClickListener(fragment, balance))
                                    }
                                 } else {
                                    val binding = fragment.binding
                                    if (binding != null) {
                                       val writeOffAction = binding.writeOffAction
                                       writeOffAction.text = writeOffAction.resources
                                          .getString(R.string.zb_write_it_off)
                                       writeOffAction.setOnClickListener(ContactSupportClickListener(0, fragment, balance))
                                    }
                                 }
                              }
                           }
                        } else {
                           // With no balances there is nothing to describe or write off, so both
                           // are hidden while the single form stays visible.
                           fragment.binding?.openingBalanceInfo?.visibility = View.GONE
                           fragment.binding?.writeOffAction?.visibility = View.GONE
                        }
                     }
                  }
               }
               is ApiResult.ApiError -> {
                  // Progress is hidden before the error handler runs, matching the loading and
                  // success branches.
                  fragment.showProgress(false)
                  fragment.mActivity.handleNetworkError(value.errorCode, value.errorMessage)
               }
               else -> throw NoWhenBranchMatchedException()
            }
            // Every id other than 0 returns Unit once the result state is handled.
            return Unit
         }
      }
   }
}
