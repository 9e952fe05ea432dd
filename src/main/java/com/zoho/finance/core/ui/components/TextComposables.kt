/*
 * Each text function fixes its own size (12, 13, 14 or 18sp) and weight (normal or medium) and
 * lets the caller override only some values, then draws through ComponentTextImpl. The
 * AnnotatedString overload of AnnotatedText is the one exception and uses the Material3 Text. A
 * null text becomes an empty string. Where a TextUnit size parameter is Unspecified, it falls back
 * to 14sp. The JvmName members bodyText, TitleText and textOf give Java callers static names, and
 * textOf hands on to TitleText. ClickableTextField maps the form widgets' names onto the top-level
 * ClickableTextField.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import com.zoho.invoice.compose.components.ComponentTextImpl

/** The finance screens' text styles: each draws one text with its own size and weight, which the caller may override. */
object TextComposables {

    /**
     * This plain-string overload draws at 14sp, normal weight, with no colour and no line limit,
     * and only alignment can change.
     */
    @Composable
    fun AnnotatedText(
        text: String? = null,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
    ) {
        // orEmpty turns a null text into "", so ComponentTextImpl always receives a non-null
        // string.
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /** A text with its own spans and styles (an annotated string). */
    @Composable
    fun AnnotatedText(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
    ) {
        // Spans inside the AnnotatedString keep their own styles over the 14sp base size set here.
        androidx.compose.material3.Text(text = text, modifier = modifier, fontSize = 14.sp, textAlign = textAlign)
    }

    /**
     * BodyText as the Java content lambdas call it: the composer and the flag words come before the text's
     * arguments, so it draws the text through a composable lambda run on that composer.
     */
    @JvmStatic
    @JvmName("BodyText")
    fun bodyText(
        changed: Int,
        changed1: Int,
        defaults: Int,
        color: Color,
        fontSize: TextUnit,
        lineHeight: TextUnit,
        composer: Composer,
        modifier: Modifier?,
        textAlign: TextAlign?,
        style: TextStyle?,
        maxLines: Int?,
        text: String?,
    ) {
        // Java passes nullable values, so the defaults are resolved here. A null modifier, style
        // or maxLines becomes Modifier, TextStyle.Default or Int.MAX_VALUE, and an Unspecified
        // fontSize becomes 14sp. lineHeight is passed as given.
        val content: @Composable () -> Unit = {
            ComponentTextImpl(
                text = (text).orEmpty(),
                modifier = modifier ?: Modifier,
                color = color.takeOrElse { Color.Unspecified },
                fontSize = fontSize.takeOrElse { 14.sp },
                fontWeight = FontWeight.Normal,
                textAlign = textAlign,
                maxLines = maxLines ?: Int.MAX_VALUE,
                style = style ?: TextStyle.Default,
                letterSpacing = TextUnit.Unspecified,
                lineHeight = lineHeight,
            )
        }
        // The composable lambda is run as a function of a composer and changed flags, with 0 for
        // the flags, so the text is composed into the Java caller's composition at this point.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * This Kotlin-side BodyText resolves values as bodyText does but has non-null defaults and
     * leaves line height unspecified.
     */
    @Composable
    fun BodyText(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = TextStyle.Default,
    ) {
        // fontSize Unspecified gives 14sp, while 16.sp is kept. takeOrElse with Unspecified as its
        // fallback hands the colour on unchanged, Unspecified included.
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }


    /**
     * ColoredText lets only the colour change, and the size stays 14sp at normal weight.
     */
    @Composable
    fun ColoredText(
        text: String? = null,
        color: Color = Color.Unspecified,
        modifier: Modifier = Modifier,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * CustomText and PlaceholderText draw alike: colour, a size with a 14sp fallback and
     * alignment, at normal weight.
     */
    @Composable
    fun CustomText(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * ErrorText is the smallest size here at 12sp, and its colour is left Unspecified.
     */
    @Composable
    fun ErrorText(
        text: String? = null,
        modifier: Modifier = Modifier,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * FieldLabel, Label and labelText share 13sp at normal weight, and of the three only Label
     * lets the caller set a colour.
     */
    @Composable
    fun FieldLabel(
        text: String? = null,
        modifier: Modifier = Modifier,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * HeaderText has TitleText's default look (18sp, medium) but offers no overrides.
     */
    @Composable
    fun HeaderText(
        text: String? = null,
        modifier: Modifier = Modifier,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }


    @Composable
    fun Label(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * OutLinedText becomes clickable only when onClick is given, and its colour parameter is named
     * fontColor.
     */
    @Composable
    fun OutLinedText(
        text: String? = null,
        modifier: Modifier = Modifier,
        style: TextStyle = TextStyle.Default,
        textAlign: TextAlign? = null,
        onClick: (() -> Unit)? = null,
        fontColor: Color = Color.Unspecified,
    ) {
        // clickable is placed after the caller's modifier, so any padding the caller set lies
        // outside the tap area.
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
            color = fontColor.takeOrElse { Color.Unspecified },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = style,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    @Composable
    fun PlaceholderText(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * PlainText is fixed at 14sp, normal weight, and lets colour and alignment change.
     */
    @Composable
    fun PlainText(
        text: String? = null,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * StyledText draws at medium weight and takes two names each for text, colour and size. The
     * first name of each pair wins when it is set.
     */
    @Composable
    fun StyledText(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        style: TextStyle = TextStyle.Default,
        label: String? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textColor: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        // For example, text = null with label = "Due" draws "Due". fontSize Unspecified with
        // textSize 16.sp gives 16sp, and both Unspecified give 14sp.
        ComponentTextImpl(
            text = (text ?: label).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { textSize.takeOrElse { 14.sp } },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        )
    }

    /**
     * Text draws at 14sp, normal weight, with style and letter spacing open to the caller.
     */
    @Composable
    fun Text(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        style: TextStyle = TextStyle.Default,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = style,
            letterSpacing = letterSpacing,
            lineHeight = TextUnit.Unspecified,
        )
    }


    /** A title (18sp, medium); the Java content lambdas call it statically with a size of their own. */
    @JvmStatic
    @JvmName("TitleText")
    @Composable
    fun TitleText(
        text: String? = null,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit? = null,
        textAlign: TextAlign? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        style: TextStyle? = null,
        onClick: (() -> Unit)? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        // The colour is passed as given, and a null fontSize, fontWeight or style becomes 18sp,
        // Medium or TextStyle.Default. textOf always supplies a weight and a size, so calls
        // through it never get these two title defaults.
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
            color = color,
            fontSize = fontSize ?: 18.sp,
            fontWeight = fontWeight ?: FontWeight.Medium,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style ?: TextStyle.Default,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        )
    }

    /** Text as the Java content lambdas call it: the arguments of TitleText, at Text's weight and size. */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun textOf(
        text: String? = null,
        modifier: Modifier = Modifier,
        fontWeight: FontWeight? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit? = null,
        textAlign: TextAlign? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        style: TextStyle? = null,
        onClick: (() -> Unit)? = null,
        maxLines: Int = Int.MAX_VALUE,
    ) = TitleText(text, modifier, fontWeight ?: FontWeight.Normal, color, fontSize ?: 14.sp, textAlign, letterSpacing, lineHeight, style, onClick, maxLines)

    /**
     * ValueText is like Text but offers a line limit in place of style and letter spacing.
     */
    @Composable
    fun ValueText(
        text: String? = null,
        modifier: Modifier = Modifier,
        maxLines: Int = Int.MAX_VALUE,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * labelText draws exactly as FieldLabel does, at 13sp and normal weight with no overrides.
     */
    @Composable
    fun labelText(
        text: String? = null,
        modifier: Modifier = Modifier,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * styledText keeps StyledText's medium weight, but only colour and size can change, and the
     * size falls back to 14sp.
     */
    @Composable
    fun styledText(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Medium,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * text draws exactly as ColoredText does, at 14sp and normal weight with an adjustable colour.
     */
    @Composable
    fun text(
        text: String? = null,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = (text).orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /** [com.zoho.finance.core.ui.components.ClickableTextField] under the names of the form widgets' callers. */
    @Composable
    fun ClickableTextField(
        modifier: Modifier = Modifier,
        label: String,
        isMandatory: Boolean = false,
        tvText: String?,
        hint: String? = null,
        cornerShape: androidx.compose.ui.graphics.Shape,
        onClick: () -> Unit,
        drawableEnd: Int? = null,
        endIconClick: @Composable () -> Unit = {},
        isError: Boolean = false,
        endMarginPadding: androidx.compose.foundation.layout.PaddingValues,
    ) {
        // The named arguments text, shape, trailing and borderColor don't fit this member, so the
        // call goes to the top-level ClickableTextField. A mandatory label gets an asterisk, so
        // "Amount" becomes "Amount*". The trailing slot draws the drawableEnd icon, if set, before
        // endIconClick. isError picks the zb_negative_actions_red border, otherwise
        // zb_edit_text_box_color.
        ClickableTextField(
            modifier = modifier,
            label = if (isMandatory) "$label*" else label,
            text = tvText,
            hint = hint,
            shape = cornerShape,
            onClick = onClick,
            contentPadding = endMarginPadding,
            trailing = {
                drawableEnd?.let { IconImage(icon = it) }
                endIconClick()
            },
            borderColor = if (isError) androidx.compose.ui.res.colorResource(com.zoho.zsm.R.color.zb_negative_actions_red)
            else androidx.compose.ui.res.colorResource(com.zoho.zsm.R.color.zb_edit_text_box_color),
        )
    }
}
