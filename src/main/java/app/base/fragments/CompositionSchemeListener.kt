/*
 * Saves the toggled state as the composition scheme flag on the presenter's tax settings.
 */
package app.base.fragments

import android.widget.CompoundButton

class CompositionSchemeListener(private val owner: TaxSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        owner.mPresenter.taxSettings?.setCompositionScheme(isChecked)
        // Called even when taxSettings is null and nothing was stored.
        owner.onCompositionSchemeChanged()
    }
}
