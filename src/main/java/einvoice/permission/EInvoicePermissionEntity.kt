package einvoice.permission

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room Entity for storing E-Invoice permissions
 *
 * @param orgId Unique organization identifier (primary key)
 * @param einvoicePush Permission for pushing invoices
 * @param einvoiceCancel Permission for cancelling invoices
 */
@Entity(tableName = "e_invoice_permission")
data class EInvoicePermissionEntity(
    @PrimaryKey
    val orgId: String,
    val einvoicePush: Boolean,
    val einvoiceCancel: Boolean
)
