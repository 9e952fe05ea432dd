/*
 * Reads the "entity_level_reporting_tags" bundle entry, checked only as an ArrayList, so element
 * types are not verified; null when absent.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class EntityLevelTelriFenExtractor {
  public static Serializable getEntityLevelTelriFen(Bundle bundle) {
    return bundle.getSerializable("entity_level_reporting_tags", ArrayList.class);
  }
}
