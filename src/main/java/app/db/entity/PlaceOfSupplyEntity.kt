package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * country_code alone is the primary key, so the same country code cannot be stored for two
 * organizations even though the index pairs it with organizationID.
 */
@Entity(
    tableName = "place_of_supply",
    indices = [Index(value = ["organizationID", "country_code"], unique = true)]
)
data class PlaceOfSupplyEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey @ColumnInfo(name = "country_code") val countryCode: String,
    @ColumnInfo(name = "country") val country: String?
)
