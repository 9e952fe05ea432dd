package com.zoho.finance.core.ui.components

/** The action a caller passes where it wants nothing done (as after an error it ignores). */
class DefaultEmptyAction(private val kind: Int = 0) : () -> Unit {
    override fun invoke() {}
}
