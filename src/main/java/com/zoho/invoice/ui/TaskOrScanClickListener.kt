/*
 * Click listener that routes by type: 0 passes the clicked view to TimerFragment.onTaskClick, 1
 * starts an EAN scan on an ItemCreateFragment, and any other value finishes the activity of a
 * ProjectAndTaskAssociationFragment.
 */
package com.zoho.invoice.ui

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import modules.timer.presentation.ProjectAndTaskAssociationFragment

class TaskOrScanClickListener : View.OnClickListener
{
	val type : Int
	val _this : BaseFragment
	
	constructor(_this : BaseFragment, type : Int)
	{
		this._this = _this
		this.type = type
	}
	
	override fun onClick(view : View?)
	{
		when(type)
		{
			0 -> (_this as TimerFragment).onTaskClick(view)
			// Same scan call as ItemScanClickListener, but with ean_scan as the scan kind in place
			// of upc_scan.
			1 -> (_this as ItemCreateFragment).startScan("ean_scan")
			else -> (_this as ProjectAndTaskAssociationFragment).mActivity.finish()
		}
	}
}
