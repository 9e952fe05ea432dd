/*
 * Either Loading, which fits any T through covariance, or Success wrapping UI data.
 */
package app.state

sealed interface DataState<out T> {
    data class Success<out T>(val uiData: T) : DataState<T>
    data object Loading : DataState<Nothing>
}
