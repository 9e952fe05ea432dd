/*
 * Handles taps on the item details screen in two modes chosen by type: 0 shows a tooltip balloon
 * above an item code row's info icon, and any other value opens a popup menu with a delete entry
 * for a credit. The owner, row and data fields are untyped and cast per mode. The caller must
 * therefore pass a matching fragment, binding and ui model, or a Context, click callback and
 * Credits object, or the cast throws.
 */
package com.zoho.invoice.modules.item.details

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.stripe.stripeterminal.io.sentry.android.core.CreditsMenuItemClickListener
import com.zoho.invoice.model.settings.misc.Credits
import com.zoho.zsm.R
import app.databinding.BaseItemCodeDetailsBinding

class ItemCodeInfoOrCreditClickListener : View.OnClickListener {
    val type: Int
    val owner: Any
    val row: Any
    val data: Any?
    constructor(owner: Any, type: Int, row: Any, data: Any?) {
        this.type = type
        this.owner = owner
        this.row = row
        this.data = data
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = this.owner as ItemOtherDetailsFragment
                val binding = this.row as BaseItemCodeDetailsBinding
                val uiModel = data as ItemCodeDetailsUiModel
                val infoIcon: ImageView = binding.itemCodeDetailsInfoIcon
                val description = uiModel.infoDescription
                // A null or blank description shows nothing, so rows without info text do nothing
                // on tap.
                if (!description.isNullOrBlank()) {
                    val builder = Balloon.Builder(fragment.mActivity)
                    builder.setText(description)
                    builder.setTextSize(13.0f)
                    builder.setTextColorResource(R.color.white)
                    builder.setBackgroundColorResource(R.color.zb_primary_text)
                    // Width is 70% of the screen width, and the height follows the text.
                    builder.setWidthRatio(0.7f)
                    builder.setHeight(BalloonSizeSpec.WRAP)
                    builder.setPaddingHorizontalResource(R.dimen.zf_size_2dp)
                    builder.setPaddingVerticalResource(R.dimen.zf_size_2dp)
                    builder.setMarginHorizontalResource(R.dimen.zf_size_4dp)
                    builder.setCornerRadius(fragment.resources.getDimension(R.dimen.zf_size_4dp))
                    builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                    builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    builder.setDismissWhenTouchOutside(true)
                    // Tying the balloon to the view lifecycle dismisses it when the fragment's
                    // view is destroyed.
                    builder.lifecycleOwner = fragment.viewLifecycleOwner
                    // Anchored above the info icon with the arrow aligned on it, and dismissed by
                    // any touch outside.
                    builder.build().showAlignTop(infoIcon)
                }
            }
            else -> {
                val context = this.owner as Context
                // Unchecked cast: the callback's argument types are not verified here.
                val onViewClick = this.row as Function2<Any, Any, Any>
                val item = this.data as Credits
                val yourPopupMenu = PopupMenu(context, v)
                // The delete entry uses item id 72, which the click handler receives together with
                // the credit's credit note id (the id the details screen's case 72 reads).
                yourPopupMenu.menu.add(0, 72, 0, context.getString(R.string.zohoinvoice_android_common_delete))
                // The listener gets both the callback and the credit, so a menu click is reported
                // together with that credit's data.
                yourPopupMenu.setOnMenuItemClickListener(CreditsMenuItemClickListener(onViewClick, item))
                yourPopupMenu.show()
            }
        }
    }
}
