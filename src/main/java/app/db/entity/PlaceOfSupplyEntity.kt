package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Keyed on organization and country code, so each organization keeps its own row for a country
 * code that another organization also has.
 */
@Entity(
    tableName = "place_of_supply",
    primaryKeys = ["organizationID", "country_code"],
    indices = [Index(value = ["organizationID", "country_code"], unique = true)]
)
data class PlaceOfSupplyEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @ColumnInfo(name = "country_code") val countryCode: String,
    @ColumnInfo(name = "country") val country: String?
)
