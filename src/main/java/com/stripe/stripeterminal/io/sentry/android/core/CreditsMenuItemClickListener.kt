package com.stripe.stripeterminal.io.sentry.android.core

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.stripe.stripeterminal.io.sentry.ITransaction
import com.stripe.stripeterminal.io.sentry.Scope
import com.stripe.stripeterminal.io.sentry.ScopeCallback
import com.zoho.invoice.model.settings.misc.Credits

/**
 * The meaning of callback and subject depends on which interface is invoked.
 */
public class CreditsMenuItemClickListener(
  public val callback: Any,
  public val subject: Any?,
) : ScopeCallback, PopupMenu.OnMenuItemClickListener {
  /**
   * Passes the clicked menu id and the credit note id, which is null when subject is null.
   */
  public override fun onMenuItemClick(item: MenuItem): Boolean {
    @Suppress("UNCHECKED_CAST")
    val onViewClick = callback as (Int, String?) -> Any?
    onViewClick.invoke(item.itemId, (subject as Credits?)?.creditnote_id)
    // Returning true marks the click as handled.
    return true
  }

  public override fun run(scopes: Scope) {
    ActivityLifecycleIntegration.g(subject as ITransaction, scopes, callback as ActivityLifecycleIntegration)
  }
}
