/*
 * Describes one plan card: plan id, an Int title, a description, a price with its formatted text,
 * colours, position, currency code and feature icons as Int-String pairs. Every field is optional
 * and defaults to null, so a card can be built from any subset of them.
 */
package subscription.ui

data class PlanDetailsUiState(
    val planId: String? = null,
    val title: Int? = null,
    val description: String? = null,
    val price: Float? = null,
    val priceFormatted: String? = null,
    val backgroundColor: Int? = null,
    val textColor: Int? = null,
    val index: Int? = null,
    val currencyCode: String? = null,
    val featureIcons: ArrayList<Pair<Int, String>>? = null,
    /** The plan the list marks as recommended (its card is drawn apart from the others). */
    val isRecommended: Boolean? = null
) {
    /**
     * Prints every field except isRecommended.
     */
    override fun toString(): String {
        return "PlanDetailsUIState(" +
            "planId=$planId, " +
            "title=$title, " +
            "description=$description, " +
            "price=$price, " +
            "priceFormatted=$priceFormatted, " +
            "backgroundColor=$backgroundColor, " +
            "textColor=$textColor, " +
            "index=$index, " +
            "currencyCode=$currencyCode, " +
            "featureIcons=$featureIcons)"
    }
}
