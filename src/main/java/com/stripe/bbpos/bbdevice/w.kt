package com.stripe.bbpos.bbdevice

/**
 * Runnable under the short name the attachment screen uses. Its one caller, MultipleAttachmentFragment
 * (kind 1), posts it to the scroll view once the saved state is read; what that kind did is known
 * nowhere in the tree, so the case is left out and the runnable does nothing.
 */
class w(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
    }
}
