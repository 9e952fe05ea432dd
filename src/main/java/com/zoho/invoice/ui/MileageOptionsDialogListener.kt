/*
 * Dialog click listener chosen by type: 0 asks MileageOptionsActivity to handle back navigation;
 * otherwise the fragment's transaction is marked not draft and either a warning is shown first or
 * it is saved with next action open.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import app.listeners2.CreateTransactionFragment
import app.listeners2.OpenNextActionListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class MileageOptionsDialogListener(val _this: Any, val type: Int) : DialogInterface.OnClickListener
{
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		when (type)
		{
			0 ->
			{
				_this as MileageOptionsActivity
				_this.handleBackNavigation()
			}

			else ->
			{
				_this as CreateTransactionFragment
				// draft is cleared before either branch, so it stays false even if the warning is
				// then cancelled.
				_this.presenter.details?.draft = false
				// When the second editable flag is set, an OK and Cancel alert naming the module
				// is shown and OpenNextActionListener handles OK; otherwise nextAction is set and
				// the save runs at once.
				if (_this.editableFlags.second)
				{
					DialogUtils.showAlertDialogWithResIds(_this.mActivity, "", _this.getString(R.string.zb_credit_note_automatically_open_warning, _this.presenter.details?.getModuleName(_this.mActivity)), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, OpenNextActionListener(_this), null)
				}
				else
				{
					_this.presenter.details?.nextAction = "open"
					_this.saveTransaction()
				}
			}
		}

	}
}
