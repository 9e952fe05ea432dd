package app.item.create

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.k_2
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
                builder.d = 1.0f
                // Int.MIN_VALUE is passed through unchanged to the builder.
                builder.i(Int.MIN_VALUE)
                builder.r(itemFrag.getString(R.string.etims_heading_info))
                builder.o(itemFrag.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.h(itemFrag.resources.getDimension(R.dimen.zf_size_4dp))
                builder.y = 15.0f
                builder.d(itemFrag.resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.e(R.color.primary_background_color)
                builder.s(R.color.zb_primary_text)
                builder.B = Gravity.START
                builder.l(itemFrag.resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
                val balloon = builder.build()
                val binding = itemFrag.binding2
                // Without binding2 the balloon is built but never shown.
                if (binding != null) {
                    k_2.a(binding.gstDetails.infoIcon, balloon)
                }
            }
            else -> {
                val statementFrag = fragment as ContactStatementFragment
                DatePickerHelper.showDatePicker(
                    statementFrag.binding?.dateRangeLayout?.dateView,
                    statementFrag.mActivity,
                    null,
                    false,
                    null,
                    252
                )
                // The listener is registered after the picker is shown, and the statement fragment
                // receives the result.
                DatePickerHelper.setDatePickerListener(statementFrag)
            }
        }
    }

    companion object {
        const val TYPE_SHOW_ETIMS_BALLOON = 0
        const val TYPE_SHOW_DATE_PICKER = 1
    }
}
