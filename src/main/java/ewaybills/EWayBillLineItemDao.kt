package ewaybills

import androidx.room.Dao

/** Room access to e-way bill line items (EWayBillLineItemTable) in CommonRoomDatabase; no query of it is in use yet. */
@Dao
interface EWayBillLineItemDao
