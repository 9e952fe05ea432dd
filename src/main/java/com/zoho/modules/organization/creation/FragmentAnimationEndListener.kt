/*
 * Acts only when an animation ends, doing nothing on start, cancel or repeat. It opens the
 * business profile module with defaults and then finishes every activity in the task's affinity,
 * so Back cannot return to the creation flow.
 */
package com.zoho.modules.organization.creation

import android.animation.Animator
import android.content.Intent
import app.navigation.ModuleNavigator
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.launcher.GSFragmentActivity
import modules.organization.ui.CreateOrgActivity

class FragmentAnimationEndListener(
    private val fragment: CreateOrganizationFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        val packageName = "com.zoho.zsm"
        val sameApp = packageName == "com.zoho.zsm"
        if (sameApp) {
            ModuleNavigator.openModuleWithDefaults(
                fragment.mActivity,
                "business_profile"
            )
            // Navigation starts before the stack is cleared; a detached fragment has no activity,
            // so nothing is finished then.
            fragment.activity?.finishAffinity();
        } else {
            val activity = fragment.activity as CreateOrgActivity
            val intent = Intent(activity, GSFragmentActivity::class.java)
            intent.putExtra("org_to_be_switched", CompanyUtil.getOrgId())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.finishAffinity()
        }

    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
