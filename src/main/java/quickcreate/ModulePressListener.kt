package quickcreate

import android.view.View

// Forwards a tap on a quick-creation module to the owning fragment.
class ModulePressListener(val owner: QuickCreateFragment, val moduleName: String) : View.OnClickListener {
    /**
     * The tapped view is ignored. Only the bound module name is reported.
     */
    override fun onClick(view: View?) {
        owner.trackSelection(moduleName)
    }
}
