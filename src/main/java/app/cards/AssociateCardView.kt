package app.cards

/**
 * The associate-card screen as its presenter sees it. updateState codes: 2 loading, 3 loaded, 1 the
 * edit page (AssociateCardsEditpageResponse), 4 the card associated (message).
 */
interface AssociateCardView {
    fun updateState(state: Int?, data: Any?)

    fun showError(errorCode: Int, errorMessage: String)
}
