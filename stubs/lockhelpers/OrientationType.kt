// Stand-in for the app-lock library's screen-orientation helper (see applock/AppLock.kt): keeps the context.
package lockhelpers

import android.content.Context

class OrientationType(val context: Context)
