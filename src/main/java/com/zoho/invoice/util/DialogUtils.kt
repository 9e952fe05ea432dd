/*
 * Builds and shows AlertDialogs of several shapes: plain messages, two- and three-button prompts,
 * a custom two-button warning, an OS deprecation notice, a month-and-year picker and a shared
 * progress dialog. Most overloads only turn string resource ids into text or fill in defaults,
 * then pass on to showAlertDialog, showMessageDialog or showDialogWithPlaceholder. Most of these
 * wrap show() in a try that discards the exception, so a caller whose window is gone goes on
 * without a dialog. The only shared state is the progress dialog and its binding, which
 * showProgressDialog creates and reuses. The picker turns a "month year" string into picker
 * positions and turns the picked values back into a month and year.
 */
package com.zoho.invoice.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R
import com.zoho.invoice.handler.common.AppConstants
import app.databinding.NumberPickerDialogBinding
import app.databinding.SimpleTextRowBinding
import app.databinding.TwoButtonDialogBinding
import app.dialogs.SaveClickListener

/**
 * The object keeps the progress dialog, which holds its Activity, in static fields; this
 * annotation silences the lint check for that.
 */
@SuppressLint("StaticFieldLeak")
object DialogUtils {
	// The progress dialog is reused until the Activity it was built on is finishing or destroyed.
	var progressDialog: AlertDialog? = null
	/**
	 * The label row inside the custom progress layout. It is replaced together with
	 * progressDialog, so the label text always goes to the dialog that is currently held.
	 */
	var progressBinding: SimpleTextRowBinding? = null

