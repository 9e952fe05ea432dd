package app.presenter

import android.view.View
import com.google.android.material.chip.Chip
import modules.product.create.CreatePlanActivity

/**
 * Removes the entry at the given index together with its chip and renders the chips again.
 */
class PlanTagChipRemoveListener(
    val activity: CreatePlanActivity,
    val index: Int,
    val chip: Chip
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The index is fixed when the chip is made; the chips are rendered again so the remaining
        // chips get fresh indexes.
        activity.presenter.storeDescriptions.removeAt(index)
        activity.binding4.featuresChipGroup.removeView(chip)
        activity.renderFeatureChips()
    }
}
