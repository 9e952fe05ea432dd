/*
 * Sends a user-row tap, with the clicked view, to the holder's secondary adapter as a "users"
 * action.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.email.User

class UserClickListener(private val viewHolder: ListItemViewHolder, private val user: User) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.secondaryListAdapter?.onListActionClicked("users", user, v)
    }

}
