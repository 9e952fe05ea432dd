/*
 * Stand-in for the fragment of the maker's "other apps" SDK (shortened class name), which no registry
 * serves. BaseSettingsActivity shows it as "zohoOtherAppsFragment" with the app's package name
 * ("package_name") and sets itself as listener for the fonts. The stand-in lists no apps: it shows the
 * package it was opened for, in the listener's font.
 */
package comments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import otherapps.TypefaceSupport

class AddExchangeRateDialog : Fragment() {
    var listener: TypefaceSupport.OutgoingContent? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString("package_name").orEmpty()
            listener?.let { typeface = it.regularTypeface }
        }
}
