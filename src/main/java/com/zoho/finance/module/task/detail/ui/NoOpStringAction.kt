/*
 * A two-string callback that ignores both arguments and does nothing.
 */
package com.zoho.finance.module.task.detail.ui

class NoOpStringAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}
