/*
 * Gson request body that carries a task's completion percentage as a whole number under
 * "completion_percentage".
 */
package task

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaskCompletionPercentageRequest(

	@field:Expose
	@field:SerializedName("completion_percentage")
	val completionPercentage: Int
)
