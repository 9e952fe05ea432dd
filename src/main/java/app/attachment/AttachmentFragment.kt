package app.attachment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import coil.load
import com.zoho.invoice.modules.common.details.email.AttachmentOpenClickListener
import com.zoho.zsm.R
import java.io.File

/**
 * One page of the attachments pager (MultipleAttachmentFragment): the attachment's picture (from its
 * local path, its URI or, for one on the server, its URL) or, for any other file, its file-type icon
 * and name; and, where the list offers it ("can_show_in_portal_layout"), the box that shows the
 * attachment in the customer portal, whose changes go to the listener set through [setOnPortalChecked].
 */
class AttachmentFragment : Fragment() {

    private var attachmentListFragment: MultipleAttachmentFragment? = null
    private var onPortalChecked: CompoundButton.OnCheckedChangeListener? = null

    /** The attachment's server URL, local path and URI as the list handed them in. */
    val url: String? get() = arguments?.getString("url")
    val docPath: String? get() = arguments?.getString("docPath")
    val uri: String? get() = arguments?.getString("uri")

    fun setAttachmentListFragment(fragment: MultipleAttachmentFragment) {
        attachmentListFragment = fragment
    }

    fun setOnPortalChecked(listener: CompoundButton.OnCheckedChangeListener) {
        onPortalChecked = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments ?: Bundle()
        val context = requireContext()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val preview = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        root.addView(preview, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // A tap opens the attachment in the viewer.
        preview.setOnClickListener(AttachmentOpenClickListener(this, 1))

        val docPath = args.getString("docPath")
        val uri = args.getString("uri")
        val url = args.getString("url")
        val isImage = args.getString("file_extnsn")?.lowercase() in IMAGE_TYPES
        when {
            isImage && !TextUtils.isEmpty(docPath) && File(docPath!!).exists() -> preview.setImageURI(Uri.fromFile(File(docPath)))
            isImage && !TextUtils.isEmpty(uri) && uri != "null" -> preview.setImageURI(Uri.parse(uri))
            isImage && !TextUtils.isEmpty(url) -> preview.load(url)
            else -> {
                // Not a picture: the file-type icon with the file's name below it.
                preview.scaleType = ImageView.ScaleType.CENTER
                val icon = args.getInt("file_type_resource_id")
                if (icon != 0) preview.setImageResource(icon)
                root.addView(TextView(context).apply {
                    text = args.getString("file_name")
                    gravity = Gravity.CENTER
                })
            }
        }

        if (args.getBoolean("can_show_in_portal_layout")) {
            root.addView(CheckBox(context).apply {
                text = getString(R.string.zb_attachment_show_in_portal)
                isChecked = args.getBoolean("can_show_in_portal")
                setOnCheckedChangeListener(onPortalChecked)
            })
        }
        return root
    }

    companion object {
        private val IMAGE_TYPES = setOf("jpg", "jpeg", "png")
    }
}
