/*
 * Forwards a tapped location row's name and id to the bottom sheet's view model as the selected
 * location.
 */
package locationlist

import android.view.View
import si.Location2

class LocationClickListener(
    private val fragment: LocationListBottomSheet,
    private val location: Location2
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.selectLocation(location.locationName, location.locationId)
    }

}
