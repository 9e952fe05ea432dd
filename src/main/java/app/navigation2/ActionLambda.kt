/*
 * Packs several unrelated no-argument callbacks into one class. The id picks a branch, and that
 * branch casts the untyped target to the type it acts on, so a target of the wrong type throws
 * ClassCastException. Every branch except id 3 returns Unit; id 3 returns the voice input service,
 * looked up through a Hilt entry point.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.ui.voiceInput.VoiceInputEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Shared no-argument callback; [id] selects the action that is run against [target].
 */
class ActionLambda(private val target: Any?, private val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        0 -> {
            (target as NavHostController).navigate(TaxRegistrationFormRoute(null))
            Unit
        }
        2 -> {
            val fragment = target as OrganizationProfileFragment
            AnalyticsTracker.trackEvent(
                "org_profile_youtube_shortcut_click",
                "organizationprofile"
            )
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://youtube.com/shorts/5jGIsBT2VNE?si=-gkbFs4DK-xqI1n_")
                // Pinning the package means startActivity throws when that app cannot handle the
                // intent, which sends control to the catch and its CompanyUtil fallback.
                intent.setPackage("com.google.android.youtube")
                fragment.startActivity(intent)
            } catch (ex: Exception) {
                // YouTube app not available: open the link another way
                CompanyUtil.openUrl(
                    fragment.mActivity,
                    "https://youtube.com/shorts/5jGIsBT2VNE?si=-gkbFs4DK-xqI1n_"
                )
            }
            Unit
        }
        3 -> {
            val applicationContext = (target as BaseTransactionsFragment)
                .mActivity
                .applicationContext
            // Looks the service up from the application context on every call, and this value, not
            // Unit, is the callback's result.
            EntryPointAccessors.fromApplication(
                applicationContext,
                VoiceInputEntryPoint::class.java
            ).voiceInputService()
        }
        4 -> {
            (target as DetailsFragment).showEmptyState()
            Unit
        }
        else -> {
            // Reached for id 1 and for any id besides 0, 2, 3 and 4. The generic cast is
            // unchecked, so a state of the wrong type fails only when its value is read as a
            // Boolean.
            @Suppress("UNCHECKED_CAST")
            val isShowTooltip = target as MutableState<Boolean>
            isShowTooltip.value = !isShowTooltip.value
            Unit
        }
    }
}
