package search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.airbnb.lottie.LottieDrawable
import com.zoho.invoice.common.barcodeScan.BarcodePermissionFragment
import com.zoho.invoice.common.barcodeScan.BarcodeScanActivity
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import com.zoho.invoice.modules.common.create.SearchListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.time.Duration
import testing.StandInApp
import testing.fromDrawer
import testing.legible
import testing.onScreen
import testing.shown
import testing.texts
import testing.touch

/** The items list's scan action: at first use its sheet takes the terms and the camera; the camera screen opens with its scanner, and the code it reads is searched among the items. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class BarcodeSearchTest {
    private val standIn = StandInApp()

    @After
    fun stop() = standIn.close()


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theItemsListsScanActionFindsTheScannedCodesItem() {
        standIn.signInWithOrganization("700", "Acme", "item")
        standIn.server.add("items", """{"name":"Steel bolt","sku":"4006381333931","rate":12.5,"item_type":"sales"}""")
        standIn.server.add("items", """{"name":"Copper wire","sku":"5012345678900","rate":3.0,"item_type":"sales"}""")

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
            // First use: the sheet's named actions, touched where drawn, accept the scanner's terms and allow the camera.
            val sheet = standIn.await { (standIn.shown<SearchFragment>(scenario)?.childFragmentManager?.findFragmentByTag("barcode_permission_fragment") as? BarcodePermissionFragment)?.binding?.takeIf { onScreen(it.titleView) } }!!
            val actions = listOf(sheet.messageView, sheet.titleView)
            assertEquals(listOf(R.string.zb_common_accept, R.string.grant_permission).map(standIn.app::getString), actions.map { it.text.toString() })
            assertTrue(actions.all { onScreen(it) && legible(it) })
            touch(sheet.messageView)
            // Accept gives way to the terms' tick once its animation has played (frames come as the clock moves on).
            assertNotNull(standIn.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sheet.successAnimation.drawable?.takeIf { sheet.successAnimation.isShown && it !is LottieDrawable } })
            touch(sheet.titleView)
            scenario.onActivity { a ->
                val request = shadowOf(a).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
                shadowOf(standIn.app).grantPermissions(Manifest.permission.CAMERA)
                a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(1))
            }
            var activity: Activity? = null
            val camera = standIn.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); scenario.onActivity { activity = it }; shadowOf(activity).peekNextStartedActivityForResult() }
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
            // The camera's picture fills the screen with the scan frame over it, and Close, drawn on it, closes the screen.
            var screen: BarcodeScanActivity? = null
            scenario.onActivity { screen = it }
            val binding = screen!!.supportFragmentManager.fragments.filterIsInstance<BarcodeScanFragment>().single().binding!!
            assertEquals(List(2) { binding.root.width to binding.root.height }, listOf(binding.previewView, binding.cameraGraphicOverlay).map { it.width to it.height })
            assertTrue(binding.root.height > 0 && onScreen(binding.closeButton) && legible(binding.closeButton))
            // No message has come: no bubble shows.
            assertFalse(binding.message.isShown)
            touch(binding.closeButton)
            assertNotNull(standIn.await { screen!!.isFinishing.takeIf { it } })
        }
    }
}
