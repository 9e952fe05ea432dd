/*
 * Keeps the page indicator dots in step with the ViewPager2: on each page selection every dot is
 * first given the unselected drawable, then the dot at the selected position gets the selected
 * one.
 */
package app.help

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zoho.zsm.R
import kotlin.jvm.internal.Ref

class DemoDotsPageListener(private val pageFragments: ArrayList<Fragment>, private val dotViews: Ref.ObjectRef<Array<ImageView?>?>, private val host: HelpFragment) : ViewPager2.OnPageChangeCallback() {
	override fun onPageSelected(position: Int) {
		super.onPageSelected(position)
		// The dot array is read through the shared reference on every call, so an array set after
		// registration is still seen; a null array skips both steps.
		repeat(pageFragments.size) { dotViews.element?.get(it)?.background = ContextCompat.getDrawable(host.mActivity, R.drawable.ic_zb_nonselected_dot) }
		dotViews.element?.let { it[position]?.background = ContextCompat.getDrawable(host.mActivity, R.drawable.ic_zb_selected_dot) }
	}
}
