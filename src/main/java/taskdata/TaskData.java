package taskdata;

import java.io.Serializable;

/**
 * The task that the task form hands to TaskRepository, to save it (updateTask) and to list its
 * items with its attachments (getTaskItems).
 */
public class TaskData implements Serializable {
}
