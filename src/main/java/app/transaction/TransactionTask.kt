/*
 * Defines the Room table row for a task as received in JSON, with Gson mapping the snake_case keys
 * onto the camel-case properties through SerializedName. Every parameter has a default, so Kotlin
 * generates a no-argument constructor and keys missing from the JSON keep those defaults. The
 * three key columns are non-null strings, while every descriptive field is nullable.
 */
package app.transaction

import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName

/**
 * One row per task within a given entityType and entityId (the primary key, as the unique index),
 * so the same taskId can be listed under several entities.
 */
@Entity(
    primaryKeys = ["entityType", "entityId", "taskId"],
    indices = [Index(value = ["entityType", "entityId", "taskId"], unique = true)],
    tableName = "TRANSACTION_TASK_LIST"
)
/**
 * Because entityType and entityId carry no serialized name, Gson fills them only from keys spelled
 * exactly that way; otherwise they stay empty unless set through the constructor or copy, and all
 * such rows with the same taskId share one primary key.
 */
data class TransactionTask(
    @SerializedName("task_id")val taskId: String = "",
    val entityType: String = "",
    val entityId: String = "",
    @SerializedName("organization_id")val organizationId: String = "",
    @SerializedName("owner_id")val ownerId: String? = null,
    @SerializedName("owner_name")val ownerName: String? = null,
    @SerializedName("contact_id")val contactId: String? = null,
    @SerializedName("completion_percentage")val completionPercentage: Double? = null,
    @SerializedName("contact_name")val contactName: String? = null,
    @SerializedName("title")val title: String? = null,
    @SerializedName("created_time")val createdTime: String? = null,
    @SerializedName("created_time_formatted")val createdTimeFormatted: String? = null,
    @SerializedName("due_date")val dueDate: String? = null,
    @SerializedName("due_date_formatted")val dueDateFormatted: String? = null,
    @SerializedName("is_accountant_task")val isAccountantTask: Boolean? = null,
    @SerializedName("is_overdue")val isOverdue: Boolean? = null,
    @SerializedName("parent_status")val parentStatus: String? = null,
    @SerializedName("parent_status_formatted")val parentStatusFormatted: String? = null,
    @SerializedName("priority")val priority: String? = null,
    @SerializedName("priority_formatted")val priorityFormatted: String? = null,
    @SerializedName("status")val status: String? = null,
    @SerializedName("status_formatted")val statusFormatted: String? = null,
    @SerializedName("color_code")val colorCode: String? = null,
)
