/*
 * Wraps a DetailScreenActionFunction as a Runnable that invokes it when run.
 */
package com.zoho.invoice.util

import com.zoho.finance.module.custommodule.details.ui.DetailScreenActionFunction

internal class ActionRunnable(val action: DetailScreenActionFunction) : Runnable {
	override fun run() {
		action.invoke()
	}
}
