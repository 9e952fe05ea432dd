/*
 * A base fragment that inflates one walkthrough page and fills it from the subclass's resource
 * arrays. Each subclass supplies only the five abstract members. Every array is indexed by the
 * same page number, so they must line up entry for entry.
 */
package walkthrough

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zoho.zsm.R

/**
 * One page of the walkthrough before sign-in: the image, title and description at the index that the
 * "page" argument gives, from the arrays that the subclass supplies.
 */
abstract class WalkthroughBaseFragment : Fragment() {

    abstract fun getTitleTypeface(): Typeface

    abstract fun getDescriptionTypeface(): Typeface

    abstract fun getTitleStringIds(): IntArray

    abstract fun getDescriptionStringIds(): IntArray

    abstract fun getImageResIds(): IntArray

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.walkthrough_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no "page" key, the page is 0, the first entry. Page 2, for
        // example, takes the third image, title and description. An array shorter than page + 1
        // throws ArrayIndexOutOfBoundsException here.
        val page = arguments?.getInt("page") ?: 0
        ViewCompat.requireViewById<ImageView>(view, R.id.image).setImageResource(getImageResIds()[page])
        ViewCompat.requireViewById<TextView>(view, R.id.title).apply {
            setText(getTitleStringIds()[page])
            typeface = getTitleTypeface()
        }
        ViewCompat.requireViewById<TextView>(view, R.id.description).apply {
            setText(getDescriptionStringIds()[page])
            typeface = getDescriptionTypeface()
        }
    }
}
