// Stand-in for the app-lock library's activity tracker (see applock/AppLock.kt). The app registers it for the
// activity callbacks and sets a flag before it opens a picker or another app, so that coming back asks for no
// passcode; the callers name that one flag in several ways. With no passcode set, nothing more happens.
package applock.crypto

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.os.Bundle

class AttachmentState : Application.ActivityLifecycleCallbacks {
    var closeSystemDialogsFilter: IntentFilter? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { skipLock = false }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic var skipLock: Boolean = false
        var skipAppLock by ::skipLock
        var isPickingAttachment by ::skipLock
        var hasAttachment by ::skipLock
        @set:JvmName("setExternalLaunched") @get:JvmName("getExternalLaunched")
        var externalActivityLaunched by ::skipLock
        var isExternalActivityLaunched by ::skipLock
        var isPickerLaunched by ::skipLock
        var isExternalFileLock by ::skipLock
        var permissionRequested by ::skipLock
        var pickingFile by ::skipLock
        var pendingAppLock by ::skipLock
        var isPickerOpen by ::skipLock
        var isExternalPickerOpen by ::skipLock
    }
}
