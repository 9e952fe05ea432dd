/*
 * Packs two unrelated callbacks behind one Function0 whose result type is Any?, so both bodies
 * fit. Kind 0 returns a new paged comment source from the repository's DAO. Any other kind
 * finishes a scan settings screen and returns Unit.
 */
package com.zoho.finance.module.custommodule.details.commentrepo

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.settings.common.ScanSettingsFragment

/** `() -> Any?` shared by two call sites; [kind] selects which body runs on [receiver]. */
class CommentRepoAction(private val receiver: Any, private val kind: Int): Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0  ->  {
                val commentsRepoImpl = receiver as CommentRepositoryImpl
                return commentsRepoImpl.commentsAndHistoryDao.getCommentsPaged()
            }
            else ->  {
                val fragment = receiver as ScanSettingsFragment
                // The default barcode scan preference is written only when no value is stored, so
                // an earlier choice is kept.
                if (!fragment.getPreferences().contains("barcode_scan_preference"))
                    SharedPreferencesUtil.putPreference(fragment.getPreferences(), "barcode_scan_preference", "native_barcode_scan")

                val eventProperties = HashMap<String, String>()
                eventProperties["is_opened_from_settings"] = fragment.isOpenedFromSettings.toString()
                // The close event records whether the screen was opened from settings.
                AnalyticsTracker.trackEvent(
                    "scan_preference_screen_closed",
                    "barcode_scan",
                    eventProperties
                )
                fragment.closeScreen()
                return Unit
            }
        }
    }
}
