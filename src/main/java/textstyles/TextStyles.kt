package textstyles

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The style of a dialog's or screen's headline text. */
val Typography.displayTextStyle: TextStyle
    get() = titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Medium)
