/*
 * One-argument callback that picks an action by id and reads the argument according to that
 * action. Id 0 and the fallback branch write into Compose state, and id 1 requests focus. Id 2
 * reacts to the ApiResult of an opening-balance save, and id 3 works as a predicate on transaction
 * types.
 */
package androidx.compose.runtime

import android.os.Bundle
import android.widget.Toast
import androidx.compose.ui.focus.FocusRequester
import api2.ApiResult
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import kotlin.NoWhenBranchMatchedException

// Shared callback whose behaviour is selected by id.
public class ActivityPrefsUtil(public val target: Any, public val id: Int) : (Any?) -> Any? {
   public override fun invoke(value: Any?): Any? {
      when (this.id) {
         // The argument must be a Double; a null or another boxed type throws ClassCastException
         // before the state changes.
         0 -> return (this.target as MutableDoubleState).let { it.doubleValue = value as Double; Unit }
         1 -> {
            (this.target as FocusRequester).requestFocus()
            return Unit
         }
         2 -> {
            val fragment = this.target as AddOpeningBalanceBottomSheetFragment
            when (value) {
               is ApiResult.ApiLoading -> fragment.showProgress(true)
               is ApiResult.ApiError -> {
                  fragment.showProgress(false)
                  // Errors hide progress first, then pass the code and message to the activity's
                  // network-error handler.
                  fragment.mActivity.handleNetworkError(value.errorCode, value.errorMessage)
               }
               is ApiResult.ApiSuccess<*> -> {
                  fragment.showProgress(false)
                  val result = value.data as BaseJsonModel?
                  if (result != null) {
                     val message = result.message
                     if (message != null) {
                        Toast.makeText(fragment.mActivity, message, Toast.LENGTH_SHORT).show()
                     }
                  }

                  val parentFragmentManager = fragment.parentFragmentManager
                  val bundle = Bundle()
                  bundle.putBoolean("opening_balance_updated", true)
                  // A listener registered on the parent fragment manager under this key receives
                  // opening_balance_updated = true before the sheet dismisses itself.
                  parentFragmentManager.setFragmentResult("opening_balance_response", bundle)
                  fragment.dismiss()
               }
               else -> throw NoWhenBranchMatchedException()
            }
            return Unit
         }
         3 -> {
            val details = value as TransactionTypesDetails
            // Target "x" and a details object whose transactionType is "x" give true; an argument
            // of another type throws ClassCastException.
            return details.transactionType == this.target as String
         }
         else -> {
            // Covers every id other than 0 to 3, negatives included; the argument is ignored and
            // the boolean state becomes true.
            @Suppress("UNCHECKED_CAST")
            (this.target as MutableState<Boolean>).value = true
            return Unit
         }
      }
   }
}
