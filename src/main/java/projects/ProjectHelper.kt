package projects

import com.zoho.invoice.clientapi.core.ApiRequestHelper

/** The service's helper for the project requests (projects, tasks, users). */
class ProjectHelper : ApiRequestHelper()
