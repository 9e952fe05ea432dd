/*
 * Composable lambda body that draws the white plus drawable, sized from the zf_core_16dp dimension
 * resource and labelled with the stored content description for accessibility.
 */
package com.zoho.finance.module.task.list.ui.list;

import com.zoho.invoice.compose.ComposeJvm;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import com.zoho.finance.core.ui.components.IconImage;
import com.zoho.zsm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlusIconContent implements Function2 {
  public final String contentDescription;

  public PlusIconContent(String contentDescription) {
    this.contentDescription = contentDescription;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedFlags) {
    Composer composer = (Composer)composerArg;
    // When the masked change flags equal 2 and the composer reports that it may skip, the group is
    // skipped and the icon emitted earlier stays unchanged.
    if (((((Number)changedFlags).intValue() & 11) == 2 && composer.getSkipping())) {
      composer.skipToGroupEnd();
    } else {
      IconImage.DrawableIcon(R.drawable.ic_zb_plus_white,
              ComposeJvm.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_16dp, composer, 0)),
              null, null, this.contentDescription, composer, 0, 12);
    }
    return Unit.INSTANCE;
  }
}
