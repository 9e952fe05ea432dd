package com.stripe.stripeterminal.io.sentry.android.core

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.settings.misc.Credits

/**
 * The applied-credit row's delete menu (ItemCodeInfoOrCreditClickListener's popup): hands the details list
 * the menu id and the credit note id, which the details screen's case 72 reads. (The class also
 * carried a Sentry scope callback, run(Scope) over a shortened Sentry internal that the served
 * Sentry does not have and nothing in the app builds; that part is left out.)
 */
public class CreditsMenuItemClickListener(
  public val callback: Any,
  public val subject: Any?,
) : PopupMenu.OnMenuItemClickListener {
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
}
