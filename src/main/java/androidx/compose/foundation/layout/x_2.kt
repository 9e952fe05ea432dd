/*
 * Runs one of several single-argument actions chosen by a, with b cast to the receiver that branch
 * needs and p1 as its input. The actions handle a list of picked file Uris for an attachment
 * state, return a chart-of-accounts result to the calling activity, copy a state value into a
 * graphics layer's alpha, or disable saving on an item fragment. Any a above 3 takes the last
 * branch. A b or p1 of the wrong type throws a cast exception.
 */
package androidx.compose.foundation.layout

import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Several single-argument callbacks merged into one class; [a] selects the body and [b] is its captured value.
class x_2(@JvmField val b: Any?, @JvmField val a: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (this.a) {
      0 -> ContextualFlowColumnOverflow.f(this.b as kotlin.jvm.functions.Function3<*, *, *, *>, p1 as androidx.compose.foundation.layout.FlowLayoutOverflowState)
  1 -> run {
        val receiver = this.b as com.finance.attachments.ui.AttachmentPreviewState
        val files = p1 as kotlin.collections.List<*>
        // The picker state goes back to Idle first, before any file is examined and whatever the
        // list holds.
        receiver.uiState.value = com.finance.attachments.ui.PickerState.Idle
        val allowMultiselect = receiver.allowMultiple
        val max = receiver.maxAttachments
        val context = receiver.context
        val files2 = ArrayList<com.zoho.finance.model.AttachmentDetails>()
        if (files.size > 1) {
          val count = files.size
          // Only as many files as there are free slots get copied. With max 5, 3 attached and 4
          // picked, remaining is 2 and limit is 2. If remaining is zero or negative, the loop runs
          // no times.
          val remaining = max - receiver.attachments.size
          val limit = if (remaining < count) remaining else count
          for (i in 0 until limit) {
            val uri = files.get(i) as android.net.Uri
            // Each Uri is copied into the attachment folder. The pair holds the local Uri and the
            // path, and a file is kept only when the path is non-empty and the Uri is non-null.
            val result = com.zoho.finance.util.FileUtils.copyToAppStorage(receiver.attachmentFolderName, com.zoho.finance.util.FileUtils.getFileName(context, uri), receiver.context, null, uri, 40)
            val localUri = result.first as android.net.Uri?
            val localPath = result.second as String?
            if (!TextUtils.isEmpty(localPath) && localUri != null) {
              receiver.buildAttachmentList(localUri, localPath!!).let { files2.addAll(it) }
            }
          }
          // When multiselect is on and exactly one file survived, it is compressed and sent
          // through onMediaPicked. Otherwise every copied file is added in one batch.
          if (allowMultiselect && files2.size == 1) {
            val path = files2.get(0).fileLocalPath
            val uri = files2.get(0).uri
            receiver.saveCompressedImage(path, uri!!)
            if (!TextUtils.isEmpty(path)) {
              receiver.onMediaPicked(files2, path!!, android.net.Uri.parse(uri))
            } else {
              Toast.makeText(context, context.getString(com.zoho.zsm.R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
            }
          } else {
            receiver.addPickedAttachments(files2)
          }
          // This compares the picked count with the limit, not with how many copies succeeded. So
          // the maximum dialog appears only when files were left out for lack of slots.
          if (count > limit) {
            com.zoho.finance.util.DialogHelper.createMessageDialog(context, context.getString(com.zoho.zsm.R.string.zf_attach_maximum, max), com.zoho.zsm.R.string.zohoinvoice_android_common_ok, null).show()
          }
        } else if (files.size == 1) {
          val uri = files.get(0) as android.net.Uri
          val result = com.zoho.finance.util.FileUtils.copyToAppStorage(receiver.attachmentFolderName, com.zoho.finance.util.FileUtils.getFileName(context, uri), receiver.context, null, uri, 40)
          val savedUri = result.first as android.net.Uri?
          val path = result.second as String?
          receiver.saveCompressedImage(path, savedUri.toString())
          if (!TextUtils.isEmpty(path)) {
            if (allowMultiselect) {
              receiver.onMediaPicked(null, path!!, savedUri)
            } else if (savedUri != null) {
              receiver.onFileSelected(savedUri, false, path!!)
            }
          }
        } else {
          // An empty list ends here with the unable-to-get toast.
          Toast.makeText(context, context.getString(com.zoho.zsm.R.string.attachment_unabletoget), Toast.LENGTH_SHORT).show()
        }
        Unit
      }
  2 -> run {
        val receiver = this.b as com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
        val result = p1 as com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData?
        val intent = android.content.Intent()
        intent.putExtra("create_account_selection_result", result)
        // The extra is set even when the result is null. The result is
        // set before finish so the caller receives it.
        receiver.setResult(android.app.Activity.RESULT_OK, intent)
        receiver.finish()
      }
  3 -> run {
        val auraAlpha = this.b as State<*>
        val scope = p1 as GraphicsLayerScope
        // The state's value must be a Number; it is converted to Float for the layer alpha.
        scope.alpha = (auraAlpha.value as Number).toFloat()
        Unit
      }
  else -> run {
      // The load result is only cast. Saving is disabled whatever it contains.
      p1 as com.zoho.finance.imageLoader.ImageLoadResult
      (this.b as com.zoho.invoice.modules.item.create.common.ItemCreateFragment).setSaveEnabled(false)
      Unit
    }
  }
}
