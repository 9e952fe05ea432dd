/*
 * Maps one employee to a row of Room's employee table, keyed by employee_id, with a unique index
 * on organization and employee id; the formatted name may be null.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "employee", indices = arrayOf(Index(value = arrayOf("organizationID", "employee_id"), unique = true)))
data class EmployeeEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "employee_id") val employeeId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "name_formatted") val nameFormatted: String?
)
