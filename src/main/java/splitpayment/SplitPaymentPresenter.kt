package splitpayment

import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.payments.PaymentMode
import java.math.BigDecimal

/**
 * Holds a payment split into up to three parts (SplitPaymentFragment): the total to split, the
 * payment modes the sheet offers, the deposit accounts, and the parts entered.
 */
class SplitPaymentPresenter : BasePresenter<SplitPaymentView>() {
    var currencySymbol: String? = null
    var total: BigDecimal? = null
    var pricePrecision: Int? = null
    var selectedPaymentModes: ArrayList<PaymentMode>? = null

    /** True while the rows show their delete buttons. */
    var hasSplitRowToBeDeleted = false

    /** The parts entered, one a row, in row order. */
    @get:JvmName("paymentDetailsValue")
    var paymentDetails = ArrayList<BatchPaymentDetail>()

    var batchPaymentDetails: ArrayList<BatchPaymentDetail>
        get() = paymentDetails
        set(value) {
            paymentDetails = value
        }

    /** The rows' delete mode, under the name the remove action toggles it by. */
    var editMode: Boolean
        get() = hasSplitRowToBeDeleted
        set(value) {
            hasSplitRowToBeDeleted = value
        }

    /** The organisation's deposit accounts, read once from the local database. */
    @get:JvmName("accountsValue")
    val accounts: ArrayList<Account>? by lazy {
        @Suppress("UNCHECKED_CAST")
        mDataBaseAccessor.getList("deposit_accounts", orderBy = "_id") as? ArrayList<Account>
    }

    fun getPaymentDetails(): ArrayList<BatchPaymentDetail> = paymentDetails

    fun getPaymentModes(): ArrayList<PaymentMode>? = selectedPaymentModes

    fun getAccounts(): ArrayList<Account>? = accounts

    fun updateRows() {
        mView?.refreshPaymentRows()
    }
}
