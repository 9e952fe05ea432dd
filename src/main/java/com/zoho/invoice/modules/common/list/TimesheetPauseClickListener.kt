/*
 * Requests a timer action whose code depends on the pause state, then replaces the start and
 * pause/stop buttons with a loading spinner.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.invoice.model.timeTracking.Timesheet

class TimesheetPauseClickListener(private val viewHolder: ListItemViewHolder, private val module: String, private val timesheet: Timesheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The code is 2 when timesheet.isPause is true and 3 otherwise; a null adapter skips the
        // call, but the spinner still appears.
        viewHolder.tertiaryListAdapter?.moreActionClicked(module, timesheet, (if (timesheet.isPause) 2 else 3), null)
        viewHolder.timerStart?.visibility = View.GONE
        viewHolder.timerPauseStop?.visibility = View.GONE
        viewHolder.timerLoadingSpinner?.visibility = View.VISIBLE
    }
}
