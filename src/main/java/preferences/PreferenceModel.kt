/*
 * Holds one named preference and the Compose state of its on/off toggle.
 */
package preferences

import androidx.compose.runtime.MutableState

data class PreferenceModel(
    val preferenceID: String,
    val preferenceName: String,
    val isEnabled: MutableState<Boolean>
)
