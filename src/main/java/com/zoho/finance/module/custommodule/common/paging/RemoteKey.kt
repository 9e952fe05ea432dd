package com.zoho.finance.module.custommodule.common.paging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The paging position of one list of custom module records (repoId): the pages before and after
 * the loaded ones, null at either end, and the module the list belongs to.
 */
@Entity(tableName = "remote_keys")
data class RemoteKey(
    @PrimaryKey val repoId: String,
    val prevKey: Int?,
    val nextKey: Int?,
    @ColumnInfo(name = "moduleConstant") val constant: String,
)
