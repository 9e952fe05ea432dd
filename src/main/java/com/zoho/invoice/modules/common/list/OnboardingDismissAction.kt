/*
 * Ends the receipt-inbox onboarding by cancelling its animation job, recording it as shown, and
 * restoring the title text and the pill's background and padding from the saved state.
 */
package com.zoho.invoice.modules.common.list

import android.widget.LinearLayout
import com.zoho.finance.views.RobotoMediumTextView
import kotlinx.coroutines.Job

internal class OnboardingDismissAction(
    private val onboardingAnimationJob: Job,
    private val fragment: ListFragment,
    private val anchor: LinearLayout,
    private val titleView: RobotoMediumTextView,
    private val originalTitle: CharSequence,
    private val pillState: ListFragment.PillHighlightState,
    private val target: CardTransitionState,
) : () -> Unit {

    override fun invoke() {
        // The job is cancelled before the views are reset.
        onboardingAnimationJob.cancel()
        fragment.mListPresenter.markOnboardingShown("is_receipt_inbox_onboarding_shown")
        titleView.text = originalTitle
        anchor.background = pillState.originalBg
        anchor.setPaddingRelative(pillState.originalPadStart, pillState.originalPadTop, pillState.originalPadEnd, pillState.originalPadBottom)
    }

}
