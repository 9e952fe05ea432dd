/*
 * Provides Compose dialog layouts and a helper that shows one inside a Material bottom sheet.
 * TitledMessageDialog and SimpleAlertDialog wrap the Material 3 BasicAlertDialog. TwoButtonDialog
 * and OneButtonDialog pass their button rows into SimpleAlertDialog's content slot, below the
 * message. WebInfoDialog stacks an alert icon, an optional title, a message with a tappable URL
 * span and a confirm button. showWebUrlBottomSheet hosts WebInfoDialog in a ComposeView inside a
 * BottomSheetDialog, expands the sheet when it shows and closes it from the confirm button.
 * ActionDialog uses a plain Dialog that neither back press nor an outside tap closes.
 */
package com.zoho.invoice.compose.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R
import theme.AppTheme

/**
 * Both button clicks run their own handler and then onDismiss, so one tap both reports the choice
 * and asks the caller to hide the dialog. Button colors come from styles as Long values holding
 * Color.value; Color(toULong()) unpacks them back into the same colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledMessageDialog(
    modifier: Modifier = Modifier,
    titleColor: Color,
    title: String,
    message: String,
    content: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
    positiveText: String,
    negativeText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    styles: AlertDialogButtonStyle = AlertDialogButtonStyle(
        colorResource(R.color.zb_negative_button_color).value.toLong(),
        colorResource(R.color.zb_primary_text).value.toLong(),
        colorResource(R.color.zb_action_button_bg).value.toLong(),
        colorResource(R.color.zb_white).value.toLong(),
    )
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.zb_setting_body),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
                )
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The optional content goes first, so it sits above the title inside the rounded
            // panel.
            content?.invoke()

            DialogTitleText(text = title, color = titleColor)

            DialogTextComponent(text = message,
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp)),
                color = colorResource(R.color.privacy_policy_logo_color), fontSize = 20.sp)

            // Each DialogRowButton takes an equal weight, so with two buttons each gets half of
            // the row width less its horizontal padding.
            Row(
                modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_3dp)).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ){
                DialogRowButton(
                    this,
                    text = negativeText,
                    textColor = Color(styles.positiveBtnTextColor.toULong()),
                    buttonColor = Color(styles.positiveBtnBg.toULong()),
                    onClick = { onNegativeClick(); onDismiss() }
                )

                DialogRowButton(
                    this,
                    text = positiveText,
                    textColor = Color(styles.negativeBtnTextColor.toULong()),
                    buttonColor = Color(styles.negativeBtnBg.toULong()),
                    onClick = { onPositiveClick(); onDismiss() }
                )
            }
        }
    }
}
/**
 * Back press and outside taps both reach onDismiss, so the caller decides whether the dialog
 * really goes away. usePlatformDefaultWidth = false lets the content set its own width instead of
 * the platform dialog width.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleAlertDialog(
    dialogText: String,
    dismissable: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false,
        ),
    ){
        Column {
            Text(text = dialogText)
            content()
        }
    }
 }
/**
 * The RowScope is passed in because weight is only defined inside RowScope. with(scope) brings
 * weight into reach when the modifier is built outside the Row lambda.
 */
@Composable
fun DialogRowButton(
    scope: RowScope,
    buttonColor: Color,
    text: String,
    textColor: Color,
    onClick: () -> Unit
) {
    DialogButton(
        text = text,
        modifier = with(scope) { Modifier
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_5dp))
            .weight(0.1f, true)
        },
        textColor = textColor,
        buttonColor = buttonColor,
        onClick = onClick
    )
}

/**
 * An empty onDismiss means back press and outside taps do nothing here. The dialog stays open
 * until the caller stops composing it, typically from the button handlers given to DialogContent.
 */
@Composable
fun TwoButtonDialog(
    dialogText: String,
    positiveTextButton: String,
    negativeTextButton: String,
    positiveTextButtonClicked: () -> Unit,
    onNegativeClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    SimpleAlertDialog(
        dialogText = dialogText,
        dismissable = false,
        onDismiss = {}
    ) {
        DialogContent(
            positiveTextButton = positiveTextButton,
            negativeTextButton = negativeTextButton,
            positiveTextButtonClicked = positiveTextButtonClicked,
            onNegativeClick = onNegativeClick
        )
    }
}

