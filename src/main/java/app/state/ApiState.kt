/*
 * Either no API error, or an error with its code and message.
 */
package app.state

sealed interface ApiState {
    data object None : ApiState
    data class Error(val code: Int, val message: String) : ApiState
}
