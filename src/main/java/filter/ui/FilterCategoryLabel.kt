/*
 * Maps a filter category to its localized section title and draws it as small grey header text,
 * padded more above than below, inside a lazy list item.
 */
package filter.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.SpResources
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.finance.core.ui.components.filter.FilterCategory
import com.zoho.zsm.R

/**
 * Renders the category section header using [LazyItemScope] so it must be called
 * inside a `LazyColumn`'s `item { }` block.
 */
@Composable
internal fun LazyItemScope.FilterCategoryLabel(category: FilterCategory) {
    // Because this when is used as an expression without an else branch, it must cover every
    // FilterCategory case, so a new category needs a string mapped here before the code compiles.
    val label = when (category) {
        FilterCategory.CREATED_BY_ME    -> stringResource(R.string.zf_core_created_by_me_filter)
        FilterCategory.DEFAULT_FILTERS  -> stringResource(R.string.zf_core_default_filter)
        FilterCategory.FAVORITES        -> stringResource(R.string.zf_core_favourites_filter)
        FilterCategory.SHARED_WITH_ME   -> stringResource(R.string.zf_core_shared_with_me_filter)
    }

    // Font size and letter spacing come from dimension resources converted to sp through
    // SpResources, so they follow the resource values and not fixed numbers.
    TextComposables.Text(
        text = label,
        modifier = Modifier.padding(
            start  = dimensionResource(R.dimen.zf_core_12dp),
            top    = dimensionResource(R.dimen.zf_core_20dp),
            bottom = dimensionResource(R.dimen.zf_core_8dp)
        ),
        fontSize    = SpResources.dimenToSp(R.dimen.zf_core_text_13sp),
        color       = colorResource(R.color.zf_grey_60),
        letterSpacing = SpResources.dimenToSp(R.dimen.zf_core_text_1sp)
    )
}
