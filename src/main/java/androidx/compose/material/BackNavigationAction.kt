package androidx.compose.material

import androidx.navigation.NavHostController
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity

public class BackNavigationAction(
    @JvmField public val target: Any?,
    // Selects which of the merged back actions runs.
    @JvmField public val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            // The task search's back arrow returns to the task list.
            2 -> (target as NavHostController).popBackStack()
            else -> (target as ZenmeRaSettingsActivity).finish()
        }
    }
}
