/*
 * Dialog click listener chosen by type: 0 opens a market details page from MileageOptionsActivity
 * through an ACTION_VIEW intent, and any other value saves the transaction of a
 * CreateTransactionFragment.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.listeners2.CreateTransactionFragment
import com.zoho.zsm.R

class GmsMarketOrCallbackClickListener(val _this: Any, val type: Int) : DialogInterface.OnClickListener
{
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		when (type)
		{
			0 ->
			{
				_this as MileageOptionsActivity
				val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
				// NEW_TASK with CLEAR_TOP launches the market screen in a task of its own, above
				// any copy already open.
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
				try
				{
					_this.startActivity(marketIntent)
				}
				catch (e: Exception)
				{
					// startActivity throws when no app handles the market URI; a short toast
					// reports this in place of a crash.
					Toast.makeText(_this, _this.getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
				}
			}

			else ->
			{
				_this as CreateTransactionFragment
				_this.saveTransaction()
			}
		}

	}
}
