package util

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows a short toast and returns it so callers can cancel it.
 */
fun FragmentActivity.showToast(message: CharSequence): Toast {
    return Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
}

fun Fragment.showToast(message: String) {
    // Does nothing once the fragment is detached and has no activity.
    activity?.let {
        it.showToast(message)
    }
}

/** The same toast in the form the sheets call it, from the fragment and a message that may be missing. */
fun showFragmentToast(fragment: Fragment, message: String?) {
    message?.let { fragment.showToast(it) }
}
