/*
 * Top-level Android helpers that read app settings from two private preference files, turn them
 * into theme resources, URLs and screen choices, and apply insets, images and styled text to
 * views. Every theme lookup goes through getAppTheme, so the stored "app_theme" value picks the
 * accent, primary, bottom-sheet and activity styles together. Several readers use the reified
 * SharedPreferences.get extension, whose value type comes from its default argument. Text helpers
 * build a SpannableStringBuilder run by run, recording each start offset before appending so size
 * and color spans cover only that run. Data-binding adapters wrap the image, tooltip and label
 * helpers for layout attributes.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter

import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.finance.views.RobotoSlabRegularTextView
import com.zoho.finance.views.RoundedCornerTransformation
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.zsm.R

import entity.EntityUtils

/**
 * Pads the view for navigation bars and display cutouts without consuming the insets, so child
 * views still receive them; the top inset is left out because addTopInset defaults to false.
 */
fun applySystemBarsPadding(view: View) {
    applyInsetsPadding(
        view,
        intArrayOf(
            WindowInsetsCompat.Type.navigationBars(),
            WindowInsetsCompat.Type.displayCutout()
        ),
        consumeInsets = false
    )
}

fun applyInsetsPadding(
    view: View,
    insets: IntArray,
    consumeInsets: Boolean = false,
    applyMargins: Boolean = true,
    addTopInset: Boolean = false,
    addLeftInset: Boolean = true,
    addRightInset: Boolean = true,
    addBottomInset: Boolean = true
) {
    // ORs the WindowInsetsCompat type masks into one combined mask, so navigationBars and
    // displayCutout together become a single type the listener can query at once.
    val insetsType = insets.fold(0) { acc, value -> acc or value }

    // Captured once at registration, before any insets arrive, in left, top, right, bottom order,
    // and handed to the listener with the margins.
    val initialPadding = intArrayOf(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom
    )

    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    // Views whose layout params carry no margins get four zero margins, so the listener always
    // receives an array of four.
    val initialMargins = if (params != null) {
        intArrayOf(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            params.bottomMargin
        )
    } else {
        intArrayOf(0, 0, 0, 0)
    }

    ViewCompat.setOnApplyWindowInsetsListener(
        view,
        PaddingInsetsListener(
            insetsType = insetsType,
            applyMargins = applyMargins,
            addTopInset = addTopInset,
            initialPadding = initialPadding,
            addBottomInset = addBottomInset,
            addLeftInset = addLeftInset,
            addRightInset = addRightInset,
            consumeInsets = consumeInsets,
            initialMargins = initialMargins
        )
    )
}

// True when the stored limit is unset (negative) or larger than the given count.
fun isContactPersonCountOutOfRange(activity: Context, total: Int): Boolean {
    val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    // The default of -1 sets the value type to Int through the reified get and marks an unset
    // limit.
    val max = prefs.get("allowed_contact_persons", -1)
    // For example, with total 5 a stored 3 gives false, while a stored 7 or the default -1 gives
    // true.
    return max !in 0..total
}

/**
 * Assembles the request URL in order: scheme, an optional region prefix and dash, the app
 * subdomain, the stored base domain or a fixed default domain, then the documents path, the id and
 * query parameters ending with the stored organization id. Pieces are joined with no separators
 * beyond those appended here.
 */
fun buildDocumentUrl(context: Context, documentId: String): String {
    val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val url = StringBuilder("https://")

    // The region prefix is added only when "is_prefix" is true, and it falls back to "eu" when
    // "dc_prefix" is missing.
    if (prefs.getBoolean("is_prefix", false)) {
        url.append(prefs.getString("dc_prefix", "eu"))
        url.append("-")
    }

    url.append(CompanyUtil.getAppSubdomain(context.packageName))
    val dcBaseDomain = prefs.getString("dc_basedomain", "") ?: ""

    if (TextUtils.isEmpty(dcBaseDomain)) {
        url.append("zoho.com/")
    } else {
        url.append(dcBaseDomain)
        url.append("/")
    }

    url.append("api/v3/documents/")
    url.append(documentId)
    url.append("?inline=true&image_size=large")
    url.append("&organization_id=")
    url.append(prefs.getString("org_id", "") ?: "")

    return url.toString()
}

/**
 * Returns an empty SpannedString when the SKU is null or empty or the org edition has no SKU;
 * otherwise the label and a colon at 13sp in gray are followed by the SKU at 15sp in a second
 * grey.
 */
