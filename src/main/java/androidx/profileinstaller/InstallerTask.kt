package androidx.profileinstaller

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageButton

import comments.CommentsFragment

import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.finance.views.ImageScaler
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.zsm.R

import app.autocomplete.AutocompleteAdapter

import app.databinding.DetailRowBinding

/**
 * Runnable dispatched on kind; target must be the matching type or the cast throws
 * ClassCastException.
 */
class InstallerTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ProfileInstallerInitializer.b(target as Context)
            1 -> {
                // Wires up the comment composer: shows the input row, binds send, loads the avatar
                // and configures mention autocomplete.
                val fragment = target as CommentsFragment
                val placeholderRes = R.drawable.zf_empty_user_photo
                // Each lookup is skipped while the fragment has no activity, and a missing view is
                // skipped by the safe call.
                if (fragment.mActivity != null) {
                    (fragment.mActivity!!.findViewById<View>(R.id.add_new_comments_layout) as LinearLayout?)
                        ?.visibility = View.VISIBLE
                }
                if (fragment.mActivity != null) {
                    (fragment.mActivity!!.findViewById<View>(R.id.send_comment) as AppCompatImageButton?)
                        ?.setOnClickListener(fragment.sendClickListener)
                }
                if (fragment.mActivity != null) {
                    (fragment.mActivity!!.findViewById<View>(R.id.user_photo) as ImageView?)
                        ?.visibility = View.VISIBLE
                }
                val prefs = fragment.preferences
                // An absent preferences object or zuid key passes null or an empty string to the
                // URL builder.
                val modifiedImageUrl =
                    CompanyUtil.getUserPhotoUrl(fragment.context, prefs?.getString("zuid", ""))
                // A null URL or an unbound photo view throws here and is swallowed, leaving the
                // placeholder-free view as is.
                try {
                    PicassoUtil.loadImageWithDefaults(
                        fragment.commentBinding?.userPhoto,
                        0,
                        modifiedImageUrl!!,
                        placeholderRes,
                        ImageScaler(
                            fragment.commentBinding?.userPhoto?.width!!,
                            fragment.commentBinding?.userPhoto?.height!!,
                            true
                        )
                    )
                } catch (e: Exception) {
                    // the user photo is optional
                }
                // Unlike the guarded lookups above, a missing view or activity makes this cast
                // throw, since the target type is non-null.
                fragment.commentInput =
                    fragment.mActivity?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                fragment.inputLayout =
                    fragment.mActivity?.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                if (fragment.commentInput != null) {
                    fragment.commentInput!!
                        .setHint(fragment.resources.getString(R.string.finance_android_add_hint))
                }
                // The mention watcher is attached whether or not tagging is enabled.
                if (fragment.commentInput != null) {
                    fragment.commentInput!!.addTextChangedListener(fragment.mentionWatcher)
                }
                // Autocomplete is set up only when tagging is on; otherwise the input stays a
                // plain text field.
                if (fragment.tagFeatureEnabled) {
                    fragment.mentionHelper = AutocompleteAdapter(
                        fragment.mActivity,
                        fragment.url,
                        1,
                        fragment.inputLayout
                    )
                    if (fragment.commentInput != null) {
                        fragment.commentInput!!.setLoadingIndicator(
                            fragment.mActivity?.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar
                        )
                    }
                    if (fragment.commentInput != null) {
                        fragment.commentInput!!
                            .setOnItemClickListener(fragment.commentActionListener)
                    }
                    if (fragment.commentInput != null) {
                        fragment.commentInput!!.setTextInputLayout(fragment.inputLayout)
                    }
                    if (fragment.commentInput != null) {
                        // -1 is the match-parent width constant, so the dropdown spans the
                        // anchor's full width.
                        fragment.commentInput!!.setDropDownWidth(-1)
                    }
                    // Clearing the error and then disabling it removes both the message and its
                    // reserved space.
                    if (fragment.inputLayout != null) {
                        fragment.inputLayout!!.setError(null)
                    }
                    if (fragment.inputLayout != null) {
                        fragment.inputLayout!!.setErrorEnabled(false)
                    }
                    if (fragment.commentInput != null) {
                        fragment.commentInput!!.filterEnabled = false
                    }
                    if (fragment.mentionHelper != null) {
                        fragment.mentionHelper!!.showErrorWhenEmpty = false
                    }
                    if (fragment.mentionHelper != null) {
                        fragment.mentionHelper!!.usePresetText = true
                    }
                    // The adapter is attached last, after filtering and preset-text flags are set,
                    // so it starts with the final settings.
                    if (fragment.commentInput != null) {
                        fragment.commentInput!!.setAdapter(fragment.mentionHelper)
                    }
                }
            }

            else -> (target as DetailRowBinding).detailsLayout.visibility = View.VISIBLE

        }
    }
}
