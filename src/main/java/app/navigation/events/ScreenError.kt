/*
 * Defines the two error shapes a screen can hold, each pairing an API error with a creation
 * timestamp.
 */
package app.navigation.events

import androidx.compose.runtime.Stable
import api2.ApiResult

@Stable
sealed interface ScreenError {
    /**
     * The timestamp defaults to creation time, so two errors with the same ApiError are still
     * unequal as data classes when created at different milliseconds.
     */
    data class LocalError(
        val error: ApiResult.ApiError,
        val timestamp: Long = System.currentTimeMillis()
    ) : ScreenError
    data class RemoteError(
        val error: ApiResult.ApiError,
        val timestamp: Long = System.currentTimeMillis()
    ) : ScreenError
}
