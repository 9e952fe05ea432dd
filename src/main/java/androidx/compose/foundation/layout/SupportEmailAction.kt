package androidx.compose.foundation.layout

import androidx.versionedparcelable.a_2

// Several no-argument callbacks merged into one class; [a] selects the body and [b] is its captured value.
@OptIn(ExperimentalLayoutApi::class)
class SupportEmailAction(@JvmField val b: Any?, @JvmField val a: Int) : () -> Any? {
  override fun invoke(): Any? = when (this.a) {
      0 -> (this.b as FlowColumnOverflowScope).totalItemCount
  1 -> run {
        val receiver = this.b as androidx.compose.runtime.MutableState<Boolean>
        // Each call flips the flag.
        receiver.value = !receiver.value
      }
  2 -> run {
        val receiver = this.b as com.zoho.invoice.launcher.GSFragmentActivity
        val mailSubject = receiver.getString(com.zoho.zsm.R.string.zb_rooted_device)
        val emailSubject = receiver.getString(com.zoho.zsm.R.string.zohofinance_feedback_without_login_subject, receiver.getString(com.zoho.zsm.R.string.app_name))
        com.zoho.invoice.util.InvoiceUtil.sendSupportEmail(receiver, mailSubject, a_2.a(emailSubject, " (", mailSubject, ")"))
        Unit
      }
  4 -> run {
        (this.b as android.view.Window?)?.clearFlags(2)
        Unit
      }
  else -> run {
      (this.b as () -> Unit).invoke()
      Unit
    }
  }
}
