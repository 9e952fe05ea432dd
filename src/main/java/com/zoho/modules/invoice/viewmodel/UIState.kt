/*
 * Holds a module, file name, action, entity key, selected IDs and extra values, each defaulting to
 * empty.
 */
package com.zoho.modules.invoice.viewmodel

data class UIState(
    val module: String = "",
    val fileName: String = "",
    val action: String = "",
    val entityIdKey: String = "",
    val selectedIDs: ArrayList<String> = ArrayList(),
    val additionalInfo: HashMap<String, Any> = HashMap(),
)
