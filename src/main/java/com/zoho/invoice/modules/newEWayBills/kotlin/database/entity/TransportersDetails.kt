/*
 * Room row for one transporter. The unique index on transporterID plus organizationID keeps one
 * cached row per transporter in each organization. By SQLite rules, rows with a null transporterID
 * are not held unique by it.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/** A transporter of the organization's e-way bills, cached in the Transporters table. */
@Entity(
    tableName = "Transporters",
    indices = [Index(value = ["transporterID", "organizationID"], unique = true)]
)
/**
 * id is Room's own auto key, where 0 lets an insert assign one. The remaining fields are nullable,
 * so a half-filled transporter can be held while editing.
 */
data class TransportersDetails(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var transporterID: String? = null,
    var transporterName: String? = null,
    var transporterRegistrationID: String? = null,
    var organizationID: String? = null,
) : Serializable
