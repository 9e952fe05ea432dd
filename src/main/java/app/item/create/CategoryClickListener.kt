/*
 * Click handler shared by two screens and chosen by type. Code 0 clears an item's category field
 * or asks before clearing it, and any other value dismisses a notification bottom sheet.
 */
package app.item.create

import android.view.View
import app.notification.NotificationBottomSheetHelper
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.util.StringUtils

class CategoryClickListener(private val target: Any, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val fragment = target as ItemCreateFragment
                // An empty or null field is cleared at once, together with the item's category_id
                // and the clear icon; a filled field shows a confirmation first.
                if (StringUtils.isNullOrEmpty(fragment.amountInputBinding?.categoryInput?.text?.toString())) {
                    fragment.amountInputBinding?.categoryInput?.setText("")
                    fragment.presenter.item?.category_id = ""
                    fragment.updateClearIcon()
                } else {
                    fragment.showClearConfirmation()
                }
            }
            else -> {
                val helper = target as NotificationBottomSheetHelper
                helper.dismissNotificationBottomSheet()
            }
        }

    }

}
