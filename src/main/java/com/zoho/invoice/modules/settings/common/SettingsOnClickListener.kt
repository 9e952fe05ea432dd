package com.zoho.invoice.modules.settings.common

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.animation.CollapseAnimation
import app.ui.animation.ExpandAnimation
import app.ui.animation.ExpandAnimationListener
import app.ui.animation.ShrinkAnimationListener
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import modules.gettingstarted.GettingStartedFragment

/**
 * Handles clicks for several screens, choosing the action by type and casting target to whatever
 * that action needs. Type 0 launches a component for the settings fragment's service org entity
 * type. Type 1 shows or hides the regional preference section during organization creation and
 * flips its arrow icon. Type 2 collapses or expands the getting-started curved rectangle with a
 * 200 ms animation. Any other type calls target as a function with "storages". Callers must pair
 * each type with a matching target, because the cast only happens when the click occurs.
 */
class SettingsOnClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

   override fun onClick(view: View?) {
      when (type) {
         // The entity type is read at click time, so it reflects the fragment's state at that
         // moment rather than when the listener was built.
         0 -> BaseFragment.runOnFragment(target as SettingsFragment) { frag ->
            val index = frag.getServiceOrgEntityType()
            frag.launchZFComponent(
               index,
               true,
               null
            )
         }
         1 -> {
            val createOrgFragment = target as CreateOrganizationFragment
            // Nothing happens if the regional preference binding is null.
            val menuSelectionItemView = createOrgFragment.regionalPreferenceBinding()?.root
            menuSelectionItemView?.let {
               it.visibility = if (it.isVisible) View.GONE else View.VISIBLE

               // isVisible is read after the toggle, so the arrow shows the new state. For
               // example, a section that was GONE becomes VISIBLE and gets the up arrow.
               createOrgFragment.binding?.expandToggle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                  null,
                  null,
                  ContextCompat.getDrawable(
                     createOrgFragment.mActivity,
                     if (it.isVisible) {
                        R.drawable.ic_new_up_arrow
                     } else {
                        R.drawable.ic_new_down_arrow
                     }
                  ),
                  null
               )
            }
         }
         2 -> {
            val gettingStartedFragment = target as GettingStartedFragment
            // A visible rectangle collapses; otherwise the elvis branch expands it. If binding or
            // curvedRectangle is null, the elvis branch runs too, but its own null-safe chain then
            // does nothing.
            gettingStartedFragment.binding?.curvedRectangle?.takeIf {
               it.isVisible
            }?.apply rectangle@{
               try {
                  // The animation shrinks from the current measured size. ShrinkAnimationListener
                  // receives the view itself rather than the animation.
                  val collapseAnimation = CollapseAnimation(this, measuredHeight, measuredWidth)
                  collapseAnimation.apply {
                     duration = 200
                     setAnimationListener(ShrinkAnimationListener(this@rectangle))
                  }
                  this.startAnimation(collapseAnimation)
               } catch (exception: Exception) {
                  // If building or starting the animation throws, the view is hidden at once so
                  // the click still takes effect. The error is recorded as a non-fatal only when
                  // the app delegate exists and diagnostics are permitted.
                  this.visibility = View.GONE
                  BaseAppDelegate.instance?.run {
                     if (diagnosticsPermitted) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, exception, "throwable", exception, null)
                     }
                  }
               }
            } ?: gettingStartedFragment.binding?.curvedRectangle?.apply rectangle@{
               try {
                  // The view is measured before its layout params change, so measuredHeight holds
                  // the content's desired height, which becomes the target height.
                  measure(
                     ViewGroup.LayoutParams.MATCH_PARENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT
                  )
                  val targetHeight: Int = measuredHeight

                  val parent = this.parent
                  // If the parent is not a View, the parent width is 0.
                  val parentWidth = (parent as? View)?.measuredWidth ?: 0

                  // Start from a 1px size; the expand animation grows the view to the target size
                  layoutParams.height = 1

                  // The target width is the parent width minus the start and end margins. For
                  // example, a parent width of 1080 with 16 and 16 margins gives 1048.
                  var targetWidth = parentWidth
                  if (layoutParams is ViewGroup.MarginLayoutParams) {
                     targetWidth -= (layoutParams as ViewGroup.MarginLayoutParams).marginStart
                     targetWidth -= (layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                  }

                  // The width is shrunk only after the target width has been taken from the
                  // parent.
                  layoutParams.width = 1

                  // The view starts fully transparent while already VISIBLE, so it takes part in
                  // layout as ExpandAnimation grows it. ExpandAnimationListener receives the view.
                  alpha = 0.0f
                  visibility = View.VISIBLE
                  ExpandAnimation(this, targetHeight, targetWidth).apply {
                     duration = 200
                     setAnimationListener(ExpandAnimationListener(this@rectangle))
                  }.also {
                     startAnimation(it)
                  }
               } catch (exception: Exception) {
                  // On failure the view is simply made visible, mirroring the collapse path, which
                  // hides it. The error is recorded under the same diagnostics condition.
                  this.visibility = View.VISIBLE
                  BaseAppDelegate.instance?.run {
                     if (diagnosticsPermitted) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, exception, "throwable", exception, null)
                     }
                  }
               }

            }
         }
         else -> (target as ((String, Boolean, Any?) -> Unit)).invoke("storages", false, null)
      }
   }

}