fun buildSkuLabel(context: Context, sku: String?): SpannedString {
    val builder = if (
        StringUtils.isNotNullOrEmpty(sku) &&
        PreferenceUtil.isSkuAvailable(PreferenceUtil.getOrgEdition(context))
    ) {
        SpannableStringBuilder().apply {
            val grayColor = ContextCompat.getColor(context, R.color.announcement_gray)

            // Both offsets equal the builder length at this point (0), so the size and color spans
            // cover the same label run.
            val start = length
            val smallStart = length
            val skuText = context.getString(R.string.zf_sku) + ":  "
            append(skuText)
            setSpan(
                AbsoluteSizeSpan(context.spToPx(13f)),
                smallStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(ForegroundColorSpan(grayColor), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val greyColor = ContextCompat.getColor(context, R.color.zf_grey_color)
            val greyStart = length
            val largeStart = length
            append(sku)
            setSpan(
                AbsoluteSizeSpan(context.spToPx(15f)),
                largeStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(ForegroundColorSpan(greyColor), greyStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        SpannableStringBuilder()
    }

    // Wraps the builder in an immutable SpannedString so callers cannot add spans to the result.
    return SpannedString(builder)
}

/**
 * Truncates rather than rounds; for example, 13sp at a font scale density of 2.625 gives 34.125,
 * which becomes 34px.
 */
fun Context.spToPx(valueSp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, valueSp, resources.displayMetrics).toInt()

fun getAccentColorRes(context: Context): Int {
    // A null or unrecognized theme falls to the default accent color.
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.color.bankbiz_primary_color
        "grey_theme" -> R.color.accent_color
        else -> R.color.colorAccent
    }
}

fun linkifyAnnotation(
    activity: AppCompatActivity,
    clickableSpan: ClickableSpan,
    spanTextId: Int,
    key: String
): SpannableString {
    // The string resource must carry markup so that getText returns a SpannedString; plain text
    // fails this cast.
    val text = activity.getText(spanTextId) as SpannedString
    val spannableString = SpannableString(text)

    val spans = text.getSpans(0, text.length, Annotation::class.java)
    if (!spans.isNullOrEmpty()) {
        // Matches on the annotation's value, not its key, and uses only the first match; with no
        // match the text comes back unstyled.
        val annotation = spans.firstOrNull { it.value == key }
        if (annotation != null) {
            val spanStart = text.getSpanStart(annotation)
            val spanEnd = text.getSpanEnd(annotation)

            // The clickable span is exclusive at both ends and the color span has flags 0, so both
            // cover exactly the annotated range.
            spannableString.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                ForegroundColorSpan(activity.resources.getColor(R.color.blue_option_text)),
                spanStart,
                spanEnd,
                0
            )
        }
    }

    return spannableString
}

fun getCustomOpenScreen(context: Context): String {
    val prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
    // Migrates the legacy numeric start-up module preference to the named screen key.
    if (prefs.contains("Startupmodule")) {
        val prefs1 = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // For example, a stored 3 becomes "open_invoice_list", while 0 or any unlisted number maps
        // to "open_default_screen".
        val mappedValue = when (prefs1.get("Startupmodule", 0)) {
            9 -> "open_vendor_list"
            2 -> "open_customer_list"
            3 -> "open_invoice_list"
            4 -> "open_record_expense"
            6 -> "open_estimate_list"
            5 -> "open_time_entry"
            1 -> "open_slide_menu"
            7 -> "open_expense_list"
            8 -> "open_record_mileage"
            else -> "open_default_screen"
        }

        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory
        // values at once, so the read below already sees the migrated key.
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().apply {
            putString("custom_open_screen", mappedValue)
            remove("Startupmodule")
            apply()
        }
    }

    return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).get("custom_open_screen", "open_default_screen")
}

fun getThemePrimaryColorRes(context: Context): Int {
    // Every theme other than the named one resolves to the same grey color.
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.color.bankbiz_primary_color
        "grey_theme" -> R.color.grey_theme_color
        else -> R.color.grey_theme_color
    }
}

fun getThemePrimaryDarkColorRes(context: Context): Int {
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.color.bankbiz_primary_dark_theme_color
        "grey_theme" -> R.color.grey_theme_color
        else -> R.color.grey_theme_color
    }
}

fun getBottomSheetThemeRes(context: Context): Int {
    // Every theme other than the named one falls through to the transparent grey bottom sheet
    // style.
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
        "grey_theme" -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
    }
}

/**
 * Returns "grey_theme" when no theme is stored; callers' when blocks send any null or unknown
 * result to their else branch.
 */
fun getAppTheme(context: Context): String? {
    return context.getSharedPreferences(
        "UserPrefs",
        Context.MODE_PRIVATE
    ).getString(
        "app_theme",
        "grey_theme"
    )
}

