package androidx.window.embedding

import androidx.appcompat.widget.AppCompatImageView
import app.common.CameraScreenFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

// Returns the view chosen by [selector] from the captured value.
public class TaxCategoryIconFunction0(public val captured: Any?, public val selector: Int) :
    Function0<Any?> {
    /**
     * Selector 1 reads the tax category info icon; any other value the camera screen's controls
     * (CameraScreenFragment's controlsLazy). Case 0, a window-library internal, is left out.
     */
    public override fun invoke(): Any? =
        when (selector) {
            // This lookup searches only the custom-field root view. It yields null if there is no
            // helper or no view with this id.
            1 -> {
                (captured as ItemCreateFragment)
                    .customFieldsHelper
                    ?.rootView
                    ?.findViewById<AppCompatImageView>(com.zoho.zsm.R.id.tax_category_info_icon)
            }
            else -> {
                (captured as CameraScreenFragment).layoutBinding?.cameraControlsLayout
            }
        }
}
