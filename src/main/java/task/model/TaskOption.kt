/*
 * Holds an optional name and display name, both null by default.
 */
package task.model

data class TaskOption(
    val name: String? = null,
    val displayName: String? = null
)
