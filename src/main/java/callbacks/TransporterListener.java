/*
 * Callbacks for transporter details: selection accepts null, while updates are annotated non-null.
 */
package callbacks;

import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TransporterListener {
   void onTransporterSelected(@Nullable TransportersDetails details);

   void onTransporterUpdated(@NotNull TransportersDetails details);
}
