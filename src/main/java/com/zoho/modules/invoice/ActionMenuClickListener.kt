/*
 * Opens a popup menu of the secondary actions anchored to the clicked view. Each item's id and
 * order are its list index, which MenuItemClickListener uses to find the picked action again, so
 * both must share the same list.
 */
package com.zoho.modules.invoice

import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import bulk.approval.model.MoreActionsProps

class ActionMenuClickListener(private val owner: InvoiceModuleStability,
                              private val context: AppCompatActivity,
                              private val secondaryActions: ArrayList<MoreActionsProps>) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val menu = androidx.appcompat.widget.PopupMenu(context, view)
        (menu.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        // Icons appear only because of the MenuBuilder call above; actions whose icon is null get
        // a text-only item.
        secondaryActions.forEachIndexed { index, action ->
            val item = menu.menu.add(Menu.NONE, index, index, action.label)
            action.icon?.let {
                item.setIcon(it)
            }
        }
        menu.setOnMenuItemClickListener(MenuItemClickListener(secondaryActions, owner))
        menu.show()
    }
}
