package app.item.create

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.zsm.R
import statement.ContactStatementFragment

/**
 * Any actionType other than TYPE_SHOW_ETIMS_BALLOON opens the statement date picker.
 */
class InfoBalloonClickListener(
    private val actionType: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            TYPE_SHOW_ETIMS_BALLOON -> {
                val itemFrag = fragment as ItemCreateFragment
                val builder = Balloon.Builder(itemFrag.mActivity)
                builder.setWidthRatio(1.0f)
                builder.setHeight(BalloonSizeSpec.WRAP)
                builder.setText(itemFrag.getString(R.string.etims_heading_info))
                builder.setPaddingResource(R.dimen.zf_size_4dp)
                builder.setCornerRadius(itemFrag.resources.getDimension(R.dimen.zf_size_4dp))
                builder.setTextSize(15.0f)
                builder.setArrowSizeResource(R.dimen.zf_size_4dp)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setBackgroundColorResource(R.color.primary_background_color)
                builder.setTextColorResource(R.color.zb_primary_text)
                builder.setTextGravity(Gravity.START)
                builder.setMarginResource(R.dimen.zf_size_5dp)
                val balloon = builder.build()
                val binding = itemFrag.binding2
                // Without binding2 the balloon is built but never shown.
                if (binding != null) {
                    balloon.showAlignTop(binding.gstDetails.infoIcon)
                }
            }
            else -> {
                val statementFrag = fragment as ContactStatementFragment
                DatePickerHelper.showDatePicker(
                    statementFrag.binding?.fromDateLayout?.dateValue,
                    statementFrag.mActivity,
                    null,
                    false,
                    null
                )
                // The listener is registered after the picker is shown, and the statement fragment
                // receives the result.
                DatePickerHelper.callback = statementFrag
            }
        }
    }

    companion object {
        const val TYPE_SHOW_ETIMS_BALLOON = 0
        const val TYPE_SHOW_DATE_PICKER = 1
    }
}
