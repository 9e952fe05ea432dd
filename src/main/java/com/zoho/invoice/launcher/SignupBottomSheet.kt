/*
 * Bottom sheet that shows a sign-up step whose first web link is made clickable, colored, and
 * followed by a copy icon. When the view is created, it finds the link in a string resource,
 * rebuilds the text with two inserted spaces, and attaches a UrlClickableSpan to the link and a
 * ClipboardCopySpan to the icon. mContext is set here, before any span can be clicked, because
 * ClipboardCopySpan reads it. binding exists only between onCreateView and onDestroyView.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.databinding.IconRowBinding
import insets.WindowInsetsHelper

class SignupBottomSheet : BottomSheetDialogFragment() {
    var binding: IconRowBinding? = null
    lateinit var mContext: Context

    override fun getTheme() = getBottomSheetThemeRes(requireActivity())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IconRowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the sheet does not keep views that have been destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            WindowInsetsHelper.applyWindowInsets(requireContext(), window)
        }
        WindowInsetsHelper.applyInsets(view, 7, false)

        mContext = requireContext()
        val raw = getString(R.string.zv_sign_up_step1)
        // Matches the first http or https run up to whitespace. If the resource has no link, the
        // whole span block is skipped, but the click listeners are still set.
        val urlRegex = Regex("(https?://\\S+)")
        val match = urlRegex.find(raw)
        match?.let {
            // Group 1 spans the whole pattern, so url equals the full matched text.
            val url = it.destructured.match.groupValues[1]
            val startPos = it.range.first
            // range.last is inclusive, so one is added to get an end that is exclusive. Example: a
            // link covering indexes 6 to 13 gives startPos 6 and endPos 14. The spaces then sit at
            // 14 and 15, and the icon spans 15 to 16.
            val endPos = it.range.last + 1
            // Two spaces after the link leave room for the copy icon
            val spaceMessage = StringBuilder(raw).insert(endPos, "  ").toString()
            val spannableString = SpannableString(spaceMessage)

            val clickableSpan = UrlClickableSpan(url, this)

            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.zb_link_blue))

            spannableString.setSpan(clickableSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(colorSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val requiredDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_customfield_copy)
            requiredDrawable?.setBounds(
                0,
                0,
                requiredDrawable.intrinsicWidth,
                requiredDrawable.intrinsicHeight
            )
            // The icon replaces the second inserted space, leaving the first space as a gap after
            // the link.
            spannableString.setSpan(ImageSpan(requiredDrawable!!, ImageSpan.ALIGN_BASELINE), endPos + 1, endPos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // raw is passed, not the spaced text. The spaces come after endPos, so startPos and
            // endPos point to the same characters in both strings.
            spannableString.setSpan(ClipboardCopySpan(this, raw, startPos, endPos), endPos + 1, endPos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding?.textView?.text = spannableString
            // LinkMovementMethod is what makes the clickable spans respond to taps in the
            // TextView.
            binding?.textView?.movementMethod = LinkMovementMethod.getInstance()
        }
        // Tapping the container and tapping close are handled by separate listeners, each given
        // kind 0.
        binding?.container?.setOnClickListener(ActionClickListener(this, 0))
        binding?.close?.setOnClickListener(FragmentActionClickListener(0, this))
    }
}
