package tooltip

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.invoice.modules.contact.details.OtherDetailsActionHandler
import com.zoho.zsm.R
import java.lang.ref.WeakReference

/**
 * A guided tour: one tooltip balloon at a time over a dimmed screen, pointing at each target's
 * view in turn. "Got it" records the tooltip as seen and moves on (OtherDetailsActionHandler's
 * tooltip step); "Skip" ends the tour and tells the listener. When the last tooltip is passed the
 * listener updates the tour's preference.
 */
class ToolTipHandler(context: Context) {

    interface ActionListener {
        fun onToolTipSkipped()

        fun updateToolTipPreference()
    }

    var listener: ActionListener? = null

    private val contextRef = WeakReference(context)

    private var targets: List<TooltipTarget> = emptyList()

    private var overlayColorRes = android.R.color.transparent

    /** How many tooltips of the tour the user has moved past. */
    var shownCount = 0

    /** The tooltip on screen. */
    lateinit var tooltip: TooltipTarget

    /** The balloon on screen. */
    lateinit var balloon: Balloon

    fun currentContext(): Context? = contextRef.get()

    /** Starts the tour over [targets], dimming the screen with [overlayColorRes]. */
    fun show(overlayColorRes: Int, targets: List<TooltipTarget>) {
        dismiss()
        this.overlayColorRes = overlayColorRes
        this.targets = targets.filter { it.anchorView != null && it.content != null }
        shownCount = 0
        advance()
    }

    /** Shows the next tooltip, or ends the tour after the last one. */
    fun advance() {
        val context = currentContext() ?: return
        val target = targets.getOrNull(shownCount)
        if (target == null) {
            listener?.updateToolTipPreference()
            return
        }
        tooltip = target
        balloon = Balloon.Builder(context)
            .setLayout(contentView(context, target))
            .setBackgroundColorResource(R.color.white)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setCornerRadius(dp(context, 8).toFloat())
            .setWidthRatio(0.85f)
            .setIsVisibleOverlay(true)
            .setOverlayColorResource(overlayColorRes)
            .setDismissWhenTouchOutside(false)
            .setDismissWhenOverlayClicked(false)
            .build()
        target.anchorView?.let { balloon.showAlignBottom(it) }
    }

    /** Takes the tour off the screen. */
    fun dismiss() {
        if (this::balloon.isInitialized) balloon.dismiss()
    }

    private fun contentView(context: Context, target: TooltipTarget): View {
        val padding = dp(context, 12)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val content = target.content
        if (!content?.title.isNullOrEmpty()) {
            root.addView(TextView(context).apply {
                text = content?.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(context, android.R.color.black))
            })
        }
        root.addView(TextView(context).apply {
            text = content?.message
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
        })
        val actions = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
        }
        val isLast = shownCount == targets.size - 1
        if (!isLast) {
            actions.addView(TextView(context).apply {
                text = context.getString(R.string.zb_tooltip_skip)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    dismiss()
                    listener?.onToolTipSkipped()
                }
            })
        }
        actions.addView(TextView(context).apply {
            text = context.getString(if (isLast) R.string.zb_tooltip_got_it else R.string.zohoinvoice_android_common_next)
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(context, R.color.primary_theme_color))
            setOnClickListener(OtherDetailsActionHandler(this@ToolTipHandler, 2))
        })
        root.addView(actions)
        return root
    }

    private fun dp(context: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
