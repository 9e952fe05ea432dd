package imagetarget

import android.view.View
import coil.target.ViewTarget

/** An image loader target drawn into a view: coil's [ViewTarget] of any view. */
typealias ImageTarget = ViewTarget<View>
