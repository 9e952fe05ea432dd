/*
 * Passes a finished logo load to the fragment's updateViewState. Failure and Success both hide the
 * spinner but select different layouts, and any other result throws NoWhenBranchMatchedException.
 */
package orgaddress

import com.zoho.finance.imageLoader.ImageLoadResult

class LogoResultHandler(private val fragment: OrgAddressFragment) : Function1<ImageLoadResult, Unit> {
    override fun invoke(imageResult: ImageLoadResult) {
        if (imageResult == ImageLoadResult.Failure) {
            fragment.updateViewState(false, false)
            return
        }
        if (imageResult == ImageLoadResult.Success) {
            fragment.updateViewState(false, true)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
