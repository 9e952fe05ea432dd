/*
 * No-op Animator.AnimatorListener whose four callbacks are all empty, for calls that need a
 * listener but no reaction.
 */
package com.zoho.invoice.handler.common

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
