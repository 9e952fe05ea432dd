/*
 * An ArrayAdapter of strings that colors a spinner's rows. The closed view shows position 0 in
 * hintColor and other rows in a value color. The dropdown shows position 0 in firstItemColor,
 * recolors the selected index and shades the highlighted index. Both constructors set the dropdown
 * layout and pass their options through setOptions. The color and index fields are read each time
 * a row view is built, so changing them after construction takes effect the next time the spinner
 * asks for its views.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R

class ColoredSpinnerAdapter : ArrayAdapter<String> {
    var colorizeText = true
    /**
     * Color resource for position 0 in the closed view, used only while colorizeText is on.
     */
    var hintColor = R.color.zf_hint_color
    @ColorRes
    var firstItemColor = R.color.zf_hint_color
    @JvmField
    var selectedIndex = -1
    var selectedColor = R.color.common_value_color
    /**
     * A position is never -1, so the default leaves every dropdown row with a transparent
     * background.
     */
    var highlightedIndex = -1

    constructor(context: Context, dropDownList: ArrayList<String>, colorizeText: Boolean = true) : super(context, R.layout.zf_spinner_item, dropDownList) {
        setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
        setOptions(colorizeText)
    }

    /** Callers fill an arrayOfNulls; a slot left null shows as an empty row. */
    constructor(context: Context, dropDownList: Array<out String?>, colorizeText: Boolean = true, hintColor: Int? = null, firstItemColor: Int? = null, selectedIndex: Int? = null, selectedColor: Int? = null) : super(context, R.layout.zf_spinner_item, Array(dropDownList.size) { dropDownList[it] ?: "" }) {
        setDropDownViewResource(R.layout.zf_spinner_dropdown_item)
        setOptions(colorizeText, hintColor, firstItemColor, selectedIndex, selectedColor)
    }

    /**
     * A null argument keeps the current value, so setOptions(false) only turns colorizing off and
     * leaves colors and selection as they were.
     */
    fun setOptions(colorizeText: Boolean, hintColor: Int? = null, @ColorRes firstItemColor: Int? = null, selectedIndex: Int? = null, selectedColor: Int? = null) {
        this.colorizeText = colorizeText;
        hintColor?.let { this.hintColor = hintColor }
        firstItemColor?.let { this.firstItemColor = firstItemColor }
        selectedIndex?.let { this.selectedIndex = selectedIndex }
        selectedColor?.let { this.selectedColor = selectedColor }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.typeface = CompanyUtil.getTypeface(context)
        if (colorizeText) {
            val textColor = if (position == 0) firstItemColor else R.color.common_value_color
            view.setTextColor(ContextCompat.getColor(context, textColor))
        }
        // This runs after the colorize step, so selectedColor overrides firstItemColor; with
        // selectedIndex 0, position 0 shows selectedColor. It also applies when colorizeText is
        // false.
        if (selectedIndex != -1 && selectedIndex == position) {
            view.setTextColor(ContextCompat.getColor(context, selectedColor))
        }
        // The background is set in both branches because a recycled convertView could otherwise
        // keep a highlight from another position.
        if (position == highlightedIndex) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.dashboard_background_color))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).apply {
            typeface = CompanyUtil.getTypeface(this@ColoredSpinnerAdapter.context)
            // When the parent is disabled, the color is not set, so the view keeps whatever color
            // it already has.
            if (colorizeText && parent.isEnabled) {
                val textColor = if (position == 0) hintColor else R.color.common_value_color
                setTextColor(ContextCompat.getColor(this@ColoredSpinnerAdapter.context, textColor))
            }
        }
    }
}