fun getActivityThemeRes(context: ComponentActivity): Int {
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.style.Bankbiz_Theme
        "grey_theme" -> R.style.Grey_Theme
        else -> R.style.Grey_Theme
    }
}

fun getActionBarlessThemeRes(context: Context): Int {
    return when (getAppTheme(context)) {
        "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
        "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
        else -> R.style.Grey_Theme_Without_Action_Bar
    }
}

@JvmOverloads
fun resolveStatusColor(
    context: Context,
    status: String?,
    customColor: String?,
    associatedEntity: String? = null
): Int {
    // The custom color is hex without a leading '#'; for example, "FF0000" parses to opaque red.
    if (!customColor.isNullOrBlank()) {
        try {
            // Color.parseColor throws IllegalArgumentException on bad input such as "zz", which
            // lands in the catch.
            return Color.parseColor("#$customColor")
        } catch (e: Exception) {
            BaseAppDelegate.instance?.let {
                if (it.diagnosticsPermitted) {
                    SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
                }
            }
            // The fallback passes a null entity, so the inventory counting mapping below does not
            // apply on this path.
            return ContextCompat.getColor(context, EntityUtils.getStatusColorFor(status, null))
        }
    }
    // Inventory counting statuses use their own table; all other entities defer to EntityUtils for
    // the color resource.
    val colorRes = if (associatedEntity == "inventory_counting") {
        when (status) {
            "completed" -> R.color.zb_paid_status
            "counting" -> R.color.zb_link_blue
            "submission_in_progress", "approval_in_progress", "start_in_progress", "submitted" -> R.color.zb_pending_status
            "cancelled" -> R.color.zb_rejected_overdue_status
            else -> R.color.zb_default_status_color
        }
    } else {
        EntityUtils.getStatusColorFor(status, associatedEntity)
    }
    return ContextCompat.getColor(context, colorRes)
}

@BindingAdapter("loadImageWithBorder")
fun setImageWithBorder(layout: FrameLayout, imageUrl: String?) {
    // The layout must contain an ImageView with the item_image id.
    val imageView = layout.findViewById<ImageView>(R.id.item_image)
    if (!imageUrl.isNullOrBlank()) {
        loadImageInto(imageView, imageUrl, showBorder = true)
    } else {
        // A blank URL shows the empty image placeholder and also clears the frame's background.
        imageView.setImageResource(R.drawable.zb_empty_image)
        layout.background = null
    }
}

