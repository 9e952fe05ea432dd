package androidx.compose.material3.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.BaseSpinnerFragment
import kotlinx.coroutines.channels.Channel

// Shared callback whose behaviour is selected by id.
public class ListItemClickCallback(public val id: Int, public val target: Any, public val argument: Any) : () -> Any? {
   public override fun invoke(): Any? {
      // Id 0 needs a Channel and a RoundedCornerShape; any other id needs a BaseSpinnerFragment
      // and SpinnerProps, and only the entity is passed on.
      return when (this.id) {
         0 -> a(this.target as Channel<*>, this.argument as RoundedCornerShape)
         else -> {
            (this.target as BaseSpinnerFragment).onEntitySelected((this.argument as SpinnerProps).entity)
            Unit
         }
      }
   }
}
