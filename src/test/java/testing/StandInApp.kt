package testing

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.android.volley.RequestQueue
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.zoho.finance.clientapi.core.HttpStackFactory
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StandInServer

/**
 * The app as the tests run it: online, its sign-in stand-in's account on this machine's data centre (the stand-in
 * server), and its HTTP client trusting that server. Close it after the test.
 */
class StandInApp : AutoCloseable {
    val server: StandInServer = StandInServer().start()
    val app: Application get() = ApplicationProvider.getApplicationContext()

    init {
        HttpStackFactory.okHttpClient = server.trust(OkHttpClient.Builder()).build()
        app.getSharedPreferences("iam_local_account", Context.MODE_PRIVATE).edit().putString("base_domain", server.domain).commit()
        // On a device the manifest's start-up provider sets WorkManager up; Robolectric runs no such provider.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // WorkManager keeps its first instance (and that test's app) in a static; each test's app gets its own.
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // The Room databases keep their first instance in a static too, opened on an earlier test's files.
        listOf(com.zoho.finance.module.task.database.TaskDatabase::class.java, com.zoho.finance.database.ZFinanceDB::class.java,
            com.zoho.finance.einvoice.database.EInvoiceDatabase::class.java, com.zoho.core.database.CommonRoomDatabase::class.java,
            com.zoho.finance.module.custommodule.database.CustomModuleDatabase::class.java).forEach { type ->
            type.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { (it.get(null) as? androidx.room.RoomDatabase)?.close(); it.set(null, null) }
        }
        // The shared progress dialog (showOrHideProgressDialog) is kept in a static, built on an earlier test's screen.
        com.zoho.invoice.util.DialogUtils.progressDialog = null
        // FileProvider keeps the folders of the first app that shared a file (an earlier test's) in a static as well.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Runs the main looper until [found] gives a value (answers come on other threads); null after 20 s.
     * A look at the server's records while its thread is storing one is tried again.
     */
    fun <T> await(found: () -> T?): T? {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            try { found() } catch (e: ConcurrentModificationException) { null }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Signed in, with [orgId] chosen, as the start stores it (the user, the organization, its features such as
     * "customer", the data centre in ServicePrefs) and as the app reads it back at its next launch.
     */
    fun signInWithOrganization(orgId: String = "10234", orgName: String = "Acme", vararg features: String) {
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putString("zuid", "7001").putString("org_id", orgId).putString("org_name", orgName)
            .putString("dc_basedomain", server.domain).putStringSet("app_features", features.toSet()).commit()
        com.zoho.finance.common.BaseAppDelegate.getInstance().loadPreferences()
        util.FeatureAccess.appFeatures = util.FeatureAccess.loadAppFeatures()
    }

    /** The next screen the app started. */
    fun nextStarted(): Intent? = await { shadowOf(app).nextStartedActivity }

    override fun close() {
        // Robolectric never ends the screens a test leaves open (a device's process ends with them): their work under way
        // (BaseActivity reapplies the organization's language, Locale.setDefault, 500 ms after each resume) lands in the next test.
        val screens = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().filter { it != Stage.DESTROYED }.flatMap { screens.getActivitiesInStage(it) }.forEach { (it as? LifecycleOwner)?.lifecycleScope?.cancel() }
        // The app stores answers on its request threads and runs jobs on AsyncRunner's, which outlive the test: work still
        // under way would land in the next test's database (Robolectric resolves the provider's authority to the newest
        // app), so it ends first.
        val handling = RequestQueue::class.java.getDeclaredField("mCurrentRequests").apply { isAccessible = true }
            .get((app as com.zoho.finance.common.BaseAppDelegate).requestQueue) as Set<*>
        val jobs = java.util.concurrent.CountDownLatch(1).also { com.zoho.finance.util.AsyncRunner.launch { it.countDown() } }
        val end = System.currentTimeMillis() + 5000
        while ((synchronized(handling) { handling.isNotEmpty() } || jobs.count > 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.close()
    }
}
