/*
 * Runs one of several parameterless actions chosen by kind, casting target to the type that branch
 * needs: reading a total item count, flipping a boolean state, sending a support email built from
 * string resources, clearing the window's dim flag, or calling target as a function. Any kind
 * other than 0, 1, 2 and 4, including 3, takes the function branch. A target of the wrong type for
 * its kind throws a cast exception when invoked.
 */
package androidx.compose.foundation.layout

// Several no-argument callbacks merged into one class; [kind] selects the body and [target] is its captured value.
@OptIn(ExperimentalLayoutApi::class)
class SupportEmailAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
  override fun invoke(): Any? = when (this.kind) {
      0 -> (this.target as FlowColumnOverflowScope).totalItemCount
  1 -> run {
        val receiver = this.target as androidx.compose.runtime.MutableState<Boolean>
        receiver.value = !receiver.value
      }
  2 -> run {
        val receiver = this.target as com.zoho.invoice.launcher.GSFragmentActivity
        val mailSubject = receiver.getString(com.zoho.zsm.R.string.zb_rooted_device)
        val emailSubject = receiver.getString(com.zoho.zsm.R.string.zohofinance_feedback_without_login_subject, receiver.getString(com.zoho.zsm.R.string.app_name))
        // The third argument is the formatted feedback string followed by the first string in
        // parentheses, such as "A (B)".
        com.zoho.invoice.util.InvoiceUtil.sendSupportEmail(receiver, mailSubject, emailSubject + " (" + mailSubject + ")")
        Unit
      }
  4 -> run {
        (this.target as android.view.Window?)?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        Unit
      }
  else -> run {
      (this.target as () -> Unit).invoke()
      Unit
    }
  }
}
