/*
 * Forwards each call unchanged to the stored view-all-comments handler.
 */
package com.zoho.finance.module.task.detail.ui


class ViewAllCommentsCallback(val onViewAllCommentsClicked: () -> Unit) : () -> Unit {

    override fun invoke() {
        onViewAllCommentsClicked.invoke()
    }
}
