package com.zoho.invoice.modules.mainNavigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.children
import app.navigation.ModuleNavigator
import app.notification.NotificationBottomSheetHelper
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.handler.navigation.CommonNavigationDrawerHandler
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseAccessor
import util.ModuleUtil

/**
 * The home screen that the start ends on: a navigation drawer of the modules, a list pane
 * (R.id.container), a details pane beside it on wide screens (R.id.details_container, only in the
 * two-pane layout) and a Compose pane (R.id.compose_container). The launching intent's "action"
 * names the module to open first; without one the home module opens. "deep_linking" and
 * "push_notification" open the record that a link or a notification points at.
 */
@AndroidEntryPoint
class MainNavigationActivity : Hilt_MainNavigationActivity(), MainNavigationView {

    lateinit var mPresenter: MainNavigationPresenter
    lateinit var mNavigationViewBinding: NavigationViewBinding
    lateinit var onBackPressedCallback: OnBackPressedCallback
    var notificationBottomSheetHelper: NotificationBottomSheetHelper? = null
    var drawerHandler: CommonNavigationDrawerHandler? = null

    /** True when the layout has a details pane beside the list (wide screens). */
    val isTwoPane: Boolean
        get() = findViewById<FrameLayout?>(R.id.details_container) != null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_navigation)

        mNavigationViewBinding = NavigationViewBinding.bind(this)
        mPresenter = MainNavigationPresenter(
            ZIApiController(applicationContext),
            DatabaseAccessor(applicationContext),
            getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        )
        mPresenter.attachView(this)
        // Registered here, before STARTED, because the helper registers a permission launcher.
        notificationBottomSheetHelper = NotificationBottomSheetHelper(this).also { it.navigationActivity = this }
        drawerHandler = CommonNavigationDrawerHandler(this, mNavigationViewBinding.navigationView)

        val drawerLayout = mNavigationViewBinding.drawerLayout
        onBackPressedCallback = onBackPressedDispatcher.addCallback(this) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                // Hands the press to the next callback, or to the default (finish) when none.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        drawerLayout.addDrawerListener(DrawerBackCallbackListener(this))

        val navigationView = mNavigationViewBinding.navigationView
        navigationView.setNavigationItemSelectedListener { item -> onNavigationItemSelected(item) }
        navigationView.getHeaderView(0)?.setOnClickListener(MainNavigationClickListener(this, 0))
        setupNavigationMenu()

        if (savedInstanceState != null) {
            // The fragments come back with the fragment manager; only the drawer selection and
            // the details pane are replayed.
            navigationView.post(NavigationRestoreTask(savedInstanceState, this))
        } else {
            handleIntent(intent)
        }
        if (savedInstanceState == null && intent.getBooleanExtra("is_app_launch", false)) {
            onAppLaunch()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mNavigationViewBinding.navigationView.checkedItem?.itemId?.let {
            outState.putInt("selected_menu_id", it)
        }
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Opens what the intent asks for: a module by its key in "action", a deep link, a push
     * notification, or the home module.
     */
    private fun handleIntent(intent: Intent?) {
        val extras = intent?.extras
        when (val action = intent?.getStringExtra("action")) {
            // The receivables widget's summary opens the app (its first-commit openAppPendingIntent); its action names no module.
            null, "", "from_receivables_overdue" -> openModule("home", null)
            "deep_linking" -> {
                openModule("home", null)
                openDeepLink(
                    extras?.getString("deep_linking_module"),
                    extras?.getString("deep_linking_module_id"),
                    extras?.getString("deep_linking_param")
                )
            }
            "push_notification" -> {
                openModule("home", null)
                // A notification of another organization comes back here after the switch, with
                // its arguments as the sign-in screen got them; a single notification brings its
                // rfid, "<companyID>/<module>/<entityID>/<type>".
                val rfid = extras?.getString("push_notification_rfid")
                val pushArgs = extras?.getStringArray("rf_id_fragements")
                    ?: if (extras?.getBoolean("is_single_notification", false) == true && !rfid.isNullOrEmpty()) {
                        rfid.split("/").toTypedArray()
                    } else {
                        null
                    }
                if (pushArgs != null) {
                    NotificationHandler(this).apply {
                        this.pushArgs = pushArgs
                        handleNotification()
                    }
                } else {
                    openModule("notifications", null)
                }
            }
            else -> openModule(action, extras)
        }
        if (intent?.getBooleanExtra("isNewOrgSignupFlow", false) == true) {
            // A new organization starts with its business profile.
            ModuleNavigator.openModule(this, "business_profile")
        }
    }

    private fun openModule(module: String, bundle: Bundle?) {
        ModuleNavigator.openModuleInPane(bundle, module, this)
    }

    private fun openDeepLink(module: String?, entityId: String?, templateGroup: String?) {
        if (module.isNullOrEmpty()) {
            return
        }
        openModule(module, null)
        if (!entityId.isNullOrEmpty()) {
            val bundle = bundleOf(
                "entity" to module,
                "entity_id" to entityId,
                "template_group" to templateGroup
            )
            ModuleNavigator.openDetailsModule(this, module, bundle)
        }
    }

    /**
     * Work done once per start from the launcher: purchases made in the store but not yet tied to
     * the organization, and the notification permission.
     */
    private fun onAppLaunch() {
        handleUnassociatedPurchases()
        requestNotificationPermission()
    }

    private fun requestNotificationPermission() {
        val helper = notificationBottomSheetHelper ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !helper.isNotificationBottomSheetDismissed()
        ) {
            // The helper's callback records the answer, so the prompt is shown only once.
            helper.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_custom_modules) {
            drawerHandler?.toggleMenuGroup(R.id.nav_custom_modules_menu_group, item)
            return false
        }
        val module = ModuleUtil.moduleNames[item.itemId] ?: return false
        openModule(module, null)
        mNavigationViewBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Shows each module of the drawer only when the organization may use it (home, settings and
     * reports always show), fills the custom modules group and the organization's name.
     */
    fun setupNavigationMenu() {
        val navigationView = mNavigationViewBinding.navigationView
        for (item in navigationView.menu.children) {
            val module = ModuleUtil.moduleNames[item.itemId] ?: continue
            val enabled = module == "home" || module == "settings" || ModuleUtil.isModuleEnabled(this, module)
            item.isVisible = enabled
            item.isEnabled = enabled
        }
        drawerHandler?.updateCustomModulesDropDownView()
        navigationView.getHeaderView(0)?.findViewById<TextView>(R.id.org_name)?.text = PreferenceUtil.getOrgName(this)
    }

    fun updateNavigationItemSelected(menuItemId: Int) {
        mNavigationViewBinding.navigationView.setCheckedItem(menuItemId)
    }

    /** The toolbar's navigation button: opens the drawer, or closes it when open. */
    fun handleNavigationClick() {
        val drawerLayout = mNavigationViewBinding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    /** The drawer header: lists the organizations of the user to switch to one of them. */
    fun onHeaderClick() {
        val orgList = mPresenter.loadOrgList()
        if (orgList.isNullOrEmpty()) {
            return
        }
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, orgList.map { it.name })
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.zb_switch_organization)
            .setView(listView)
            .create()
        val switchListener = MainNavigationItemClickListener(this, 0)
        listView.setOnItemClickListener { parent, view, position, id ->
            dialog.dismiss()
            switchListener.onItemClick(parent, view, position, id)
        }
        dialog.show()
    }

    fun onNotificationBottomSheetDismissed() {
        notificationBottomSheetHelper?.bottomSheet = null
    }

    fun onNotificationPermissionGranted() {
        notificationBottomSheetHelper?.dismissNotificationBottomSheet()
    }

    /** The user declined once: explains why and offers the app's notification settings. */
    fun showNotificationPermissionRationale() {
        DialogUtils.showAlertDialogWithResIds(
            this,
            getString(R.string.zb_notification_permission_title),
            getString(R.string.zb_notification_permission_rationale),
            R.string.zb_notification_settings,
            R.string.zohoinvoice_android_common_cancel,
            { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                )
            },
            null
        )
        notificationBottomSheetHelper?.dismissNotificationBottomSheet()
    }

    override fun showProgressBar(isShow: Boolean) {
        showAndCloseProgressDialogBox(isShow)
    }

    override fun onRequestFailed(errorCode: Int, errorMessage: String?) {
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onPurchaseRestored(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.restore_purchase), Toast.LENGTH_LONG).show()
    }
}
