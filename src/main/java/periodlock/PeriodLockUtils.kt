package periodlock

import android.content.SharedPreferences
import com.zoho.invoice.util.InvoiceDateUtil
import database.DatabaseAccessor

/** The organisation's transaction lock: transactions dated on or before the lock date are locked. */
object PeriodLockUtils {

    /**
     * Whether [transactionDate] (yyyy-MM-dd) falls in the locked period, up to the "transaction_lock_date"
     * preference. No lock date or no date: not locked.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isPeriodLocked(sharedPreferences: SharedPreferences, dataBaseAccessor: DatabaseAccessor?, transactionDate: String): Boolean {
        val lockDate = sharedPreferences.getString("transaction_lock_date", null)
        if (lockDate.isNullOrBlank() || transactionDate.isBlank()) return false
        return transactionDate == lockDate || !InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", transactionDate, lockDate)
    }
}
