/*
 * Each public text composable here maps its own mix of optional parameters onto a single call of
 * ComponentTextImpl, which draws one Material Text. A value the caller specifies wins. Otherwise
 * takeOrElse falls back to a second alias parameter where the function has one, and then to that
 * style's fixed 13, 14 or 18 sp. A null text always becomes an empty string. Inside
 * ComponentTextImpl, a style argument's own font size and weight override the resolved ones, and
 * the style is merged over LocalTextStyle, so the theme fills in anything left unspecified.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse

/**
 * The app's text styles for Compose screens. Every style draws one Material text with its own size and weight;
 * a size, colour or alignment the caller gives wins over the style's, and lines past maxLines end in an ellipsis.
 */
object TextComponents {


    /**
     * Normal-weight text with no line limit that takes the caller's alignment and line height. An
     * unspecified fontSize resolves to 14.sp, and a null text draws an empty Text.
     */
    @Composable
    fun AlignedText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = lineHeight,
        )
    }

    /**
     * Normal-weight 14sp text with no alignment option, where only maxLines limits the height. For
     * example, maxLines = 2 shows two lines and ends the second with an ellipsis when the text
     * runs longer.
     */
    @Composable
    fun AppText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Resolves exactly like AlignedText with its parameters in another order: normal weight, a
     * 14sp default, no line limit, and the caller's alignment and line height.
     */
    @Composable
    fun Body(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = lineHeight,
        )
    }

    /**
     * Size and colour each come under two names, and the first name wins when it is specified.
     * With fontSize unspecified and textSize = 12.sp the text is 12sp; with both unspecified it is
     * 14sp. Colour works the same way, checking color first and then textColor.
     */
    @Composable
    fun BodyText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        textSize: TextUnit = TextUnit.Unspecified,
        textColor: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            // The text is as tall as its lines: a scroll the caller gives it (the template name's, in a scrolling
            // screen) is measured within that height, never an unbounded one.
            modifier = Modifier.height(IntrinsicSize.Max).then(modifier),
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { textSize.takeOrElse { 14.sp } },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        )
    }

    /**
     * Medium-weight 14sp text for button labels. Alignment is left to the theme, and maxLines caps
     * the number of lines.
     */
    @Composable
    fun ButtonText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Medium,
            textAlign = null,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Normal-weight 14sp text with the caller's colour and size, and no line limit or alignment
     * option.
     */
    @Composable
    fun ColoredText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * A 13sp normal-weight label that always takes the theme's colour, since it has no colour
     * parameter; maxLines caps its lines.
     */
    @Composable
    fun ComponentLabel(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = fontSize.takeOrElse { 13.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Alignment and colour each take two names: textAlign beats textAlignment, and color beats
     * textColor. The style argument is passed through, so a style carrying its own fontSize, such
     * as 16.sp, is drawn at 16sp even when fontSize is given.
     */
    @Composable
    fun ComponentText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        color: Color = Color.Unspecified,
        style: TextStyle = TextStyle.Default,
        textAlign: TextAlign? = null,
        textAlignment: TextAlign? = null,
        textColor: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign ?: textAlignment,
            maxLines = maxLines,
            style = style,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Normal-weight 14sp text with the caller's colour and size and no other options.
     */
    @Composable
    fun DefaultText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Medium-weight counterpart of DefaultText, with the same 14sp default and no line limit.
     */
    @Composable
    fun EmphasizedText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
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
     * A 13sp normal-weight label in the theme's colour with no line limit. Unlike ComponentLabel,
     * it takes no maxLines.
     */
    @Composable
    fun FieldLabelText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = fontSize.takeOrElse { 13.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Size resolves fontSize, then size, then 18.sp. Colour resolves color, then textColor, then
     * the enabled check. With enabled = false and no colour given the text is Color.Gray, but an
     * explicit color or textColor still wins when disabled.
     */
    @Composable
    fun HeaderText(
        text: String?,
        modifier: Modifier = Modifier,
        size: TextUnit = TextUnit.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        textColor: Color = Color.Unspecified,
        enabled: Boolean = true,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            // A disabled header (a field that can't be changed) is drawn grey.
            color = color.takeOrElse { textColor }.takeOrElse { if (enabled) Color.Unspecified else Color.Gray },
            fontSize = fontSize.takeOrElse { size.takeOrElse { 18.sp } },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = lineHeight,
        )
    }

    /**
     * An 18sp medium-weight heading. Its colour goes through unchanged with no alias fallback, and
     * the caller sets letterSpacing.
     */
    @Composable
    fun HeadingText(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color,
            fontSize = fontSize.takeOrElse { 18.sp },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = letterSpacing,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * A 13sp normal-weight label in the theme's colour, with only a size option.
     */
    @Composable
    fun Label(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = fontSize.takeOrElse { 13.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * A 13sp label whose colour resolves color, then textColor. With isMandatory, "Name" becomes
     * "Name *", and a null text becomes " *" on its own.
     */
    @Composable
    fun LabelText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        textColor: Color = Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        isMandatory: Boolean = false,
    ) {
        ComponentTextImpl(
            // A field that must be filled in is marked with a star.
            text = text.orEmpty() + if (isMandatory) " *" else "",
            modifier = modifier,
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { 13.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = letterSpacing,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * The size is fixed at 14.sp with no parameter, so only colour (from textColor) and alignment
     * vary.
     */
    @Composable
    fun MessageText(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        textColor: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = textColor.takeOrElse { Color.Unspecified },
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
     * Normal-weight 14sp text with a size and a colour and nothing else.
     */
    @Composable
    fun PlainText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        color: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Normal-weight 14sp text. The alignment parameter, spelled aligment, maps directly to
     * textAlign.
     */
    @Composable
    fun RegularText(
        text: String?,
        modifier: Modifier = Modifier,
        aligment: TextAlign? = null,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = aligment,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * The only style here whose weight is a parameter, medium by default. Colour, size and
     * alignment each take two names, and the first name wins; for example, textSize = 16.sp alone
     * gives 16sp. A weight set in style still overrides fontWeight.
     */
    @Composable
    fun StyledText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        style: TextStyle = TextStyle.Default,
        fontWeight: FontWeight = FontWeight.Medium,
        textColor: Color = Color.Unspecified,
        textAlignment: TextAlign? = null,
        textSize: TextUnit = TextUnit.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { textSize.takeOrElse { 14.sp } },
            fontWeight = fontWeight,
            textAlign = textAlign ?: textAlignment,
            maxLines = maxLines,
            style = style,
            letterSpacing = letterSpacing,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Normal-weight 14sp text with the caller's size, line cap, colour and alignment.
     */
    @Composable
    fun Text(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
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
     * Medium-weight 18sp text with the caller's colour and size and no alignment option.
     */
    @Composable
    fun Title(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 18.sp },
            fontWeight = FontWeight.Medium,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * A medium-weight title. Size resolves fontSize, then textSize, then 18.sp, and colour
     * resolves color, then textColor, then the theme. Style, letter spacing and line height go
     * through as given.
     */
    @Composable
    fun TitleText(
        text: String?,
        modifier: Modifier = Modifier,
        textSize: TextUnit = TextUnit.Unspecified,
        textColor: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle = TextStyle.Default,
        textAlign: TextAlign? = null,
        color: Color = Color.Unspecified,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { textColor.takeOrElse { Color.Unspecified } },
            fontSize = fontSize.takeOrElse { textSize.takeOrElse { 18.sp } },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
        )
    }

    /**
     * Normal-weight 14sp value text in the theme's colour that can be aligned.
     */
    @Composable
    fun ValueText(
        text: String?,
        modifier: Modifier = Modifier,
        textAlign: TextAlign? = null,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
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
     * Draws a plain String as normal-weight 14sp text with no spans applied, taking the caller's
     * colour, size and alignment.
     */
    @Composable
    fun annotatedText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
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
     * Adds maxLines to Body's options; otherwise normal weight, a 14sp default and the caller's
     * line height.
     */
    @Composable
    fun body(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        fontSize: TextUnit = TextUnit.Unspecified,
        lineHeight: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            maxLines = maxLines,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = lineHeight,
        )
    }

    /**
     * The size is fixed at 13.sp with no size parameter, and only the colour is the caller's.
     */
    @Composable
    fun label(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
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
     * Normal-weight 14sp text in the theme's colour, with only a size option.
     */
    @Composable
    fun plainText(
        text: String?,
        modifier: Modifier = Modifier,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = Color.Unspecified,
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Normal,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Medium-weight 14sp text with colour, size and alignment. Unlike StyledText, its weight is
     * fixed.
     */
    @Composable
    fun styledText(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Medium-weight 18sp text with the caller's colour and size.
     */
    @Composable
    fun subtitle(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 18.sp },
            fontWeight = FontWeight.Medium,
            textAlign = null,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * The weight is optional: null gives FontWeight.Normal. Alignment uses textAlign, or else
     * align, so align = TextAlign.Center on its own centres the text.
     */
    @Composable
    fun text(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
        fontWeight: FontWeight? = null,
        align: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 14.sp },
            fontWeight = fontWeight ?: FontWeight.Normal,
            textAlign = textAlign ?: align,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }

    /**
     * Medium-weight 18sp text with the caller's colour, size and alignment.
     */
    @Composable
    fun title(
        text: String?,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        textAlign: TextAlign? = null,
    ) {
        ComponentTextImpl(
            text = text.orEmpty(),
            modifier = modifier,
            color = color.takeOrElse { Color.Unspecified },
            fontSize = fontSize.takeOrElse { 18.sp },
            fontWeight = FontWeight.Medium,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = TextStyle.Default,
            letterSpacing = TextUnit.Unspecified,
            lineHeight = TextUnit.Unspecified,
        )
    }
}

/** Draws one Material text of the app's text styles; shared by the text composables of both component packages. */
@Composable
internal fun ComponentTextImpl(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    textAlign: TextAlign?,
    maxLines: Int,
    style: TextStyle,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
) {
    // A style that sets its own fontSize or fontWeight overrides the resolved arguments: a style
    // at 20.sp with fontSize 14.sp draws at 20sp. A null alignment becomes TextAlign.Unspecified,
    // which leaves alignment to the merged style. Merging over LocalTextStyle.current keeps the
    // theme's values for whatever the style leaves unset.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = if (style.fontSize.isSpecified()) style.fontSize else fontSize,
        fontWeight = style.fontWeight ?: fontWeight,
        textAlign = textAlign ?: TextAlign.Unspecified,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = LocalTextStyle.current.merge(style),
    )
}

/** A section's sub-header (such as a sheet's "Suggested modules"): the header style at 16sp. */
@Composable
fun SubHeaderText(text: String) = TextComponents.HeaderText(text = text, fontSize = 16.sp)

/**
 * Compares only against TextUnit.Unspecified, so any set value, including 0.sp, counts as
 * specified.
 */
private fun TextUnit.isSpecified(): Boolean = this != TextUnit.Unspecified
