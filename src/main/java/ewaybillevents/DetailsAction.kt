package ewaybillevents

/** A change of the e-way bill's details that the view model's handleDetailsEvent applies. */
sealed class DetailsAction {
    /** The transporter's document date: [date] as the request sends it (yyyy-MM-dd), [dateFormatted] as shown. */
    data class DateSelected(val date: String, val dateFormatted: String) : DetailsAction()
}
