/*
 * A Hilt view model holding two shared flows, one of events and one of value-and-flag pairs. Both
 * public properties return the mutable flows themselves, and the constructor parameters are not
 * kept.
 */
package app.permission

import android.content.Context
import com.zoho.invoice.clientapi.core.ApiRequestHelper
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class StoragePermissionViewModel @Inject constructor(
    storagePermissionHelper: ApiRequestHelper, @ApplicationContext context: Context
) : ViewModel() {

    private val _eventFlow = MutableSharedFlow<Any>()
    val events = _eventFlow

    private val permissionRequests = MutableSharedFlow<Pair<Any, Boolean>>()
    val permissionResults = permissionRequests

}
