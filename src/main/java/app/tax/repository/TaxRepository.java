/*
 * Declares tax data access for a given app Version. Counts and capability checks return plain ints
 * and booleans, while tax authorities, tax group details, taxes and tax treatments are fetched and
 * saved through Kotlin Flows of ApiResult. Each fetch method takes no arguments and emits a list,
 * and each save method takes a list and emits ApiResult of Unit. getTaxCounts returns two integers
 * as a Pair. shouldFetchTaxes combines the version with a force-refresh flag and a flag for using
 * the DAO as source of truth, as each implementation decides.
 */
package app.tax.repository;

import com.zoho.finance.util.Version;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData;
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxTreatment;

import java.util.List;

import api2.ApiResult;
import customfields.CustomFieldData;
import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface TaxRepository {
	int getTaxCount(@NotNull Version version);

	int getTaxDataCount(@NotNull Version version);

	@NotNull
	Pair<Integer, Integer> getTaxCounts(@NotNull Version version);

	@NotNull
	Flow<ApiResult<List<CustomFieldData>>> getTaxAuthorities();

	@NotNull
	Flow<ApiResult<List<TaxGroupDetailData>>> getTaxGroupDetails();

	@NotNull
	Flow<ApiResult<List<TaxData>>> getTaxes();

	int getTaxTreatmentCount(@NotNull Version version);

	int getTaxTreatmentVersion(@NotNull Version version);

	@NotNull
	Flow<ApiResult<List<TaxTreatment>>> getTaxTreatments();

	boolean isTaxGroupEnabled(@NotNull Version version);

	boolean isTaxGroupSupported(@NotNull Version version);

	boolean isTaxRateSupported(@NotNull Version version);

	boolean isTaxSupported(@NotNull Version version, @NotNull String taxName, boolean enabled, boolean supported);

	boolean isTaxTreatmentSupported(@NotNull Version version);

	@NotNull
	Flow<ApiResult<Unit>> saveTaxAuthorities(@NotNull List<CustomFieldData> taxAuthorities);

	@NotNull
	Flow<ApiResult<Unit>> saveTaxGroups(@NotNull List<TaxGroupDetailData> taxGroups);

	@NotNull
	Flow<ApiResult<Unit>> saveTaxTreatments(@NotNull List<TaxTreatment> taxTreatments);

	@NotNull
	Flow<ApiResult<Unit>> saveTaxes(@NotNull List<TaxData> taxes);

	boolean shouldFetchTaxes(@NotNull Version version, boolean forceRefresh, boolean useDaoAsSourceOfTruth);
}
