package ewaybills

import androidx.room.Dao
import androidx.room.Query
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails

/** Room access to transporters (Transporters) in CommonRoomDatabase. */
@Dao
interface TransporterDao {

    /** The cached transporters whose name or registration id holds [searchText], by name. */
    @Query("SELECT * FROM Transporters WHERE transporterName LIKE '%' || :searchText || '%' OR transporterRegistrationID LIKE '%' || :searchText || '%' ORDER BY transporterName")
    fun getFilteredTransporters(searchText: String): List<TransportersDetails>
}
