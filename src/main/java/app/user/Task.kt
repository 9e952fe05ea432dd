/*
 * Defines the TASK_LIST Room row, which Gson also fills from the snake_case JSON names given by
 * each SerializedName. Every field has a default, so the class can be built with no arguments, and
 * all fields except organizationId and taskId are nullable.
 */
package app.user

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * taskId alone is the primary key, so the unique index on organizationId plus taskId never rejects
 * a row the key would allow. The same taskId therefore cannot appear under two organizations.
 */
@Entity(tableName = "TASK_LIST",
indices = [Index(value = ["organizationId", "taskId"], unique = true)])
/**
 * organizationId is the only var, so it can be changed after construction.
 */
data class TaskList(
	@SerializedName("organization_id") var organizationId: String = "",
	@PrimaryKey @SerializedName("task_id") val taskId: String = "",
	@SerializedName("owner_id") val ownerId: String? = null,
	@SerializedName("owner_name") val ownerName: String? = null,
	@SerializedName("contact_id") val contactId: String? = null,
	@SerializedName("completion_percentage") val completionPercentage: Double? = null,
	@SerializedName("contact_name") val contactName: String? = null,
	@SerializedName("title") val title: String? = null,
	@SerializedName("created_time") val createdTime: String? = null,
	@SerializedName("created_time_formatted") val createdTimeFormatted: String? = null,
	@SerializedName("due_date") val dueDate: String? = null,
	@SerializedName("due_date_formatted") val dueDateFormatted: String? = null,
	@SerializedName("is_accountant_task") val isAccountantTask: Boolean? = null,
	@SerializedName("is_overdue") val isOverdue: Boolean? = null,
	@SerializedName("parent_status") val parentStatus: String? = null,
	@SerializedName("parent_status_formatted") val parentStatusFormatted: String? = null,
	@SerializedName("priority") val priority: String? = null,
	@SerializedName("priority_formatted") val priorityFormatted: String? = null,
	@SerializedName("status") val status: String? = null,
	@SerializedName("status_formatted") val statusFormatted: String? = null,
	@SerializedName("color_code") val colorCode: String? = null
)