fun loadImageInto(
    imageView: ImageView?,
    imageUrl: String?,
    radius: Float = 40f,
    showBorder: Boolean = false
) {
    // Silently skips a null view or an empty URL, leaving whatever image is already shown.
    if (TextUtils.isEmpty(imageUrl) || imageView == null) {
        return
    }

    try {
        // The "store" host only applies to the commerce app build.
        val host = if ("com.zoho.zsm" == "com.zoho.commerce") {
            "store"
        } else {
            ""
        }

        val resolvedImageUrl = CompanyUtil.getImageUrl(imageView.context, imageUrl, host)
        // The radius in dp is converted to pixels and passed as targetWidth, while a fixed 10dp
        // goes to the rounded corner transformation.
        val radiusPx = CompanyUtil.dpToPx(radius)
        val strokePx = CompanyUtil.dpToPx(10f)

        val borderCallback = if (showBorder) ImageBorderCallback(imageView) else null

        // A null resolved URL throws IllegalArgumentException, which the catch turns into a
        // placeholder load.
        requireNotNull(resolvedImageUrl)

        PicassoUtil.loadImage(
            imageView,
            0,
            resolvedImageUrl,
            placeholder = R.drawable.zb_empty_image,
            transformation = RoundedCornerTransformation(strokePx.toFloat()),
            targetWidth = radiusPx,
            callback = borderCallback
        )
    } catch (e: Exception) {
        // Reloads the empty image placeholder and logs the failure as a non-fatal only when
        // diagnostics are permitted.
        PicassoUtil.loadImage(
            imageView,
            4,
            R.drawable.zb_empty_image.toString(),
            placeholder = R.drawable.zb_empty_image
        )
        BaseAppDelegate.instance?.let {
            if (it.diagnosticsPermitted) {
                SubmissionResultConsumer.logNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }
}

@BindingAdapter("balloonTooltip")
fun setBalloonTooltip(view: View, tooltipText: String?) {
    if (!tooltipText.isNullOrBlank()) {
        view.setOnClickListener { showBalloonTooltip(it, tooltipText) }
    } else {
        // Clearing the listener stops a view rebound with blank text from keeping an earlier
        // tooltip.
        view.setOnClickListener(null)
    }
}

@BindingAdapter(
    value = ["quantity", "unit", "primaryColorAttr", "secondaryColorAttr"],
    requireAll = false
)
fun setQuantityText(
    textView: TextView,
    quantityValue: String?,
    unitValue: String?,
    @ColorInt primaryColor: Int?,
    @ColorInt secondaryColor: Int?
) {
    val context = textView.context
    // Both colors must be bound, because a null color throws NullPointerException at `!!`.
    val primary = primaryColor!!
    val secondary = secondaryColor!!

    val builder = SpannableStringBuilder()

    // The label is always empty here, so this block never adds text.
    val labelText = ""
    if (labelText.isNotBlank()) {
        val labelColor = ContextCompat.getColor(context, R.color.zf_grey_color)

        val labelStart = builder.length
        val labelSizeStart = builder.length
        builder.append(context.getString(R.string.colon_placeholder, labelText))
        builder.setSpan(
            AbsoluteSizeSpan(context.spToPx(14f)),
            labelSizeStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(labelColor),
            labelStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.append(" ")
    }

    val quantityStart = builder.length
    val boldSizeStart = builder.length
    // The quantity run is 15sp in the primary color, and a non-empty unit follows after a space at
    // 14sp in the secondary color.
    builder.append(quantityValue)
    builder.setSpan(
        AbsoluteSizeSpan(context.spToPx(15f)),
        boldSizeStart,
        builder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        ForegroundColorSpan(primary),
        quantityStart,
        builder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    if (StringUtils.isNotNullOrEmpty(unitValue)) {
        builder.append(" ")

        val unitStart = builder.length
        val unitSizeStart = builder.length
        builder.append(unitValue)
        builder.setSpan(
            AbsoluteSizeSpan(context.spToPx(14f)),
            unitSizeStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(secondary),
            unitStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    // The text is limited to one line, with overflow cut and an ellipsis at the end.
    textView.text = SpannedString(builder)
    textView.maxLines = 1
    textView.ellipsize = TextUtils.TruncateAt.END
}

@BindingAdapter(value = ["labelText", "valueText"], requireAll = false)
fun setLabelValueText(textView: TextView, label: String?, value: String?) {
    val safeLabel = label.orEmpty()
    val safeValue = value.orEmpty()
    // When both the label and the value are null or empty, the view text is cleared and no spans
    // are built.
    if (safeLabel.isEmpty() && safeValue.isEmpty()) {
        textView.text = ""
        return
    }

    val labelColor = ContextCompat.getColor(textView.context, R.color.zb_receipt_label_text)
    val valueColor = ContextCompat.getColor(textView.context, R.color.zb_receipt_value_text)
    val builder = SpannableStringBuilder()

    // Label and value are joined with nothing between them; for example, "Qty: " and "4" give
    // "Qty: 4", with only "4" in bold.
    if (safeLabel.isNotEmpty()) {
        val start = builder.length
        builder.append(safeLabel)
        builder.setSpan(ForegroundColorSpan(labelColor), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (safeValue.isNotEmpty()) {
        val start = builder.length
        builder.append(safeValue)
        builder.setSpan(ForegroundColorSpan(valueColor), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(
            CustomTypefaceSpan(CompanyUtil.getRobotoBoldTypeface(textView.context)),
            start,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    textView.text = builder
}

fun applyStatusTextStyle(
    context: Context,
    textView: RobotoSlabRegularTextView?,
    status: String?,
    customColor: String?,
    associatedEntity: String?
) {
    // If the background is not a GradientDrawable, the safe cast yields null and the background is
    // left as it is.
    val background = textView?.background as? GradientDrawable
    val statusColor = resolveStatusColor(context, status, customColor, associatedEntity)
    // The background fill becomes white while the text takes the status color, so the status shows
    // as colored text on white.
    background?.setColor(ContextCompat.getColor(context, R.color.white))
    textView?.setTextColor(statusColor)
}

/** The value stored under [key], read as the type of [defaultValue], which it falls back to. */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T = when (T::class) {
    // The branch is chosen from the reified type, so the inferred type of the default sets which
    // getter runs; for example, a default of -1 reads through getInt, and any type other than
    // these five throws UnsupportedOperationException.
    String::class -> getString(key, defaultValue as String?) as T
    Int::class -> getInt(key, defaultValue as Int) as T
    Boolean::class -> getBoolean(key, defaultValue as Boolean) as T
    Long::class -> getLong(key, defaultValue as Long) as T
    Float::class -> getFloat(key, defaultValue as Float) as T
    else -> throw UnsupportedOperationException("No preference of type ${T::class}")
}
