package com.stripe.stripeterminal.io.sentry.android.core

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.stripe.stripeterminal.io.sentry.ITransaction
import com.stripe.stripeterminal.io.sentry.Scope
import com.zoho.invoice.model.list.transaction.InvoiceList

public class InvoiceTransactionMenuListener(
  public val context: Any,
  public val subject: Any?,
) : Scope.IWithTransaction, PopupMenu.OnMenuItemClickListener {
  /**
   * The parameter shadows the property, so the property is reached through the qualified this.
   */
  public override fun accept(context: ITransaction) {
    ActivityLifecycleIntegration.b(this@InvoiceTransactionMenuListener.context as ITransaction,
      subject as Scope, context)
  }

  /**
   * Passes the clicked menu id and the invoice id, which is null when subject is null.
   */
  public override fun onMenuItemClick(item: MenuItem): Boolean {
    @Suppress("UNCHECKED_CAST")
    val onViewClick = context as (Int, String?) -> Any?
    onViewClick.invoke(item.itemId, (subject as InvoiceList?)?.invoice_id)
    return true
  }
}
