/*
 * Lets a paid-through account read from the response act as a spinner entry, with its id and name.
 */
package expenseresult

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import spinner.SpinnerItem

/** An account an expense can be paid through. */
data class LinkedItemResult(
    @SerializedName("account_id")
    val accountId: String = "",
    @SerializedName("account_name")
    val accountName: String? = null,
) : Serializable, SpinnerItem {
    override fun id(): String = accountId

    /**
     * A missing account name shows as empty text rather than null.
     */
    override fun name(): String = accountName.orEmpty()
}
