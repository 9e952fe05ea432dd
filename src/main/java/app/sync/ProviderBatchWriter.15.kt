package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.timeTracking.Timesheet
import java.util.ArrayList

object ProviderBatchWriter : EntityDataSaver {

    // Each inserted row gets a running "offset_value", starting at the given offset.
    fun insertTimesheets(
        timesheets: ArrayList<Timesheet>,
        resolver: ContentResolver,
        companyID: String?,
        packageUri: Uri,
        offset: Int,
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        // Copied so the caller's offset is left as passed while this counts up once per timesheet.
        var mOffset = offset
        for (timesheet in timesheets) {
            val values = ContentValues().apply {
                // Every row carries the same companyID, which may be null.
                put("companyID", companyID)
                put("time_entry_id", timesheet.timeEntryID)
                put("project_name", timesheet.projectName)
                put("task_id", timesheet.taskID)
                put("task_name", timesheet.taskName)
                put("user_id", timesheet.userID)
                put("user_name", timesheet.userName)
                put("log_date_formatted", timesheet.logDate_value)
                put("log_time", timesheet.logTime)
                put("is_paused", timesheet.isPause)
                put("timer_started_at", timesheet.timerStartedAt)
                put("is_current_user", timesheet.isCurrentUser)
                put("project_id", timesheet.projectID)
                put("log_date", timesheet.logDate)
                put("notes", timesheet.notes)
                put("end_time", timesheet.endTime)
                put("begin_time", timesheet.beginTime)
                put("is_billable", timesheet.isBillable)
                put("billed_status_formatted", timesheet.billedStatusFormatted)
                put("billed_status_unformatted", timesheet.billedStatusUnformatted)
                put("customer_name", timesheet.customerName)
                put("can_start_timer", timesheet.canStartTimer)
            }
            // Offset is set after withValues so a value of the same key already in values is
            // replaced by the running count; with offset 5 and three timesheets the rows get 5, 6
            // and 7.
            ops.add(ContentProviderOperation.newInsert(packageUri).withValues(values).withValue("offset_value", mOffset).build())
            mOffset++
        }
        // All inserts go to the provider in one batch after the loop, so nothing is written while
        // rows are being built; an empty list still makes the call with no operations.
        applyBatch(resolver, ops)
    }

}
