/*
 * Dialog button listener that dismisses the AlertDialog it was built with, which need not be the
 * dialog passed to onClick.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogDismissListener : DialogInterface.OnClickListener
{
	val alertDialog : AlertDialog

	constructor(alertDialog : AlertDialog)
	{
		this.alertDialog = alertDialog
	}

	override fun onClick(dialog: DialogInterface?, which: Int)
	{
		alertDialog.dismiss()
	}
}
