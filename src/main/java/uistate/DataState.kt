package uistate

/** Data a screen shows once it has loaded: nothing yet ([Idle]), or the loaded [data]. */
sealed class DataState<out T> {
    open val data: T? get() = null

    object Idle : DataState<Nothing>()

    data class Success<T>(override val data: T) : DataState<T>()
}
