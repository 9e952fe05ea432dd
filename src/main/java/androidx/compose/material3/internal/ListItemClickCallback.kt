package androidx.compose.material3.internal

import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment

// Shared callback whose behaviour is selected by id.
public class ListItemClickCallback(public val id: Int, public val target: Any, public val argument: Any) : () -> Any? {
   public override fun invoke(): Any? {
      // Any id needs a BaseSpinnerFragment and SpinnerProps, and only the entity is passed on (the
      // spinner sheet's add click). Id 0 called an unqualified a(Channel, RoundedCornerShape) that
      // exists nowhere in the tree and that no app code builds, so it is left out.
      return when (this.id) {
         else -> {
            (this.target as BaseSpinnerFragment).onEntitySelected((this.argument as SpinnerProps).entity)
            Unit
         }
      }
   }
}
