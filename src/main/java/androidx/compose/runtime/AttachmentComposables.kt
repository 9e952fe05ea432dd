/*
 * Zero-argument callback holding a target and an argument: id 0 returns Recomposer.d's result for
 * a MutableScatterSet and a ControlledComposition, and any other id sends FieldCleared with the
 * argument string to CustomModuleDetailViewModel2.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import app.detail.CustomModuleDetailEvent
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2

// Shared callback whose behaviour is selected by id.
public class AttachmentComposables(public val id: Int, public val target: Any, public val argument: Any) : () -> Any? {
   public override fun invoke(): Any? {
      return when (this.id) {
         0 -> Recomposer.d(this.target as MutableScatterSet<*>, this.argument as ControlledComposition)
         else -> {
            (this.target as CustomModuleDetailViewModel2).handleEvent(CustomModuleDetailEvent.FieldCleared(this.argument as String))
            Unit
         }
      }
   }
}
