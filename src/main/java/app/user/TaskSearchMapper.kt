package app.user

/**
 * Builds a TASK_SEARCH row from a TaskList with every field copied unchanged, so the same key rules
 * apply to both tables.
 */
fun TaskList.toTaskSearch(): TaskSearch {
	// Named arguments keep this copy correct even if the constructor parameters are reordered.
	return TaskSearch(
		organizationId = organizationId,
		taskId = taskId,
		ownerId = ownerId,
		ownerName = ownerName,
		contactId = contactId,
		completionPercentage = completionPercentage,
		contactName = contactName,
		title = title,
		createdTime = createdTime,
		createdTimeFormatted = createdTimeFormatted,
		dueDate = dueDate,
		dueDateFormatted = dueDateFormatted,
		isAccountantTask = isAccountantTask,
		isOverdue = isOverdue,
		parentStatus = parentStatus,
		parentStatusFormatted = parentStatusFormatted,
		priority = priority,
		priorityFormatted = priorityFormatted,
		status = status,
		statusFormatted = statusFormatted,
		colorCode = colorCode
	)
}
