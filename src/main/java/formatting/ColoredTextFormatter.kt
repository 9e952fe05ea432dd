package formatting

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Small view helpers of the contact and bank screens: a label followed by a value in a colour, and
 * the flip of a contact's photo to its "selected" mark.
 */
object ColoredTextFormatter {

    private const val FLIP_DURATION_MS = 250L

    /** The label, then the value in the given colour (e.g. "Current balance " + the amount). */
    fun format(context: Context, @ColorRes colorRes: Int, label: String, value: String?): CharSequence =
        SpannableStringBuilder(label).append(
            value ?: "",
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    /** [format] under the name the payment screens call it. */
    fun getColoredText(context: Context, @ColorRes colorRes: Int, label: String, value: String?): CharSequence =
        format(context, colorRes, label, value)

    /**
     * Turns [front] about its vertical axis; the listener decides, when the turn starts, which of
     * [front] and [back] stays shown.
     */
    fun animateFlip(context: Context, front: View, back: View, listener: Animator.AnimatorListener) {
        ObjectAnimator.ofFloat(front, View.ROTATION_Y, 0f, 360f).apply {
            duration = FLIP_DURATION_MS
            addListener(listener)
            start()
        }
        back.rotationY = 0f
    }

    /** Shows [selectedImage] (the selected mark) in place of [photo], turning it in. */
    fun setPrimaryContactImage(context: Context, selectedImage: View, photo: View, listener: Animator.AnimatorListener) {
        photo.visibility = View.GONE
        selectedImage.visibility = View.VISIBLE
        animateFlip(context, selectedImage, photo, listener)
    }
}
