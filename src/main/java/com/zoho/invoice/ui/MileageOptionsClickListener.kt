/*
 * Dialog click listener chosen by type: 0 opens ExpensePreferencesActivity from
 * MileageOptionsActivity, any other value sends the transaction of a CreateTransactionFragment.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import app.listeners2.CreateTransactionFragment
import com.zoho.zsm.R

class MileageOptionsClickListener(val _this: Any, val type: Int) : DialogInterface.OnClickListener
{
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		when (type)
		{
			0 ->
			{
				_this as MileageOptionsActivity
				val optionsIntent = Intent(_this, ExpensePreferencesActivity::class.java)
				// The extra, keyed by a string resource, is set to true to mark that the
				// preferences screen was opened from mileage options.
				optionsIntent.putExtra(_this.getString(R.string.static_isFromMileageOptions), true)
				_this.startActivity(optionsIntent)
			}

			else ->
			{
				_this as CreateTransactionFragment
				_this.sendTransaction()
			}
		}

	}
}
