/*
 * Collects unrelated actions behind one Function0: static calls, a plain callback, view and state
 * lookups, WebView back navigation and opening a help link. The selector chooses the branch and
 * the cast, so each instance must pair it with the matching captured type. Return values differ by
 * branch: Unit, a Boolean, a nullable view or a call's result.
 */
package androidx.window.embedding

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.stripe.android.IssuingCardPinService
import com.stripe.attestation.IntegrityStandardRequestManager
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.ui.WebviewActivity
import com.zoho.invoice.util.InvoiceUtil

// Runs the action chosen by [selector] on the captured value.
public class WebviewActionsFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    public override fun invoke(): Any? =
        when (selector) {
            0 -> {
                SafeActivityEmbeddingComponentProvider.F(
                    captured as SafeActivityEmbeddingComponentProvider
                )
            }
            1 -> {
                // Here captured must be a String for the cast to succeed.
                IssuingCardPinService.Companion.a(captured as String)
            }
            2 -> {
                IntegrityStandardRequestManager.a(captured as IntegrityStandardRequestManager)
            }
            3 -> {
                with(captured as () -> Unit) {
                    invoke()
                    return@with Unit
                }
            }
            4 -> {
                (captured as ContactCreateFragment).binding?.addressSection?.addressLayout
            }
            // Returns a Boolean that tells whether the fragment is currently added.
            5 -> {
                (captured as ItemDetailsFragment).isAdded
            }
            6 -> {
                // Steps back only when the WebView is focused and has history. For example, a
                // focused view two pages deep goes back one page, while an unfocused view closes
                // the activity even if history exists.
                with(captured as WebviewActivity) {
                    if (wv.isFocused) {
                        if (wv.canGoBack()) {
                            wv.goBack()
                        } else {
                            finish()
                        }
                    } else {
                        finish()
                    }
                    return@with Unit
                }
            }
            else -> {
                // Default for selectors above 6: opens the help video link read from string
                // resources, then logs a help-and-support analytics event.
                with(captured as BaseActivity) {
                    InvoiceUtil.openUrlInBrowser(
                        this,
                        getString(com.zoho.zsm.R.string.zb_youtube_help_link),
                    )
                    AnalyticsTracker.trackEvent("help_videos", "help_and_support")
                    return@with Unit
                }
            }
        }
}
