/*
 * Item id 0 saves the organization profile and consumes the click; any other id returns false, so
 * the click is left for other handlers.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

class ToolbarMenuClickListener(
    val fragment: OrganizationProfileFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == 0) {
            fragment.saveProfile()
            return true
        }
        return false
    }
}