@Composable
fun WebInfoDialog(
    webUrl: String,
    onConfirm: () -> Unit,
    onUrlClick: () -> Unit,
    title: String? = "",
    message: String? = "",
    buttonText: String? = ""
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_24dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The two images are layered in one Box. The background drawable fills the 48dp box, and
        // the 26dp icon is centered on top of it.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.drawable.zb_alert_circle_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            Image(
                painter = painterResource(id = R.drawable.ic_alert_circle),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
        }
        // isNullOrBlank smart-casts title to a non-null String inside this block. Spacing is added
        // only when a title is actually shown.
        if (!title.isNullOrBlank()) {
            VerticalSpacer(R.dimen.zb_dimen_20dp)
            DialogTitleText(
                text = title,
                color = colorResource(id = R.color.zb_tax_web_info_title_color),
                textAlign = TextAlign.Center,
                fontSize = MaterialTheme.typography.headlineMedium.fontSize
            )
        }
        if (!message.isNullOrBlank()) {
            // Only the first occurrence of webUrl is styled and annotated. Example: message "Visit
            // site.com now" with webUrl "site.com" gives startIndex 6, so the text becomes "Visit
            // ", then "site.com" blue and bold over range 6 to 14, then " now" from index 14. With
            // no match (-1), the whole message stays plain.
            val startIndex = message.indexOf(webUrl)
            val annotatedString = buildAnnotatedString {
                if (startIndex >= 0) {
                    append(message.substring(0, startIndex))
                    pushStringAnnotation(tag = "URL", annotation = webUrl)
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.blue),
                            fontWeight = FontWeight.Bold
                        )
                    ) { append(webUrl) }
                    // pop closes the annotation that pushStringAnnotation opened, so the suffix
                    // carries no URL tag.
                    pop()
                    append(message.substring(startIndex + webUrl.length))
                } else {
                    append(message)
                }
            }
            VerticalSpacer(R.dimen.zb_dimen_12dp)
            // The font family comes from CompanyUtil's default font, and the !! requires
            // getTypeface to return a non-null typeface.
            val textStyle = TextStyle(
                color = colorResource(R.color.zb_tax_web_info_message_color),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(CompanyUtil.getTypeface(CompanyUtil.getDefaultFont())!!)
            )
            // The click handler looks up URL annotations that cover the tapped character offset.
            // onUrlClick gets no argument, so the caller has to know which URL to open.
            ClickableText(
                text = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
                style = textStyle,
                // Only taps on the annotated URL span open the link
                onClick = { offset ->
                    annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()?.let { onUrlClick() }
                }
            )
        }
        VerticalSpacer(R.dimen.zb_dimen_28dp)
        // RoundedCornerShape(50) means 50 percent corners, which turns the 56dp-tall button into a
        // pill.
        Button(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF111338),
                contentColor = colorResource(R.color.zb_white)
            )
        ) {
            // A null buttonText shows as empty button text.
            Text(text = buttonText ?: "")
        }
    }
}

/**
 * onDismiss is the same callback as the button, so back press or an outside tap behaves exactly
 * like pressing the positive button.
 */
@Composable
fun OneButtonDialog(
    dialogText: String,
    positiveTextButton: String,
    dismissable: Boolean,
    positiveTextButtonClicked: () -> Unit
) {
    SimpleAlertDialog(
        dialogText = dialogText,
        dismissable = false,
        onDismiss = positiveTextButtonClicked
    ) {
        OneButtonContent(
            positiveTextButton = positiveTextButton,
            positiveTextButtonClicked = positiveTextButtonClicked
        )
    }
}

/**
 * Back press and outside taps are disabled, so in practice only the action button closes this
 * dialog. onDismissRequest is still wired to the action for any other dismiss request.
 */
@Composable
fun ActionDialog(
    title: String,
    message: String,
    actionButtonText: String,
    actionButtonClicked: () -> Unit
) {
    Dialog(
        onDismissRequest = { actionButtonClicked() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        )
    ) {
        Column {
            Text(text = title)
            Text(text = message)
            Button(onClick = actionButtonClicked) {
                Text(text = actionButtonText)
            }
        }
    }
}

/**
 * Creates and shows a new BottomSheetDialog on each call. The sheet's confirm button only
 * dismisses it, while taps on the URL span go to onUrlClick.
 */
fun Context.showWebUrlBottomSheet(
    webUrl: String, onUrlClick: () -> Unit,
    title: String? = "",
    message: String? = "",
    buttonText: String? = ""
){
    val bottomSheet = BottomSheetDialog(this)
    val view = ComposeView(this).apply {
        // The composition is disposed when the lifecycle of the view tree that hosts this
        // ComposeView is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The sheet's background comes from this drawable, set on the ComposeView itself rather
        // than from the composable.
        setBackgroundResource(R.drawable.bg_info_bottom_sheet)
        setContent {
            AppTheme(false) {
                WebInfoDialog(
                    webUrl = webUrl,
                    onConfirm = { bottomSheet.dismiss() },
                    onUrlClick = onUrlClick,
                    title = title,
                    message = message,
                    buttonText = buttonText
                )
            }
        }
    }
    // The ComposeView is set as the sheet's content before the listener is attached and before the
    // sheet is shown.
    bottomSheet.setContentView(view)
    // Without this listener the sheet could open collapsed at its peek height. Setting
    // STATE_EXPANDED once the sheet is shown opens it fully.
    bottomSheet.setOnShowListener {
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    // run simply calls show() on the sheet.
    bottomSheet.run {
        show()
    }
}
