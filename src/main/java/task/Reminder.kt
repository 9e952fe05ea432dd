package task

import com.google.gson.annotations.SerializedName

/**
 * The reminder of a task as the detail response holds it: when it goes off (formatted for display)
 * and how the user is alerted.
 */
data class Reminder(
	@field:SerializedName("due_date")
	val dueDate: String? = null,

	@field:SerializedName("priority")
	val priority: String? = null
)
