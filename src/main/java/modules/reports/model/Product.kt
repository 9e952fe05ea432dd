/*
 * Minimal product identity, built either by Gson from JSON or from a database cursor row.
 */
package modules.reports.model

import android.annotation.SuppressLint
import android.database.Cursor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Product : Serializable {

	@SerializedName("product_id")
	var product_id : String? = null

	/**
	 * Expose only matters if the Gson instance excludes unannotated fields, in which case
	 * product_id would be skipped.
	 */
	@Expose
	@SerializedName(value = "name", alternate = ["product_name"])
	var name: String? = null

	/**
	 * Both columns must exist in the cursor; a missing one makes getColumnIndex return -1, which
	 * the Range suppression lets through.
	 */
	@SuppressLint("Range")
	constructor(cursor: Cursor) {
		product_id = cursor.getString(cursor.getColumnIndex("product_id"))
		name = cursor.getString(cursor.getColumnIndex("product_name"))
	}

	constructor()
}
