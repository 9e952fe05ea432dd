package modules.subscription.actions.cancel

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.zsm.R
import modules.subscription.details.DetailsCallbacks
import modules.subscription.details.SubscriptionDetailsPresenter
import modules.subscription.model.SubscriptionDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import testing.StandInApp

/**
 * Cancelling from the details screen: the presenter loads the churn settings (268) and the subscription (634), the
 * cancel screen opens with both, and "at term end" with a reason cancels the subscription on the server (635).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CancelSubscriptionTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun cancelAtTermEndWithReasonCancelsTheSubscription() {
        BaseAppDelegate.getInstance().apply { dcBaseDomain = standIn.server.domain; orgId = "700" }
        val id = standIn.server.add("subscriptions", """{"customer_id":"11","plan_code":"gold","amount":30,"status":"live","next_billing_at":"2026-12-31",
            "coupon":{"coupon_code":"SAVE5","discount_value":5}}""")
            .get("subscription_id").asString
        var opened: SubscriptionDetails? = null
        val presenter = SubscriptionDetailsPresenter().apply {
            entity_id = id
            mAPIRequestController = ZIApiController(standIn.app, this)
            attachView(object : DetailsCallbacks {
                override fun onMessage(errorCode: Int, message: String) {}
                override fun onSelection(code: Int?, value: Any?) { if (code == 10) opened = value as SubscriptionDetails }
            })
        }
        ApiRequestHelper.sendGetRequest(presenter.mAPIRequestController, 268, id)
        val details = standIn.await { opened }!!

        val intent = Intent(standIn.app, CancelSubscriptionActivity::class.java)
            .putExtras(bundleOf("detailsObj" to details, "churnSettings" to presenter.churnMessageSettings))
        ActivityScenario.launchActivityForResult<CancelSubscriptionActivity>(intent).use { scenario ->
            // The term's end, as the server computes it for the subscription it stores (its next billing).
            scenario.onActivity { assertTrue(it.findViewById<TextView>(R.id.title_text).text.endsWith("2026-12-31")) }
            scenario.onActivity { it.findViewById<android.view.View>(R.id.save_button).performClick() }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.reason_cancellation)!!.setText("Too costly")
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("POST /api/v3/subscriptions/$id/cancel") } })
            assertEquals(Activity.RESULT_OK, standIn.await { runCatching { scenario.result.resultCode }.getOrNull() })
        }
        assertEquals("cancelled", standIn.server.records["subscriptions"]!![id]!!.get("status").asString)
    }
}
