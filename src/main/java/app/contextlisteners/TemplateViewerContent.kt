/*
 * Composes the template viewer screen. It reads the window size class to decide whether to lock
 * the orientation, creates a navigation controller and stores it on the activity, and passes the
 * activity's entity, template and entity id to the templates navigation host. When the host
 * signals completion, the activity closes. If the host supplies data, it first becomes the
 * activity's OK result.
 */
package app.contextlisteners

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.templates.navigation.TemplatesNavHost
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity

/** The template viewer activity's content: the templates' navigation host. */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun TemplateViewerContent(activity: ZITemplateViewerActivity) {
            // The size class is recomputed on each recomposition, so a window resize can reach the
            // orientation check below.
            val wsc = calculateWindowSizeClass(activity)
            val widthSizeClass = wsc.widthSizeClass
            val heightSizeClass = wsc.heightSizeClass
            // Lock compact screens to portrait
            if (widthSizeClass == WindowWidthSizeClass.Compact || heightSizeClass == WindowHeightSizeClass.Compact) {
                // Either dimension being compact is enough; a compact width with a medium height
                // still locks to portrait.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
            // rememberNavController keeps one controller across recompositions, so reassigning the
            // activity's field each time stores the same instance.
            activity.navController = rememberNavController()
            val entity = activity.entity
            // Any non-empty entity id turns conversion on; an empty id gives false.
            val convert = activity.entityId.length > 0
            // A null current template id is passed on as an empty string.
            val templateId = activity.currentTemplateId ?: ""
            val entityId = activity.entityId
            val navController = activity.navController
            // Leaving the viewer hands a result, when there is one, back to the screen that opened it.
            TemplatesNavHost(entity, templateId, entityId, convert, navController) { data ->
                if (data != null) activity.setResult(Activity.RESULT_OK, data)
                // Runs whether or not data was given, so the viewer always closes when the host
                // reports completion.
                activity.finish()
            }
}
