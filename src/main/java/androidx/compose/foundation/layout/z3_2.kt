package androidx.compose.foundation.layout

import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.f0
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator

// Several single-argument callbacks without captured state merged into one class; [a] selects the body.
class z3_2(@JvmField val a: Int) : (Any?) -> Any? {
  /**
   * The last branch returns a Boolean. p1 must be a non-null List there.
   */
  override fun invoke(p1: Any?): Any? = when (this.a) {
      0 -> androidx.compose.foundation.layout.a(p1 as WindowInsetsHolder)
  1 -> f0(p1)
  2 -> SavedPaymentMethodMutator.d(p1 as PaymentMethodMetadata)
  // This only checks the type. Anything that is not an ActivityResult throws, and the result is
  // otherwise ignored.
  3 -> {
      p1 as ActivityResult
      Unit
    }
  else -> (p1 as kotlin.collections.List<*>).isEmpty()
  }
}
