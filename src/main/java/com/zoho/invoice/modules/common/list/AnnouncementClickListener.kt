/*
 * Handles taps on two kinds of rows, chosen by kind: kind 0 sends an announcement to the row's
 * tertiary adapter as a more-action, and any other kind runs a storages callback and logs an
 * analytics event.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.announcements.AnnouncementDetails
import java.io.Serializable

class AnnouncementClickListener(val owner: Any, val payload: Serializable, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = owner as ListItemViewHolder
                val model= payload as AnnouncementDetails
                // Nothing happens when the holder has no tertiary adapter.
                holder.tertiaryListAdapter?.moreActionClicked("announcements",model, 2, null)
            }
            else -> {
                val callback = owner as (String, View) -> Unit
                val params = payload as HashMap<String, Any>
                callback("storages", v!!)
                AnalyticsTracker.trackEventWithData("view_tracking_details", "storages", params)
            }
        }
    }
}
