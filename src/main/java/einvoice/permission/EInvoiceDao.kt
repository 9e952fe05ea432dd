package einvoice.permission

import androidx.room.Dao
import androidx.room.Query

/** Reads the stored e-invoice permissions (see [EInvoicePermissionEntity]). */
@Dao
interface EInvoiceDao {

    /** The permissions of the organization, or null when none are stored. */
    @Query("SELECT * FROM e_invoice_permission WHERE orgId = ?")
    suspend fun getPermission(orgId: String): EInvoicePermissionEntity?
}
