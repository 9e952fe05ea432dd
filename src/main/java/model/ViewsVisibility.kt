package model

/** Which parts of the expense form are shown (all hidden until the form's state says otherwise). */
data class ViewsVisibility(
    val amountVisible: Boolean = false,
    val itemizeVisible: Boolean = false,
    val locationVisible: Boolean = false,
    val employeeVisible: Boolean = false,
    val paidThroughVisible: Boolean = false,
    val vendorVisible: Boolean = false,
    val itemizedCurrencyVisible: Boolean = false,
    val exchangeRateVisible: Boolean = false,
    val singleExpenseVisible: Boolean = false,
    val itemsSectionVisible: Boolean = false,
    val singleNotesVisible: Boolean = false,
    val singleTelriFenVisible: Boolean = false,
    val projectsVisible: Boolean = false,
    val billableVisible: Boolean = false,
    val markupVisible: Boolean = false,
)
