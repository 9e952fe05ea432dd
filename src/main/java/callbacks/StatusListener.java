/*
 * Callback passed nullable e-way bill location details on a status change.
 */
package callbacks;

import app.ewaybill2.EWayBillLocationDetails;

import org.jetbrains.annotations.Nullable;

public interface StatusListener {
   void onStatusChanged(@Nullable EWayBillLocationDetails details);
}
