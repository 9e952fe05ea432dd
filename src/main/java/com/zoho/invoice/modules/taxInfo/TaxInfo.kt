package com.zoho.invoice.modules.taxInfo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** One tax registration of a contact (tax_info in CommonRoomDatabase), as the contact's tax info list answer gives it. */
@Entity(tableName = "tax_info")
data class TaxInfo(
    @PrimaryKey
    @ColumnInfo(name = "tax_info_id")
    @SerializedName("tax_info_id")
    val taxInfoId: String,
    @ColumnInfo(name = "tax_registration_no")
    @SerializedName("tax_registration_no")
    val taxRegistrationNo: String?,
    @ColumnInfo(name = "trader_name")
    @SerializedName("trader_name")
    val traderName: String?,
    @ColumnInfo(name = "legal_name")
    @SerializedName("legal_name")
    val legalName: String?,
    @ColumnInfo(name = "is_primary")
    @SerializedName("is_primary")
    val isPrimary: Boolean
)
