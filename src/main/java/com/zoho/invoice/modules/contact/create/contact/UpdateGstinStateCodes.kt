/*
 * The caller's JSONObject is filled with a fixed prefix table, overwriting any entries under the
 * same keys. The lookup and the setPlaceOfSupply call then run on the main dispatcher.
 */
package com.zoho.invoice.modules.contact.create.contact

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Maps the two-digit GSTIN prefix to its state code and applies it as the place of supply.
internal suspend fun CreateContactFragment.updateGstinStateCodes(gstinPrefixAndStateCode: JSONObject, gstinNo: String) {
    gstinPrefixAndStateCode.put("35", "AN").put("37", "AD").put("12", "AR").put("18", "AS").put("10", "BR").put("04", "CH").put("22", "CG").put("26", "DN").put("25", "DD").put("07", "DL")
        .put("30", "GA").put("24", "GJ").put("06", "HR").put("02", "HP").put("01", "JK").put("20", "JH").put("29", "KA").put("32", "KL").put("31", "LD").put("38", "LA").put("23", "MP")
        .put("27", "MH").put("14", "MN").put("17", "ML").put("15", "MZ").put("13", "NL").put("21", "OD").put("34", "PY").put("03", "PB").put("08", "RJ").put("11", "SK").put("33", "TN")
        .put("36", "TS").put("16", "TR").put("09", "UP").put("05", "UK").put("19", "WB").put("97", "OT")
    withContext(Dispatchers.Main) {
        // Throws StringIndexOutOfBoundsException when gstinNo has fewer than two characters; for a
        // number starting "29" the prefix "29" is found as "KA".
        val prefix = gstinNo.substring(0, 2)
        // An unknown prefix leaves the place of supply as it was.
        if (gstinPrefixAndStateCode.has(prefix)) {
            setPlaceOfSupply(gstinPrefixAndStateCode.get(prefix).toString())
        }
    }
}
