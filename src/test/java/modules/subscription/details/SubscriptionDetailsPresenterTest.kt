package modules.subscription.details

import android.os.Looper
import com.zoho.finance.clientapi.core.HttpStackFactory
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.ZIAppDelegate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ZIAppDelegate::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SubscriptionDetailsPresenterTest {
    private lateinit var server: StandInServer
    private val selections = mutableListOf<Pair<Int?, Any?>>()
    private val messages = mutableListOf<Pair<Int, String>>()
    private val view = object : DetailsCallbacks {
        override fun onMessage(errorCode: Int, message: String) { messages.add(errorCode to message) }
        override fun onSelection(code: Int?, value: Any?) { selections.add(code to value) }
    }

    @Before
    fun pointAppAtStandIn() {
        server = StandInServer().start()
        HttpStackFactory.okHttpClient = server.trust(OkHttpClient.Builder()).build()
        BaseAppDelegate.getInstance().apply {
            dcBaseDomain = server.domain
            orgId = "700"
        }
    }

    @After
    fun stop() = server.close()

    private fun presenterFor(subscriptionId: String) = SubscriptionDetailsPresenter().apply {
        entity_id = subscriptionId
        mAPIRequestController = ZIApiController(RuntimeEnvironment.getApplication(), this)
        attachView(view)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun appliedCouponShowsInReloadedDetails() {
        server.add("coupons", """{"coupon_code":"SAVE10","name":"Save ten","status":"active"}""")
        val id = server.add("subscriptions", """{"customer_id":"11","plan_code":"gold","amount":30}""").get("subscription_id").asString
        val presenter = presenterFor(id)

        presenter.applyCoupon("SAVE10")
        idleUntil { selections.any { it.first == 2 } }

        assertEquals("SAVE10", presenter.subscriptionDetails!!.coupon!!.coupon_code)
        assertEquals("The coupon has been applied.", selections.first { it.first == 14 }.second)
    }

    @Test
    fun unknownCouponReachesViewAsError() {
        val id = server.add("subscriptions", """{"customer_id":"11","plan_code":"gold","amount":30}""").get("subscription_id").asString

        presenterFor(id).applyCoupon("NOPE")
        idleUntil { messages.isNotEmpty() }

        assertEquals("Coupon NOPE does not exist.", messages.single().second)
    }
}
