package search

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.zoho.invoice.common.barcodeScan.BarcodeScanActivity
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import com.zoho.invoice.modules.common.create.SearchListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import testing.StandInApp
import testing.fromDrawer
import testing.texts

/** The items list's scan action: the camera screen opens with its scanner, and the code it reads is searched among the items. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BarcodeSearchTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()


    @Test
    fun theItemsListsScanActionFindsTheScannedCodesItem() {
        standIn.signInWithOrganization("700", "Acme", "item")
        standIn.server.add("items", """{"name":"Steel bolt","sku":"4006381333931","rate":12.5,"item_type":"sales"}""")
        standIn.server.add("items", """{"name":"Copper wire","sku":"5012345678900","rate":3.0,"item_type":"sales"}""")
        // The user has accepted the scanner's terms and allowed the camera.
        standIn.app.getSharedPreferences("ServicePrefs", 0).edit().putBoolean("is_google_ml_terms_accepted", true).commit()
        shadowOf(standIn.app).grantPermissions(Manifest.permission.CAMERA)

        val search = standIn.fromDrawer(R.id.nav_items) { scenario ->
            var fragment: ListFragment? = null
            standIn.await { scenario.onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.container) as? ListFragment }; fragment?.binding }
            // The list's toolbar holds the scan action; a tap opens the search in its barcode mode.
            scenario.onActivity { assertTrue(fragment!!.binding!!.toolbarLayout.toolbar.menu.performIdentifierAction(2, 0)) }
            standIn.nextStarted()
        }
        assertEquals(SearchListActivity::class.java.name, search?.component?.className)
        assertTrue(search!!.getBooleanExtra("isFromBarcode", false))

        val camera = ActivityScenario.launch<SearchListActivity>(search).use { scenario ->
            var activity: Activity? = null
            val camera = standIn.await { scenario.onActivity { activity = it }; shadowOf(activity).peekNextStartedActivityForResult() }
            assertEquals(BarcodeScanActivity::class.java.name, camera?.intent?.component?.className)
            // The camera screen answers with the code it read.
            scenario.onActivity { shadowOf(it).receiveResult(camera!!.intent, Activity.RESULT_OK, Intent().putExtra("barcode_result", "4006381333931")) }

            assertNotNull(standIn.await { standIn.server.requests.firstOrNull { it.startsWith("GET /api/v3/items") && "search_text=4006381333931" in it } })
            val rows = standIn.await {
                var found: SearchFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull() }
                found?.binding?.searchList?.takeIf { it.adapter != null && it.childCount > 0 }
            }!!
            val shown = (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) }
            assertTrue(shown.toString(), shown.any { "Steel bolt" in it })
            assertTrue(shown.toString(), shown.none { "Copper wire" in it })
            camera
        }
        // The camera screen starts its ML Kit scanner, set up by the library's start-up provider that the manifest declares
        // (created here as the system creates it at the app's start).
        org.robolectric.Robolectric.buildContentProvider(com.google.mlkit.common.internal.MlKitInitProvider::class.java).create()
        ActivityScenario.launch<BarcodeScanActivity>(camera!!.intent).use { scenario ->
            val scanner = standIn.await {
                var found: BarcodeScanFragment? = null
                scenario.onActivity { found = it.supportFragmentManager.fragments.filterIsInstance<BarcodeScanFragment>().firstOrNull() }
                found?.barcodeScanner
            }
            assertNotNull(scanner?.scanner)
            // CameraX starts; this machine has no camera, so the screen says so.
            assertEquals(standIn.app.getString(R.string.zb_no_camera_available_for_scanning), standIn.await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
        }
    }
}
