package prefs

import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

/** The support options the help screen's banner (SupportBannerFragment) offers. */
enum class AnnouncementActionType { DISPLAY_WRITE_TO_US, DISPLAY_CALL_US_DIALOG }

/**
 * The help screen. Its child banner hands the chosen support option back here: write to us opens a
 * mail to support, call us shows the call-us details.
 */
class HelpListFragment : BaseFragment() {

    fun optionSelected(selectedAction: AnnouncementActionType) {
        when (selectedAction) {
            AnnouncementActionType.DISPLAY_WRITE_TO_US -> InvoiceUtil.contactSupport(mActivity, getString(R.string.app_name))
            AnnouncementActionType.DISPLAY_CALL_US_DIALOG ->
                DialogUtils.showMessageDialog(mActivity, getString(R.string.zohofinance_android_common_callus))
        }
    }

    fun onCancelClick(selectedAction: AnnouncementActionType) = optionSelected(selectedAction)
}
