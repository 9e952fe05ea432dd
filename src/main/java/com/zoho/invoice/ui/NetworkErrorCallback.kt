package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * The OK of the project form's error dialog. When the project to edit never loaded, the form has
 * nothing to show, so the screen closes; otherwise the dialog just closes and the form stays.
 */
class NetworkErrorCallback(private val errorCode: Int, private val activity: CreateProjectActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val presenter = activity.presenter
        if (presenter != null && !presenter.isAddMode && presenter.projectDetails == null) {
            activity.finish()
        }
    }
}
