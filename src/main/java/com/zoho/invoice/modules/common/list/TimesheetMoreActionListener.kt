/*
 * Sends action code 4 for the timesheet to the holder's tertiary adapter, then swaps the timer
 * buttons for a loading spinner; the swap happens even when the adapter is null.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.timeTracking.Timesheet

class TimesheetMoreActionListener(private val viewHolder: ListItemViewHolder, private val module: String, private val timesheet: Timesheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.tertiaryListAdapter?.moreActionClicked(module, timesheet, 4, null)
        viewHolder.timerStart?.visibility = View.GONE
        viewHolder.timerPauseStop?.visibility = View.GONE
        viewHolder.timerLoadingSpinner?.visibility = View.VISIBLE
    }
}
