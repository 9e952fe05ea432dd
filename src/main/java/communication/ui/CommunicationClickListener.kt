/*
 * Handles clicks for two callers by casting item and adapter to the types that its type value
 * implies, so passing a mismatched pair throws ClassCastException. For a channel icon, it either
 * toggles the selector and the selected state of its views or, when the selector is not clickable,
 * shows a balloon above the icon. For any other type, it launches the fragment's file picker and
 * then cancels the dialog.
 */
package communication.ui

import android.app.Dialog
import android.view.View
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.zoho.zsm.R
import app.databinding.CommunicationChannelIconsBinding
import app.subscription.ui.SubscriptionTermFragment

// type 0: click on a communication channel icon; otherwise: dialog action of the subscription fragment
class CommunicationClickListener(val type: Int, val item: Any, val adapter: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val item = item as CommunicationChannelIconsBinding
                val adapter = adapter as CommunicationChannelAdapter
                val context = adapter.context
                val selector = item.selector
                val masterSwitch = item.channelIcon

                if (selector?.isClickable() == true) {
                    item.selector?.changeSelection()

                    // The new state is the inverse of the icon's current state; the name view
                    // follows the icon, while the root view is flipped on its own.
                    val isSelected = !masterSwitch.isSelected

                    masterSwitch.isSelected = isSelected
                    item.channelName.isSelected = masterSwitch.isSelected

                    item.root.isSelected = !item.root.isSelected
                } else {
                    val balloonText = item.selector?.getBalloonText()
                    // A second resource id is formatted into the first string as its argument;
                    // without one, the first string is shown alone, and with no pair at all a
                    // default message is used.
                    val message = if (balloonText != null) {
                        if (balloonText.second != null) {
                            val resId = balloonText.second ?: R.string.zb_disabled_by_default
                            context.getString(balloonText.first, context.getString(resId))
                        } else {
                            context.getString(balloonText.first)
                        }
                    } else {
                        context.getString(R.string.zb_disabled_by_default)
                    }

                    Balloon.Builder(context).apply {
                        setText(message)
                        setTextSize(13.0f)
                        setTextLineSpacing(1.2f)
                        setPadding(10)
                        setArrowSize(7)
                        setCornerRadius(7.0f)
                        setWidth(275)
                        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        setLifecycleOwner(adapter.lifecycleOwner)
                        build().showAlignTop(item.root)
                    }
                }
            }
            else -> {
                val item = item as SubscriptionTermFragment
                val dialog = adapter as Dialog
                item.launchFilePicker()
                dialog.cancel()
            }
        }
    }
}
