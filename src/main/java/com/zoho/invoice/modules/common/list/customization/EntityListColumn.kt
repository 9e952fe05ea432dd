/*
 * Holds one list column that Gson maps and Java can serialize.
 */
package com.zoho.invoice.modules.common.list.customization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Position stays mutable so loading can restore each saved position.
 */
data class EntityListColumn(
    @SerializedName("value") val value: String,
    @SerializedName("key") val key: String? = null,
    val module: String? = null,
    var position: String? = null
) : Serializable
