package contact

/** A contact picked as the task list's contact filter. */
data class Contact2(val contactId: String, val contactName: String)
