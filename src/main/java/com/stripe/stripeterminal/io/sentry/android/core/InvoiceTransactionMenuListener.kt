package com.stripe.stripeterminal.io.sentry.android.core

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.list.transaction.InvoiceList

/**
 * The applied-invoice row's delete menu (paymentviewmodel.InvoiceClickListener's popup): hands the
 * details list the menu id and the invoice id, which the details screen's case 71 reads. (The class
 * also carried a Sentry transaction callback, accept() over a shortened Sentry internal that the
 * served Sentry does not have and nothing in the app builds; that part is left out.)
 */
public class InvoiceTransactionMenuListener(
  public val context: Any,
  public val subject: Any?,
) : PopupMenu.OnMenuItemClickListener {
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
