package androidx.compose.material

import androidx.navigation.NavHostController
import com.zoho.modules.settings.preference.zenmeRa.ZenmeRaSettingsActivity

public class ee_2(
    @JvmField public val b: Any?,
    // Selects which of the merged back actions runs.
    @JvmField public val a: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (a) {
            // The task search's back arrow returns to the task list.
            2 -> (b as NavHostController).popBackStack()
            else -> (b as ZenmeRaSettingsActivity).finish()
        }
    }
}
