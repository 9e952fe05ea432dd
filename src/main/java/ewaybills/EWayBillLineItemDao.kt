package ewaybills

import androidx.room.Dao
import androidx.room.Query
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.EWayBillLineItem

/** Room access to e-way bill line items (EWayBillLineItemTable) in CommonRoomDatabase. */
@Dao
interface EWayBillLineItemDao {

    /** The cached line items of the organization [organizationId], in the order they were stored. */
    @Query("SELECT * FROM EWayBillLineItemTable WHERE organizationID = :organizationId ORDER BY id")
    fun getLineItems(organizationId: String): List<EWayBillLineItem>
}
