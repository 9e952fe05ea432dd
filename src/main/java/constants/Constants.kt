package constants

/**
 * Values the screens share. Labels the organisation profile offers for its company ID and tax ID fields (the label chosen is
 * saved with the organisation); each list is followed on screen by the localized generic label
 * (Company ID: or Tax ID:).
 */
object Constants {
    val COMPANY_ID_LABELS = listOf("Registration No:", "Business No:")
    val COMPANY_ID_LABELS_SAUDI_ARABIA = listOf("CR Number:")
    val TAX_ID_LABELS = listOf("VAT No:")
    val TAX_ID_LABELS_US = listOf("EIN:", "TIN:")

    /** The e-way bill action that cancels bills (the list then asks which ones). */
    const val CANCEL = "cancel_e_way_bill"

    /** The related module of a list result that comes from client scripts. */
    const val CLIENT_SCRIPTS = "client_scripts"
}
