/*
 * Runs one of several parameterless actions chosen by a, casting b to what that branch needs. Any
 * a above 5 runs b as an autocomplete action. One constructor takes the captured value and the
 * case index directly. The other takes a function, which must be a FunctionReferenceImpl, and
 * fixes the index at 4.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel
import app.customfield.model.FieldSelectionEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// Several no-argument callbacks merged into one class; [a] selects the body and [b] is its captured value.
class y1_2 : () -> Any? {
  @JvmField
  val b: Any?

  @JvmField
  val a: Int

  public constructor(owner: Any?, caseIndex: Int) {
    this.b = owner
    this.a = caseIndex
  }

  public override fun invoke(): Any? = when (this.a) {
      0 -> FlowRowOverflowScopeImpl.b(this.b as androidx.compose.foundation.layout.FlowRowOverflowScopeImpl)
  1 -> run {
        TextStringSimpleNode.b(this.b as androidx.compose.foundation.text.modifiers.TextStringSimpleNode)
      }
  2 -> run {
        (this.b as androidx.compose.runtime.MutableState<Boolean>).setValue(true)
      }
  3 -> run {
        GooglePayLauncherViewModel.Factory.b(this.b as kotlin.String)
      }
  // The same function gets two events in order: first an empty Query, then FieldSelectedEvent.
  4 -> run {
          (this.b as kotlin.jvm.functions.Function1<FieldSelectionEvent, kotlin.Unit>).invoke(FieldSelectionEvent.Query(""))
          (this.b as kotlin.jvm.functions.Function1<FieldSelectionEvent, kotlin.Unit>).invoke(FieldSelectionEvent.FieldSelectedEvent)
        }
  5 -> run {
          (this.b as com.finance.commentsandhistory.richtext.ToggleOrOpenStateSheet).invoke()
          Unit
        }
  else -> run {
          (this.b as com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteAction).invoke()
          Unit
        }
  }

  public constructor(function: kotlin.jvm.functions.Function1<*, *>) {
    this.b = function as FunctionReferenceImpl
    this.a = 4
  }
}
