/*
 * Holds one task's details as read from JSON by Gson, with every property nullable and defaulting
 * to null so absent keys stay null. The companion builds a new instance that differs from an
 * existing one only in completion percentage, leaving the original untouched. The documents list
 * is the only property read through a custom adapter, while owners and statuses are untyped lists.
 * Elsewhere the percentage is sent as an Int in TaskCompletionPercentageRequest, but here it is
 * held as a Double.
 */
package task

import com.finance.commentsandhistory.model.CommentDetails
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.detail.model.DocumentsDeserializer

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, so Gson can create an instance and then set only the keys it finds. Elements of
 * owners and statuses come back as Gson's generic objects, such as maps, strings or numbers, not
 * as typed models.
 */
data class TaskDetail(

	@field:SerializedName("task_id")
	val taskId: String? = null,

	@field:SerializedName("owner_id")
	val ownerId: String? = null,

	@field:SerializedName("owner_ids")
	val ownerIds: String? = null,

	@field:SerializedName("owner_name")
	val ownerName: String? = null,

	@field:SerializedName("owners")
	val owners: List<Any>? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("due_date")
	val dueDate: String? = null,

	@field:SerializedName("due_date_formatted")
	val dueDateFormatted: String? = null,

	@field:SerializedName("is_overdue")
	val isOverdue: Boolean? = null,

	@field:SerializedName("contact_type")
	val contactType: String? = null,

	@field:SerializedName("contact_id")
	val contactId: String? = null,

	@field:SerializedName("contact_name")
	val contactName: String? = null,

	@field:SerializedName("color_code")
	val colorCode: String? = null,

	@field:SerializedName("related_entity_id")
	val relatedEntityId: String? = null,

	@field:SerializedName("related_entity_type")
	val relatedEntityType: String? = null,

	@field:SerializedName("related_entity")
	val relatedEntity: String? = null,

	@field:SerializedName("related_entity_value")
	val relatedEntityValue: String? = null,

	@field:SerializedName("parent_status")
	val parentStatus: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("status_formatted")
	val statusFormatted: String? = null,

	@field:SerializedName("custom_status_id")
	val customStatusId: String? = null,

	@field:SerializedName("completion_percentage")
	val completionPercentage: Double? = null,

	@field:SerializedName("priority")
	val priority: String? = null,

	@field:SerializedName("priority_formatted")
	val priorityFormatted: String? = null,

	@field:SerializedName("reminder")
	val reminder: Reminder? = null,

	@field:SerializedName("task_description")
	val taskDescription: String? = null,

	@field:JsonAdapter(DocumentsDeserializer::class)
	@field:SerializedName("documents")
	val documents: List<AttachmentDetails>? = null,

	@field:SerializedName("statuses")
	val statuses: List<Any>? = null,

	@field:SerializedName("comments")
	val comments: List<CommentDetails>? = null
) {
	companion object {
		/**
		 * Passing null clears the percentage rather than keeping the old value. For example, a
		 * task holding 40.0 copied with 75.0 yields the same task holding 75.0.
		 */
		fun copyWithCompletionPercentage(
			taskDetail: TaskDetail,
			completionPercentage: Double?
		): TaskDetail {
			// Every field is listed by hand, so a property added to the constructor must also be
			// added here. Otherwise the copy silently falls back to that property's null default.
			// The lists and the reminder are passed as the same references, so the copy shares
			// them with the original.
			return TaskDetail(
				taskId = taskDetail.taskId,
				ownerId = taskDetail.ownerId,
				ownerIds = taskDetail.ownerIds,
				ownerName = taskDetail.ownerName,
				owners = taskDetail.owners,
				title = taskDetail.title,
				dueDate = taskDetail.dueDate,
				dueDateFormatted = taskDetail.dueDateFormatted,
				isOverdue = taskDetail.isOverdue,
				contactType = taskDetail.contactType,
				contactId = taskDetail.contactId,
				contactName = taskDetail.contactName,
				colorCode = taskDetail.colorCode,
				relatedEntityId = taskDetail.relatedEntityId,
				relatedEntityType = taskDetail.relatedEntityType,
				relatedEntity = taskDetail.relatedEntity,
				relatedEntityValue = taskDetail.relatedEntityValue,
				parentStatus = taskDetail.parentStatus,
				status = taskDetail.status,
				statusFormatted = taskDetail.statusFormatted,
				customStatusId = taskDetail.customStatusId,
				completionPercentage = completionPercentage,
				priority = taskDetail.priority,
				priorityFormatted = taskDetail.priorityFormatted,
				reminder = taskDetail.reminder,
				taskDescription = taskDetail.taskDescription,
				documents = taskDetail.documents,
				statuses = taskDetail.statuses,
				comments = taskDetail.comments
			)
		}
	}
}
