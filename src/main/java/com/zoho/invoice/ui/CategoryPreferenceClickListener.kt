/*
 * Handles a tap on the category preference by opening BaseListActivity with list arguments: this
 * company's categories sorted by name, plus a title and empty-state texts, launched through the
 * fragment's result launcher.
 */
package com.zoho.invoice.ui

import android.content.Intent
import androidx.preference.Preference
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

class CategoryPreferenceClickListener(private val fragment: ExpensePreferenceFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val intent = Intent(fragment.activity, BaseListActivity::class.java)
        intent.putExtra("entity", 6)
        intent.putExtra("fromdashboard", false)
        intent.putExtra("selection", "companyID=?")
        // The single placeholder in the selection is bound to the current company id, so the list
        // shows only that company's rows.
        intent.putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
        intent.putExtra("title", R.string.zb_common_category)
        intent.putExtra("orderby", "category_name ASC")
        intent.putExtra("emptytext", fragment.resources.getString(R.string.zohoinvoice_android_expense_category_empty))
        intent.putExtra("taptext", R.string.zohoinvoice_android_empty_newcategory)
        fragment.activityResultLauncher.launch(intent)
        return true
    }
}
