/*
 * Animates a floating action button menu and expandable sections. showFab and hideFab look up
 * sub_fab_layout, fab_overlay, fab and close_fab under one root view. They build an animator for
 * each sub button and label plus an overlay fade, play them all together, and then swap the main
 * and close buttons through animateFabTransition. collapseView and expandView animate one view's
 * height, and if an exception is thrown they set its visibility directly and may record a
 * non-fatal. toggleExpand chooses between them from the current visibility and changes an arrow
 * icon.
 */
package com.zoho.invoice.util

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.zsm.R
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform

object FabAnimationUtil {

    /**
     * Builds a CollapseAnimation from the view's current measured height and starts it; a null
     * view is ignored.
     */
    fun collapseView(view: View?, duration: Long? = null) {
        view ?: return

        try {
            val initialHeight = view.measuredHeight
            val animation = CollapseAnimation(initialHeight, view)

            // With no explicit duration, the length in milliseconds equals the height in dp: 300
            // px at density 2.0 gives 150 ms, and any fraction is dropped.
            val finalDuration = duration ?: ((initialHeight / view.context.resources.displayMetrics.density).toLong())
            animation.duration = finalDuration

            animation.setAnimationListener(null)
            view.startAnimation(animation)
        } catch (throwable: Exception) {
            // If building or starting the animation throws, the view is hidden at once so the
            // collapse still takes effect. The error is reported only when the app delegate exists
            // and Apptics is enabled.
            view.visibility = View.GONE
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
            }
        }
    }

        /**
         * Hides the sub buttons and their labels, fades out the overlay and morphs the close
         * button back into the main one over 150 ms. With shouldAnimateSequentially each later
         * child starts 5 ms after the one before it; otherwise they all start together.
         */
        fun hideFab(context: Context, rootView: ViewGroup?, shouldAnimateSequentially: Boolean)  {
        val animatorSet = AnimatorSet()
        val animatorList = mutableListOf<Animator>()

        val subFabLayout = rootView?.findViewById<LinearLayout>(R.id.sub_fab_layout)
        val subFabViews = subFabLayout?.children
        var delay = 0L

        subFabViews?.forEach { subFabContainer ->

            val subFab = subFabContainer.findViewById<View>(R.id.sub_fab)
            val fabHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.zb_hide_fab_anim)

            fabHideAnimator.apply {
                setTarget(subFab)
                startDelay = delay
                // Clicks are blocked as soon as the hide starts, but the view leaves layout only
                // when it ends, so it stays on screen while it animates.
                addListener(onStart = { subFab.isClickable = false }, onEnd = { subFab.visibility = View.GONE })
            }
            animatorList.add(fabHideAnimator)

            val fabTextContainer = subFabContainer.findViewById<View>(R.id.module_name)
            val fabTextHideAnimator = AnimatorInflater.loadAnimator(context, R.animator.zb_hide_fab_text_anim)
            fabTextHideAnimator.apply {
                setTarget(fabTextContainer)
                startDelay = delay
                addListener(onStart = { fabTextContainer.isClickable = false }, onEnd = { fabTextContainer.visibility = View.GONE })
            }
            animatorList.add(fabTextHideAnimator)
            if(shouldAnimateSequentially){
                 delay+=5
            }

        }

        val fabOverlay = rootView?.findViewById<View>(R.id.fab_overlay)
        val alphaToHidden = ObjectAnimator.ofFloat(fabOverlay, View.ALPHA, 1.0f, 0.0f)
        alphaToHidden.duration = 250L
        // The overlay is taken out of layout only after its 250 ms fade, so it stops covering the
        // screen once it is invisible.
        alphaToHidden.addListener(onEnd = { fabOverlay?.visibility = View.GONE })
        animatorList.add(alphaToHidden)

        animatorSet.playTogether(animatorList)
        animatorSet.start()

        animateFabTransition(
            rootView?.findViewById(R.id.close_fab),
            rootView?.findViewById(R.id.fab),
            rootView,
            150
        )
    }

    /**
     * Measures the view at the parent's exact width, or unconstrained when the parent is not a
     * View, so wrapped content reports its full height. That height is then passed to a
     * HeightAnimation.
     */
    fun expandView(view: View?, animationListener: Animation.AnimationListener? = null, duration: Long? = null) {
        view ?: return

        try {
            val parentWidth = (view.parent as? View)?.width
            view.measure(
                if (parentWidth != null) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val targetHeight = view.measuredHeight
            // The height drops to 1 px before the view becomes visible, so the view is not laid
            // out at full height before the animation runs.
            view.layoutParams.height = 1
            view.visibility = View.VISIBLE

            val animation = HeightAnimation(targetHeight, view)
            val finalDuration = duration ?: ((targetHeight / view.context.resources.displayMetrics.density).toLong())
            animation.duration = finalDuration
            animation.setAnimationListener(animationListener)

            view.startAnimation(animation)
        } catch (throwable: Exception) {
            view.visibility = View.VISIBLE
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, throwable, "throwable", throwable, null)
            }
        }
    }


    /**
     * Shows the sub buttons in reverse child order, so the last child starts first and each
     * earlier one starts 20 ms later; with three children the delays are 0, 20 and 40 ms.
     */
    fun showFab(context: Context, rootView: ViewGroup?) {
        val animatorSet = AnimatorSet()
        val animatorList = mutableListOf<Animator>()

        var delay = 0L
        val subFabLayout = rootView?.findViewById<LinearLayout>(R.id.sub_fab_layout)
        val subFabViews = subFabLayout?.children?.asSequence()?.toList()?.asReversed()

        subFabViews?.forEach { subFabContainer ->
            val subFab = subFabContainer.findViewById<View>(R.id.sub_fab)
            // Views are made visible and clickable before their animators are built, so the show
            // animations run on visible views.
            subFab?.visibility = View.VISIBLE
            subFab?.isClickable = true
            val fabAnimator = AnimatorInflater.loadAnimator(context, R.animator.zb_show_fab_anim)
            fabAnimator.setTarget(subFab)
            fabAnimator.startDelay = delay
            animatorList.add(fabAnimator)

            val fabText = subFabContainer.findViewById<View>(R.id.module_name)
            fabText?.visibility = View.VISIBLE
            fabText?.isClickable = true
            val textAnimator = AnimatorInflater.loadAnimator(context, R.animator.zb_show_fab_text_anim)
            textAnimator.setTarget(fabText)
            textAnimator.startDelay = delay
            animatorList.add(textAnimator)

            delay += 20
        }

        //Fab overlay
        val fabOverlay = rootView?.findViewById<View>(R.id.fab_overlay)
        fabOverlay?.visibility = View.VISIBLE
        // The overlay is made visible above and then fades from transparent to opaque over 250 ms.
        val alpha1 = ObjectAnimator.ofFloat(fabOverlay, View.ALPHA, 0.0f, 1.0f)
        alpha1.duration = 250L
        animatorList.add(alpha1)

        animatorSet.playTogether(animatorList)
        animatorSet.start()

        animateFabTransition(
                rootView?.findViewById(R.id.fab),
                rootView?.findViewById(R.id.close_fab),
                rootView,
                250
            )
    }

    /**
     * Morphs fabToHide into fabToShow with a Material container transform along an arc. A null
     * fabToShow or root does nothing, while a null fabToHide still lets fabToShow appear.
     */
    fun animateFabTransition(
        fabToHide: View?,
        fabToShow: View?,
        rootView: ViewGroup?,
        duration: Long
    ) {

        fabToShow ?: return
        rootView ?: return


        val transitionStub = MaterialContainerTransform().apply {
            endView = fabToShow
            startView = fabToHide
            addTarget(fabToShow)
            setPathMotion(MaterialArcMotion())
            setDuration(duration)
            scrimColor = 0
        }
        // The transition has to begin before the visibility changes below so that it captures them
        // and animates the swap. A scrimColor of 0 leaves no tint behind the moving view.
        TransitionManager.beginDelayedTransition(rootView, transitionStub)

        fabToHide?.visibility = View.GONE
        fabToShow.visibility = View.VISIBLE
    }

    /**
     * A visible view collapses and gets the drop-down arrow. A hidden, gone or null view goes to
     * expandView, which returns at once for null, but the arrow still changes.
     */
    fun toggleExpand(view: View?, imgArrow: ImageView?, context: Context) {
        if (view?.visibility == View.VISIBLE) {
            collapseView(view)
            imgArrow?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_down_single_line))
        } else {
            expandView(view)
            imgArrow?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rotate_down_arrow_single_line))
        }
    }
}
