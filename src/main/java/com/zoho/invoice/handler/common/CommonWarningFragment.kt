/*
 * Bottom sheet that shows a warning with a heading, a steps heading, a steps text and a more-info
 * line, all passed in as string arguments. onCreateView inflates the layout and builds the view
 * binding by hand. onViewCreated, which the fragment framework calls after it, fills the texts and
 * attaches the done and more-info click listeners. Dismissing the sheet also dismisses a parent
 * WhatsAppBusinessShareFragment.
 */
package com.zoho.invoice.handler.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.CommonWarningBinding
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R

class CommonWarningFragment : BaseBottomSheetFragment() {

    /**
     * Null until onCreateView has run; the safe calls in onViewCreated rely on it being set first.
     */
    var binding: CommonWarningBinding? = null

    var heading: String? = null
    var stepsHeading: String? = null
    var steps: String? = null
    var moreInfo: String? = null
    /**
     * Read from the arguments like the other texts but not put into any view here; it is only kept
     * in this field.
     */
    var moreInfoLink: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_warning_layout, container, false)

        // Each required child view is looked up by ID, and a missing one stops view creation with
        // a NullPointerException naming that resource.
        val doneActionButton: RobotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.done_action_button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.done_action_button))
        val headingTextView: RobotoMediumTextView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.heading_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.heading_text_view))
        val moreInfoWebLink: RobotoMediumTextView = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.more_info_web_link)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.more_info_web_link))
        val stepsBulletPointTextView: RobotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.steps_bullet_point_textview)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.steps_bullet_point_textview))
        val stepsHeadingTextView: RobotoRegularTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.steps_heading_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.steps_heading_text_view))

        // The layout's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        binding = CommonWarningBinding(view as NestedScrollView, doneActionButton, headingTextView, moreInfoWebLink, stepsBulletPointTextView, stepsHeadingTextView)

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val parentFragment = parentFragment
        // Closing the warning also closes the WhatsApp share sheet it was opened from; any other
        // parent is left open.
        if (parentFragment is WhatsAppBusinessShareFragment) {
            parentFragment.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument bundle or a missing key gives an empty string, so every text view
        // receives a non-null value.
        heading = arguments?.getString("warning_heading") ?: ""
        stepsHeading = arguments?.getString("warning_steps_heading") ?: ""
        steps = arguments?.getString("warning_steps") ?: ""
        moreInfo = arguments?.getString("warning_more_info") ?: ""
        moreInfoLink = arguments?.getString("warning_more_info_link") ?: ""

        this.binding?.headingTextView?.text = heading
        this.binding?.stepsHeadingTextView?.text = stepsHeading
        this.binding?.stepsBulletPointTextview?.text = steps
        this.binding?.moreInfoWebLink?.text = moreInfo

        this.binding?.doneActionButton?.setOnClickListener(CancelActionClickListener(this, 0))
        this.binding?.moreInfoWebLink?.setOnClickListener(MoreInfoClickListener(0, this))
    }
}
