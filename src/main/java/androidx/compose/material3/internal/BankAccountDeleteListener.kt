/*
 * Dispatches on id: id 0 returns k's result for the target cast to State, and every other id
 * requests focus through the target's AccountFocusRequesters requester and returns Unit.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.State
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.AccountFocusRequesters

// Shared callback whose behaviour is selected by id.
public class BankAccountDeleteListener(public val target: Any, public val id: Int) : () -> Any? {
   public override fun invoke(): Any? {
      return when (this.id) {
         0 -> k(this.target as State<*>)
         else -> {
            (this.target as AccountFocusRequesters).requester.requestFocus()
            Unit
         }
      }
   }
}
