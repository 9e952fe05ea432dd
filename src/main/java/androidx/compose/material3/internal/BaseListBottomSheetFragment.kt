/*
 * Zero-argument callback that holds one untyped target and picks an action by id, so each branch's
 * cast must match the target type its creator supplied or invoke throws ClassCastException. Ids 0
 * to 2 return the result of a static helper on the target's own type. Id 3 opens the
 * related-contacts bottom sheet, id 4 retries paging, and any other id sends EditFilter with null
 * arguments, each of these returning Unit.
 */
package androidx.compose.material3.internal

import advancedsearch.AdvancedSearchEvents
import androidx.paging.compose.LazyPagingItems
import androidx.window.layout.SafeWindowLayoutComponentProvider
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import com.zoho.finance.module.task.creation.viewmodel.BottomSheetType
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel
import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel

// Shared callback whose behaviour is selected by id.
public class BaseListBottomSheetFragment(public val target: Any, public val id: Int) : () -> Any? {
   public override fun invoke(): Any? {
      return when (this.id) {
         0 -> AnchoredDraggableState.f(this.target as AnchoredDraggableState<*>)
         1 -> SafeWindowLayoutComponentProvider.f(this.target as SafeWindowLayoutComponentProvider)
         2 -> EmbeddedFormHelperFactory.a(this.target as EmbeddedFormHelperFactory)
         3 -> {
            (this.target as TaskCreateViewModel).showBottomSheet(BottomSheetType.RELATED_CONTACTS)
            Unit
         }
         4 -> {
            (this.target as LazyPagingItems<*>).retry()
            Unit
         }
         else -> {
            (this.target as AdvancedSearchViewModel).onEvent(AdvancedSearchEvents.EditFilter(null, null))
            Unit
         }
      }
   }
}
