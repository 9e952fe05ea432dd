package app.location

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table for stored locations; -1 in altitude, zoneId and sortOrder is the default until a
 * value is set.
 */
@Entity(tableName = "zf_location_table")
class LocationEntity {

    @PrimaryKey(autoGenerate = true)
    var locationId = 0
    var latitude = 0.0
    var longitude = 0.0
    var timestamp: Long = 0
    var placeName: String? = null
    var accuracy = 0f
    var synced = false
    var photoPath: String? = null
    var altitude = -1f
    var zoneId = -1
    var country = ""
    var region = ""
    var city = ""
    var postalCode = ""
    var sortOrder = -1
    var title = ""
    var note = ""
}
