/*
 * Local storage contract for reporting tags. One method streams a list of ReportingTagData and the
 * other saves a given list. Both report their outcome as a Flow of ApiResult.
 */
package telrifen.data;

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData;

import java.util.List;

import api2.ApiResult;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ReportingTagLocalDataSource {
    @NotNull
    Flow<ApiResult<List<ReportingTagData>>> getAllTelriFen();

    @NotNull
    Flow<ApiResult<Unit>> saveTelriFen(@NotNull List<ReportingTagData> reportingTags);
}
