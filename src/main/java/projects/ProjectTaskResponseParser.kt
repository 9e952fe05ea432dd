/*
 * Builds a response holder from a task save answer: it reads the status first, then the saved
 * task.
 */
package projects

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.projects.ProjectTask
import org.json.JSONObject
import parser.ResponseParser
import parser.readObject
import parser.readStatus

/** Reads the task a save answers. */
class ProjectTaskResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        // A missing "task" object is left to readObject to handle.
        projectTask = response.readObject<ProjectTask>("task")
    }
}
