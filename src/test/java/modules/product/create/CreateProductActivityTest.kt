package modules.product.create

import android.content.Context
import androidx.test.core.app.ActivityScenario
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.common.details.DetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.tapMenuItem

/** A new product typed into the product form is saved on the server, and its details screen opens. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CreateProductActivityTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()

    @Test
    fun savedProductOpensItsDetails() {
        standIn.app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putString("org_id", "700").commit()
        BaseAppDelegate.getInstance().apply { dcBaseDomain = standIn.server.domain; orgId = "700" }

        ActivityScenario.launch(CreateProductActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.binding.productNameEt.setText("Cloud backup")
                it.binding.productDescriptionEt.setText("Nightly copies")
                it.tapMenuItem(0)
            }
            val next = standIn.nextStarted()!!
            val product = standIn.server.records["products"]!!.values.single()
            assertEquals("Cloud backup", product.get("name").asString)
            assertEquals("Nightly copies", product.get("description").asString)
            assertEquals(DetailsActivity::class.java.name, next.component?.className)
            assertEquals("product", next.getStringExtra("entity"))
            assertEquals(product.get("product_id").asString, next.getStringExtra("entity_id"))
        }
    }
}
