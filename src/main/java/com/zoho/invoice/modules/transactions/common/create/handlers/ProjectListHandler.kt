/*
 * Holds the project list and the presenter holder read by ProjectPreferenceClickListener. Spinner
 * positions map to this list offset by one.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.projects.Project
import app.listeners2.PresenterHolder

class ProjectListHandler(
    context: BaseActivity,
    val projectList: ArrayList<Project>
) {
    val context: Context = context

    var fragmentCallback: PresenterHolder? = null
}
