package entitiesstate

/** The invalid-records banner of a list: whether the records are being counted and how many there are. */
data class InvalidEntitiesUiState(
    val loadState: InvalidEntitiesLoadState = InvalidEntitiesLoadState.Idle,
    val count: Int = 0,
)

/** Where the count of invalid records stands. */
sealed class InvalidEntitiesLoadState {
    data object Idle : InvalidEntitiesLoadState()
    data object Loading : InvalidEntitiesLoadState()
    data object Loaded : InvalidEntitiesLoadState()
    data class Error(val message: String?) : InvalidEntitiesLoadState()

    fun isLoading(): Boolean = this is Loading
}
