package preferencemodel

import androidx.compose.ui.text.input.TextFieldValue
import placeholdermodel.PlaceholderGroup

/** General contact preferences as the screen edits them; null values are not loaded yet. */
data class ContactPreferenceData(
    val customerType: String? = null,
    val allowDuplicates: Boolean? = null,
    val enableCreditLimit: Boolean? = null,
    val creditLimitExceeded: Boolean? = null,
    val salesOrderLimit: Boolean? = null,
    val billingAddress: TextFieldValue = TextFieldValue(),
    val shippingAddress: TextFieldValue = TextFieldValue(),
    val addressPlaceholders: List<PlaceholderGroup>? = null
)
