/*
 * Bottom sheet that takes the user through two prerequisites for barcode scanning: accepting the
 * ML Kit terms, read from the ServicePrefs shared preferences, and granting the camera permission.
 * onViewCreated fills in the terms text and the action label, wires up click listeners that are
 * given this fragment, then calls updateViewState to show which steps are pending or done. When a
 * step completes, showCompletedAnimation plays a tick animation. Once both checks pass, it posts
 * the "barcode_permission_result" fragment result to the parent fragment manager and dismisses.
 * Dismissing while either step is still open logs an analytics event for it.
 */
package com.zoho.invoice.common.barcodeScan

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import app.databinding.EmptyStateLayoutBinding

class BarcodePermissionFragment : BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every access goes through ?. so calls made
     * after teardown do nothing.
     */
    var binding: EmptyStateLayoutBinding? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; permission results go to SettingsRedirectResultCallback,
     * which is handed this fragment.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        SettingsRedirectResultCallback(this)
    )

    /**
     * Results from the launched activity go to PermissionResultCallback, which is also handed this
     * fragment.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this)
    )

    var termsChecked: Boolean = false

    /** Set once the camera permission was asked for and refused; later refusals open the app's settings. */
    var hasRequestedPermission: Boolean = false

    override val shouldApplyBottomSheetInsetsInRoot: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to the container here because the fragment manager attaches it;
        // the binding is kept so later methods can reach the views.
        return EmptyStateLayoutBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The terms message is HTML with the user-terms string substituted in, and
        // LinkMovementMethod makes any links in it tappable.
        val termsString = getString(R.string.zb_ml_kit_terms_message, getString(R.string.zb_google_ml_kit_user_terms))
        binding?.successText?.text = Html.fromHtml(termsString, Html.FROM_HTML_MODE_COMPACT)
        binding?.successText?.movementMethod = LinkMovementMethod.getInstance()

        val actionString = getString(R.string.zb_ml_kit_terms_title)
        binding?.actionText?.apply {
            // The title is followed by two spaces and the icon replaces the second one: for a
            // 5-character title the builder holds 7 characters and the span covers index 6 only,
            // leaving one plain space as a gap.
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(actionString)
            spannableBuilder.append("  ")

            // ImageSpan.ALIGN_CENTER exists only from API 29 (Q), so older versions fall back to
            // baseline alignment.
            val alignment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageSpan.ALIGN_CENTER
            } else {
                ImageSpan.ALIGN_BASELINE
            }

            spannableBuilder.setSpan(
                ImageSpan(requireContext(), R.drawable.ic_zb_web_pop_up, alignment),
                actionString.length + 1,
                actionString.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = SpannedString(spannableBuilder)
        }

        // Each of the four tappable views gets its own listener class, each constructed with this
        // fragment.
        binding?.iconView?.setOnClickListener(MultiActionClickListener(this, 0))

        binding?.messageView?.setOnClickListener(SettingsActionClickListener(0, this))

        binding?.titleView?.setOnClickListener(DetailsActionClickListener(this, 0))

        binding?.actionText?.setOnClickListener(HelpActionClickListener(0, this))

        // A null savedInstanceState means a fresh creation rather than a restore, and that selects
        // the first-launch layout.
        updateViewState(savedInstanceState == null)
    }

    /**
     * On first launch, whole sections are hidden when already satisfied; for example, accepted
     * terms without camera permission hides successLayout and shows emptyLayout. Later calls keep
     * both sections and swap each finished step's action view for a static tick image.
     */
    fun updateViewState(isUserFirstLaunch: Boolean) {
        val isTermsAccepted = isGoogleTermsAccepted()
        val isPermissionGranted = hasCameraPermission()

        // On first launch only the pending steps are shown
        if (isUserFirstLaunch) {
            binding?.successLayout?.visibility = if (isTermsAccepted) View.GONE else View.VISIBLE
            binding?.emptyLayout?.visibility = if (isPermissionGranted) View.GONE else View.VISIBLE
            return
        }

        if (isTermsAccepted) {
            binding?.messageView?.visibility = View.GONE
            binding?.successAnimation?.visibility = View.VISIBLE
            binding?.successAnimation?.setImageResource(R.drawable.ic_zb_onboarding_tick)
        } else {
            binding?.messageView?.visibility = View.VISIBLE
            binding?.successAnimation?.visibility = View.GONE
        }

        if (isPermissionGranted) {
            binding?.titleView?.visibility = View.GONE
            binding?.loadingAnimation?.visibility = View.VISIBLE
            binding?.loadingAnimation?.setImageResource(R.drawable.ic_zb_onboarding_tick)
        } else {
            binding?.titleView?.visibility = View.VISIBLE
            binding?.loadingAnimation?.visibility = View.GONE
        }
    }

    /**
     * Checked live on every call, so it reflects grants made in the system dialog or in settings.
     */
    fun hasCameraPermission(): Boolean {
        val cameraPermission = android.Manifest.permission.CAMERA
        return ContextCompat.checkSelfPermission(requireContext(), cameraPermission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A missing preference key counts as not accepted.
     */
    fun isGoogleTermsAccepted(): Boolean {
        return requireContext().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_google_ml_terms_accepted", false)
    }

    /**
     * isTerms picks the finished step: that step's action view is hidden and its animation view
     * plays the completed animation.
     */
    fun showCompletedAnimation(isTerms: Boolean) {
        val animationView = if (isTerms) {
            binding?.messageView?.visibility = View.GONE
            binding?.successAnimation
        } else {
            binding?.titleView?.visibility = View.GONE
            binding?.loadingAnimation
        }
        animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Both conditions are re-read when the animation ends, so the sheet closes only if
                // the other step is also done; otherwise the view is re-rendered in
                // non-first-launch mode, showing the static tick instead.
                if (isGoogleTermsAccepted() && hasCameraPermission()) {
                    parentFragmentManager.setFragmentResult("barcode_permission_result", bundleOf("is_barcode_permission_provided" to true))
                    dismiss()
                } else {
                    updateViewState(false)
                }
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Show the view before playing the completed animation
        animationView?.visibility = View.VISIBLE
        animationView?.setAnimation(R.raw.completed_animation)
        animationView?.playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the views once the fragment is destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both checks call requireContext, which throws if the fragment is no longer attached; any
        // exception is reported as a non-fatal only when Apptics is enabled and is otherwise
        // swallowed.
        try {
            if (isGoogleTermsAccepted().not()) {
                AnalyticsTracker.trackEvent("google_terms_not_accepted", "barcode_scan")
            }
            if (hasCameraPermission().not()) {
                AnalyticsTracker.trackEvent("camera_permission_not_provided", "barcode_scan")
            }
        } catch (e: Exception) {
            val app = BaseAppDelegate.instance
            if (app != null && app.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}
