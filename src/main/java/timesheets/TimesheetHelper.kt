package timesheets

import com.zoho.invoice.clientapi.common.HandlerException
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.model.timeTracking.Timesheet

/**
 * The service's helper for the time entries: create, update and stop the running timer. The
 * entry goes as JSONString and a new task, when one is given, as the field "task"; the answer
 * carries the saved entry.
 */
class TimesheetHelper : ApiRequestHelper() {
    companion object {
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class)
        fun createTimesheet(timesheetJson: String?, taskJson: String?): Timesheet =
            send(buildEndpoint("projects/timeentries", "", "&formatneeded=true"), "post", timesheetJson, taskJson)

        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class)
        fun updateTimesheet(timesheetJson: String?, taskJson: String?, timeEntryId: String?): Timesheet =
            send(buildEndpoint("projects/timeentries/", timeEntryId, "&formatneeded=true"), "put", timesheetJson, taskJson)

        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class)
        fun stopTimer(timesheetJson: String?, taskJson: String?): Timesheet =
            send(buildEndpoint("projects/timeentries/timer/stop", "", "&formatneeded=true"), "post", timesheetJson, taskJson)

        private fun send(url: String, method: String, timesheetJson: String?, taskJson: String?): Timesheet {
            val json = executeRequest(url, timesheetJson, if (taskJson.isNullOrEmpty()) "" else "task", taskJson, null, method, "")
            val response = parseJson(json, TimerStatus::class.java) as TimerStatus
            checkError(response.getCode(), response.getMessage(), response.getError_array())
            return response.getTime_entry()
        }
    }
}
