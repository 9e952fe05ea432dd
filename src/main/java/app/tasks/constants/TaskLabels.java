/*
 * Maps string resource ids for task status, priority and sort options to lowercase values, for
 * example the yet-to-start label to "open" and the assigned-to sort label to "owner_name". All
 * three maps are filled once in the static initializer. Being LinkedHashMaps, they iterate in
 * insertion order: status from yet to start to completed, priority from very low to very high, and
 * sort by title, assignee, due date, contact, then completion percentage.
 */
package app.tasks.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.zsm.R;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class TaskLabels {
    @NotNull
    public static final LinkedHashMap<Integer, String> sortLabels;
    @NotNull
    public static final LinkedHashMap<Integer, String> priorityLabels;
    @NotNull
    public static final LinkedHashMap<Integer, String> statusLabels;

    static {
        // If two resource ids were equal, the later put would replace the earlier value but keep
        // the entry's first position in the order.
        LinkedHashMap<Integer, String> statusMap = new LinkedHashMap<>();
        statusLabels = statusMap;
        statusMap.put(Integer.valueOf(R.string.tasks_yet_to_start), "open");
        statusMap.put(Integer.valueOf(R.string.tasks_in_progress), "ongoing");
        statusMap.put(Integer.valueOf(R.string.tasks_completed), "completed");
        LinkedHashMap<Integer, String> priorityMap = new LinkedHashMap<>();
        priorityLabels = priorityMap;
        priorityMap.put(Integer.valueOf(R.string.tasks_priority_very_low), "lowest");
        priorityMap.put(Integer.valueOf(R.string.tasks_priority_low), "low");
        priorityMap.put(Integer.valueOf(R.string.tasks_priority_normal), "normal");
        priorityMap.put(Integer.valueOf(R.string.tasks_priority_high), "high");
        priorityMap.put(Integer.valueOf(R.string.tasks_priority_very_high), "highest");
        LinkedHashMap<Integer, String> sortMap = new LinkedHashMap<>();
        sortLabels = sortMap;
        sortMap.put(Integer.valueOf(R.string.tasks_sort_title), "title");
        sortMap.put(Integer.valueOf(R.string.tasks_sort_assigned_to), "owner_name");
        sortMap.put(Integer.valueOf(R.string.tasks_sort_due_date), "due_date");
        sortMap.put(Integer.valueOf(R.string.tasks_sort_contact), "contact_name");
        sortMap.put(Integer.valueOf(R.string.tasks_sort_percentage), "completion_percentage");
    }
}