	/**
	 * Both buttons are always added. When negativeListener is null, the negative button still
	 * shows its label, and a tap only closes the dialog, as AlertDialog buttons do.
	 */
	fun showAlertDialog(context: Context, title: String, message : String, positiveMessage : String, negativeMessage : String, positiveListener : DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?, isCancelable : Boolean = true, dismissListener: DialogInterface.OnDismissListener? = null) {
		val builder: AlertDialog.Builder = AlertDialog.Builder(context)
		builder.setTitle(title)
			.setMessage(message)

		val dialog : AlertDialog = builder.create()
		dialog.setCancelable(isCancelable)
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveMessage, positiveListener)
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeMessage, negativeListener)
		dialog.setOnDismissListener(dismissListener)
		// Any exception from show() is swallowed, for example BadTokenException when the context's
		// window no longer exists.
		try {
			dialog.show()
		}catch (e: Exception){
		}
	}

	/** The message in an OK dialog, as the invoice settings' change listener names it. */
	fun showAlert(context: Context, message: String?) = showMessageDialog(context, message)

	/**
	 * Turns the message into text: a String is used as is, an Int is read as a string resource id,
	 * and any other value, null included, gives an empty message.
	 */
	fun showMessageDialog(context: Context, message: Any?) {
		val messageStr = when (message) {
			is String -> message
			is Int -> context.getString(message)
			else -> ""
		}

		val builder = AlertDialog.Builder(context)
		val dialog = builder.setMessage(messageStr).create()
		val okButtonStr = context.getString(R.string.zohoinvoice_android_common_ok)

		dialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonStr, SaveClickListener())
		// Only BadTokenException is caught here; any other failure in show() reaches the caller.
		try {
			dialog.show()
		} catch (ex: WindowManager.BadTokenException) {
		}
	}

	fun showMessage(context: Context, message: Any?) = showMessageDialog(context, message)

	/** An information message with an OK button (a string or a string resource id). */
	fun showInfoDialog(context: Context, message: Any?) = showMessageDialog(context, message)

	/**
	 * Resolves the message by the same String / Int / other rule as showMessageDialog, and adds a
	 * title.
	 */
	fun showTitledMessageDialog(context: Context, title: String, message: Any?) {
		val messageStr = when (message) {
			is String -> message
			is Int -> context.getString(message)
			else -> ""
		}

		val builder = AlertDialog.Builder(context)
		val dialog = builder.setTitle(title).setMessage(messageStr).create()
		val okButtonStr = context.getString(R.string.zohoinvoice_android_common_ok)

		dialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonStr, SaveClickListener())
		try {
			dialog.show()
		} catch (ex: WindowManager.BadTokenException) {
		}
	}

	/** The same dialog in the form the details menus call it: the activity, the button titles (positiveMenu, negativeMenu) and the positive listener. */
	fun showAlertDialogWithResIds(activity: Context, title: String, message: String, positiveMenu: Int, negativeMenu: Int, listener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?) =
		showAlertDialogWithResIds(activity, title, message, positiveMenu, negativeMenu, listener, negativeListener, true, null)

	/**
	 * Both ids are resolved before the call, so a valid negative label id is needed even when
	 * negativeListener is null.
	 */
	fun showAlertDialogWithResIds(context : Context, title: String, message: String, positiveButtonId: Int, negativeButtonId: Int, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener? = null, isCancelable: Boolean = true, dismissListener: DialogInterface.OnDismissListener? = null) {
		val positiveButtonStr = context.getString(positiveButtonId)
		val negativeButtonStr = context.getString(negativeButtonId)
		showAlertDialog(context, title, message, positiveButtonStr, negativeButtonStr, positiveListener, negativeListener, isCancelable, dismissListener)
	}

	/** A one-button dialog (the form most callers use of showDialogWithPlaceholder). */
	fun showDialog(context: Context, title: String, message: String, buttonStringResId: Int, buttonOnClickListener: DialogInterface.OnClickListener?, isCancelable: Boolean = true) =
		showDialogWithPlaceholder(context, title, message, buttonStringResId, buttonOnClickListener, isCancelable)

	fun showDialogWithPlaceholder(context: Context, title: String, message: String, buttonStringResId: Int, buttonOnClickListener: DialogInterface.OnClickListener?, isCancelable: Boolean = true, placeholder : String = "", dismissListener: DialogInterface.OnDismissListener? = null) {
		val builder = AlertDialog.Builder(context)
		val dialog = builder.setTitle(title).setMessage(message).create()
		dialog.setCancelable(isCancelable)
		dialog.setButton(
			DialogInterface.BUTTON_POSITIVE,
			if (placeholder.isEmpty()) context.getString(buttonStringResId) else context.getString(buttonStringResId, placeholder), buttonOnClickListener
		)
		dialog.setOnDismissListener(dismissListener)
		try {
			dialog.show()
		} catch (ex: Exception) {
		}
	}

	/** [showAlertDialog] without a dismiss listener, the form its callers write. */
	fun showAlertDialogWithDefaults(context: Context, title: String, message: String, positiveMessage: String, negativeMessage: String, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?, isCancelable: Boolean = true) {
		showAlertDialog(context, title, message, positiveMessage, negativeMessage, positiveListener, negativeListener, isCancelable)
	}

	/** A message with one button (by its resource id), as [showDialogWithPlaceholder] shows it. */
	fun showAlertDialogWithDefaults(context: Context, title: String, message: String, buttonStringResId: Int, buttonOnClickListener: DialogInterface.OnClickListener?) {
		showDialogWithPlaceholder(context, title, message, buttonStringResId, buttonOnClickListener)
	}

	/** [showDialogWithPlaceholder] without a placeholder or dismiss listener, the form most callers write. */
	fun showDialogWithPlaceholderDefaults(context: Context, title: String, message: String, buttonStringResId: Int, buttonOnClickListener: DialogInterface.OnClickListener?, isCancelable: Boolean = true) {
		showDialogWithPlaceholder(context, title, message, buttonStringResId, buttonOnClickListener, isCancelable)
	}

	/** A message (by its resource id) with one button, shown without a title. */
	fun showDialogWithResIds(context: Context, messageResId: Int, buttonResId: Int, buttonOnClickListener: DialogInterface.OnClickListener?, dismissListener: DialogInterface.OnDismissListener?) {
		showDialogWithPlaceholder(context, "", context.getString(messageResId), buttonResId, buttonOnClickListener, dismissListener = dismissListener)
	}

	fun showThreeButtonDialog(context: Context, title: String, message: String, positiveButtonStringResId: Int, neutralButtonStringResId: Int, negativeButtonStringResId: Int, firstListener: DialogInterface.OnClickListener, neutralButtonOnClickListener: DialogInterface.OnClickListener?, negativeButtonOnClickListener: DialogInterface.OnClickListener?) {
		val builder = AlertDialog.Builder(context)
		val dialog = builder.setTitle(title).setMessage(message).create()
		// The dialog is always cancelable, and closing it with back runs none of the three
		// listeners.
		dialog.setCancelable(true)
		dialog.setButton(
			DialogInterface.BUTTON_POSITIVE,
			context.getString(positiveButtonStringResId),
			firstListener
		)
		dialog.setButton(
			DialogInterface.BUTTON_NEGATIVE,
			context.getString(neutralButtonStringResId),
			neutralButtonOnClickListener
		)
		dialog.setButton(
			DialogInterface.BUTTON_NEUTRAL,
			context.getString(negativeButtonStringResId),
			negativeButtonOnClickListener
		)
		try {
			dialog.show()
		} catch (ex: Exception) {
		}
	}

	fun showDeprecationWarning(context: Context, src: String) {
		val view: View = LayoutInflater.from(context).inflate(R.layout.deprecation_os_warning_layout, null)
		val textMessage: TextView = view.findViewById(R.id.dialog_msg)
		val messageBuilder = SpannableStringBuilder()
		// The app name fills the format slot in both the message and the note.
		messageBuilder.append(context.getString(R.string.android_os_warning_alert_message, context.getString(R.string.app_name)))

		val styleSpan = StyleSpan(Typeface.BOLD)
		// The offset where the note starts, so that only the note is made bold.
		val start = messageBuilder.length

		messageBuilder.append(context.getString(R.string.android_os_warning_note, context.getString(R.string.app_name)))
		// The bold span runs from the end of the first sentence to the end of the text.
		// SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the range bold as well, but
		// not text added at the end.
		messageBuilder.setSpan(styleSpan, start, messageBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
		val message = SpannedString(messageBuilder)

		textMessage.text = message
		val builder = AlertDialog.Builder(context)
		builder.setView(view)
		val dialog = builder.create()
		// Only the "from_settings" source lets a touch outside close the dialog. Every other
		// source needs the OK button or back.
		dialog.setCanceledOnTouchOutside((src == "from_settings"))
		dialog.show()

		// The click listener is attached after show(). No click can happen before this point,
		// because the call runs on the UI thread.
		view.findViewById<TextView>(R.id.okay_btn).setOnClickListener {
			dialog.dismiss()
		}

		// The dialog is logged each time it is shown, with the device SDK level and the source.
		val map = HashMap<String, String>()
		map["sdk_version"] = Build.VERSION.SDK_INT.toString()
		map["src"] = src
		AnalyticsTracker.trackEvent("deprecate_api_dialog", "warning_alert", map)
	}

	fun showMonthYearPicker(context: Context, taxReturnStartDateText: String, minYear: Int, maxYear: Int, isShortMonthName: Boolean, onPositiveClick: (month: String, year: Int) -> Unit) {
		lateinit var dialogBinding: NumberPickerDialogBinding

		dialogBinding = NumberPickerDialogBinding.inflate(LayoutInflater.from(context), null, false)
		val builder = AlertDialog.Builder(context).apply {
			setView(dialogBinding.root)
		}

		// The text is expected as "<month name> <year>", split on single spaces.
		val dateValue = taxReturnStartDateText.split(" ")

		val year = dialogBinding.yearPicker
		val month = dialogBinding.monthPicker

		year.minValue = minYear
		year.maxValue = maxYear
		// The text must have at least two tokens, and the second must parse as an Int. Otherwise
		// this throws before any dialog is shown, because nothing here catches it.
		year.value = dateValue[1].toInt()

		val monthNames = if(isShortMonthName) AppConstants.shortMonthNames else AppConstants.monthNames2

		month.minValue = 0
		month.maxValue = 11
		month.displayedValues = monthNames
		// indexOf gives -1 when the first token is not exactly one of the chosen names, for
		// example when the wrong list is picked for the text's style.
		month.value = monthNames.indexOf(dateValue[0])

		// The picker values are read when OK is clicked, so the callback gets what the user
		// scrolled to, passed back as the displayed name.
		val positiveListener = DialogInterface.OnClickListener { _, _ ->
			onPositiveClick(dialogBinding.monthPicker.displayedValues[dialogBinding.monthPicker.value], dialogBinding.yearPicker.value)
		}
		// Not cancelable: the dialog closes only through OK or Cancel.
		builder.setCancelable(false).setPositiveButton(context.getString(R.string.zohoinvoice_android_common_ok), positiveListener).setNegativeButton(context.getString(R.string.zohoinvoice_android_common_cancel), DialogCancelClickListener())

		val dialog = builder.create()
		dialog.show()
	}

	/**
	 * The month-and-year picker for a date given as "<month number> <year>" (e.g. "04 2025"); the
	 * callback gets the picked month's index (0 for January) and the year.
	 */
	@JvmName("showMonthNumberYearPicker")
	fun showMonthYearPicker(context: Context, monthYearText: String, minYear: Int, maxYear: Int, isShortMonthName: Boolean, onPositiveClick: (month: Int, year: Int) -> Unit) {
		val monthNames = if (isShortMonthName) AppConstants.shortMonthNames else AppConstants.monthNames2
		val parts = monthYearText.split(" ")
		// Example: "04 2025" gives index 3 and calls the name-based picker with monthNames[3] + "
		// 2025". The callback maps the picked name back to its index with indexOf. A month that is
		// not a number falls back to 0; a number outside 1..12 throws.
		val monthIndex = (parts[0].toIntOrNull() ?: 1) - 1
		showMonthYearPicker(context, monthNames[monthIndex] + " " + parts[1], minYear, maxYear, isShortMonthName) { month: String, year: Int ->
			onPositiveClick(monthNames.indexOf(month), year)
		}
	}

	@JvmName("showActivityProgressDialog")
	fun Activity.showProgressDialog(isShowing: Boolean, messageId: Int = R.string.zohoinvoice_android_common_loding_message, cancelable: Boolean = false) {
		// The progress dialog is built on the Activity that calls this. Later calls, also from other
		// Activities, reuse that same dialog, which stays tied to that Activity's window, until that
		// Activity is finishing or destroyed; the next call then builds it again on its own Activity.
		if (progressDialog?.ownerActivity?.let { it.isFinishing || it.isDestroyed } != false) {
			// This branch runs when there is no dialog yet, when its owner is unset, or when its
			// owner is finishing or destroyed. In each of these cases the safe-call chain yields
			// null or true, neither of which equals false.
			progressBinding =
				layoutInflater.inflate(R.layout.custom_progress_dialog, null, false).let {
					SimpleTextRowBinding.bind(it)
				}

			progressDialog =
				AlertDialog.Builder(this).setView(progressBinding?.root).create().apply { setOwnerActivity(this@showProgressDialog) }
		}

		// The label and the cancelable flag are applied on every call, even one that only hides
		// the dialog.
		progressBinding?.labelText?.text = getString(messageId)
		progressDialog?.setCancelable(cancelable)

		try {
			// Hiding checks isShowing first, so a hide with nothing on screen does nothing. Any
			// exception from show or dismiss is discarded.
			if (isShowing) progressDialog?.show()
			else if (progressDialog?.isShowing == true) progressDialog?.dismiss()
		} catch (exception: Exception) {
		}
	}

	/**
	 * The Activity is passed as a plain argument, for callers that do not use the extension form.
	 */
	fun showProgressDialog(activity: Activity, isShowing: Boolean, messageId: Int = R.string.zohoinvoice_android_common_loding_message, cancelable: Boolean = false) {
		activity.showProgressDialog(isShowing, messageId, cancelable)
	}

	/**
	 * The plain loading dialog. Callers pass, as [defaultsMask], which of the dialog's optional
	 * arguments (message, cancelable) they leave at their defaults; all of them keep the defaults here.
	 */
	fun showLoadingDialog(activity: Activity, isShowing: Boolean, defaultsMask: Int = 0) {
		showProgressDialog(activity, isShowing)
	}

	/** A titled confirmation with two buttons given by string ids; [defaultsMask] as in [showLoadingDialog]. */
	fun showConfirmationDialog(context: Context, title: String, message: String, positiveButtonId: Int, negativeButtonId: Int, positiveListener: DialogInterface.OnClickListener, negativeListener: DialogInterface.OnClickListener?, isCancelable: Boolean = true, defaultsMask: Int = 0) {
		// The dismiss listener is left null here.
		showAlertDialogWithResIds(context, title, message, positiveButtonId, negativeButtonId, positiveListener, negativeListener, isCancelable)
	}

	fun showTwoButtonWarningDialog(
		context: Context,
		message: String,
		title: String,
		topImageId: Int = R.drawable.ic_zb_warning_dialog,
		positiveButton: String,
		negativeButton: String = context.getString(R.string.zohoinvoice_android_common_cancel),
		positiveListener: () -> Unit,
		negativeListener: () -> Unit = {},
		closeIconClick: (() -> Unit) ?= null,
		dialogType: String =  "alert_dialog",
		showCloseIcon: Boolean = true
	) {
		// Inflated without a parent and passed through setView, so the dialog lays out the view
		// itself.
		val view =
			LayoutInflater.from(context).inflate(R.layout.two_button_warning_dialog, null, false)
		val binding = TwoButtonDialogBinding.bind(view)
		val builder = AlertDialog.Builder(context)
		builder.setView(view)
		val dialog = builder.create()

		// Only the exact "delete_dialog" type gets the delete colours for the title, the positive
		// label and the positive tint. Any other value gets the default title colour and tints.
		if(dialogType == "delete_dialog") {
			binding.title.setTextColor(ContextCompat.getColor(context,
				R.color.zb_dialog_delete_text_color
			))
			binding.positiveButton.setTextColor(ContextCompat.getColor(context,
				R.color.zb_dialog_delete_text_color
			))
			binding.positiveButton.backgroundTintList = ContextCompat.getColorStateList(context,
				R.color.zb_dialog_delete_positive_btn_color
			)
			binding.negativeButton.backgroundTintList = ContextCompat.getColorStateList(context,
				R.color.zb_dialog_negative_btn_color
			)
		} else {
			binding.title.setTextColor(ContextCompat.getColor(context,
				R.color.zf_rooted_title_color
			))

			binding.positiveButton.backgroundTintList = ContextCompat.getColorStateList(context,
				R.color.zb_dialog_positive_btn_color
			)
			binding.negativeButton.backgroundTintList = ContextCompat.getColorStateList(context,
				R.color.zb_dialog_negative_btn_color
			)
		}

		binding.warningImage.setImageResource(topImageId)
		binding.title.setText(title)
		// A blank title or message is removed with GONE, so it takes no space; for example a
		// dialog with only a message shows no empty title row.
		if (title.isBlank()) {
			binding.title.visibility = View.GONE
		}

		binding.message.setText(message)
		if (message.isBlank()) {
			binding.message.visibility = View.GONE
		}

		binding.positiveButton.setText(positiveButton)
		binding.negativeButton.setText(negativeButton)

		// Each button runs its callback first and then closes the dialog, so the callback still
		// sees the dialog open.
		binding.positiveButton.setOnClickListener {
			positiveListener()
			dialog.dismiss()
		}

		binding.negativeButton.setOnClickListener {
			negativeListener()
			dialog.dismiss()
		}

		// The close icon is set up only when a callback is given. Otherwise it keeps the
		// visibility from the layout, and showCloseIcon has no effect.
		if(closeIconClick != null) {
			binding.closeIcon.visibility = if(showCloseIcon) View.VISIBLE else View.GONE
			binding.closeIcon.setOnClickListener {
				closeIconClick()
				dialog.dismiss()
			}
		}

		val window = dialog.window
		// A transparent window background lets the custom layout's own shape show instead of the
		// default dialog frame.
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		// Not cancelable: back and outside touches are ignored, and only the two buttons or the
		// close icon close it. show() is not wrapped here, so failures reach the caller.
		dialog.setCancelable(false)
		dialog.show()
	}

	fun showWarningDialog(activity: Activity, title: String, message: String) {
		val builder = AlertDialog.Builder(activity)
		val dialog = builder.setTitle(title).setMessage(message).create()
		val okButtonStr = activity.getString(R.string.zohoinvoice_android_common_ok)

		dialog.setCancelable(true)
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonStr, SaveClickListener())

		// The title is placed into an inflated warning title layout. Once it is set as the custom
		// title, it is shown in place of the plain title from setTitle.
		val dialogTitleView = activity.layoutInflater.inflate(R.layout.warning_dialog_title,null)
		// The safe call skips the text when the layout has no view with this id.
		dialogTitleView.findViewById<TextView>(R.id.warning_message)?.text = title

		dialog.setCustomTitle(dialogTitleView)
		try {
			dialog.show()
		} catch (e: Exception) {
		}
	}
}
