package androidx.compose.foundation.layout

import androidx.compose.runtime.LinkComposer
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel2
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel

// Several no-argument callbacks merged into one class; [a] selects the body and [b] is its captured value.
class z1_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
  override fun invoke(): Any? = when (this.a) {
      0 -> FlowRowOverflowScopeImpl.a(this.b as FlowRowOverflowScopeImpl)
  1 -> LinkComposer.f(this.b as LinkComposer)
  // Returns Unit, not the result of reset.
  2 -> {
      (this.b as AutoCompleteViewModel2).reset()
      Unit
    }
  // Any index above 3 returns the activity. requireActivity throws if the fragment is not
  // attached.
  3 -> GooglePayLauncherViewModel.Factory.a(this.b as kotlin.String)
  else -> (this.b as com.zoho.invoice.address.fragment.AddOrEditAddressFragment).requireActivity()
  }
}
