package parser

import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.model.projects.ProjectDetails
import org.json.JSONObject

/** Reads a project (with its tasks and users when the answer has them). */
class ProjectDetailsResponseParser : ResponseParser {
    override fun parse(response: JSONObject?): ResponseHolder = ResponseHolder().readStatus(response).apply {
        project = response.readObject<ProjectDetails>("project")
    }
}
