/*
 * Contract for task data access in which every operation returns a nullable Flow: a task or its
 * attachments by id, a task update, the task types, and task items built from data plus
 * attachments.
 */
package com.zoho.finance.module.task.creation.repo;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import taskdata.TaskData;

public interface TaskRepository {
    @Nullable
    Flow getTask(@NotNull String taskId);

    @Nullable
    Flow updateTask(@NotNull String taskId, @NotNull TaskData task);

    @Nullable
    Flow getTaskAttachments(@NotNull String taskId);

    @Nullable
    Flow getTaskTypes();

    @Nullable
    Flow getTaskItems(@NotNull TaskData taskData, @NotNull List attachments);
}
