package app.contextlisteners

import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composer
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.templates.navigation.TemplatesNavHost
import com.stripe.android.ui.core.elements.m0_2
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity

class TemplateViewerContent(val activity: ZITemplateViewerActivity) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Compose skip check: when the changed bits say inputs are unchanged and the composer is
        // skipping, the whole group is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val wsc = calculateWindowSizeClass(activity, composer, 8)
            val widthSizeClass = wsc.widthSizeClass
            val heightSizeClass = wsc.heightSizeClass
            // Lock compact screens to portrait
            if (widthSizeClass == WindowWidthSizeClass.Compact || heightSizeClass == WindowHeightSizeClass.Compact) {
                // Orientation value 1 is portrait.
                activity.setRequestedOrientation(1)
            }
            // The controller is remembered across recompositions and stored on the activity so
            // other code can navigate with it.
            activity.navController = rememberNavController(emptyArray<Navigator<*>>(), composer, 8)
            val entity = activity.entity
            // A non-empty entityId switches the host into convert mode.
            val convert = activity.entityId.length > 0
            // A missing template id is passed as an empty string.
            val templateId = activity.currentTemplateId ?: ""
            val entityId = activity.entityId
            val navController = activity.navController
            TemplatesNavHost(entity, templateId, entityId, convert, navController, m0_2(activity, 3), composer, 32768)
        }
    }
}
