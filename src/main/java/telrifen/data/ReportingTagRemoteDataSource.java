/*
 * Remote contract that fetches reporting tags for an organization id and an entity type. It also
 * takes optional search text and an optional list of selected tags, and emits the outcome as a
 * Flow of ApiResult holding a list of ReportingTagData.
 */
package telrifen.data;

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData;
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag;

import java.util.List;

import api2.ApiResult;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportingTagRemoteDataSource {
    @NotNull
    Flow<ApiResult<List<ReportingTagData>>> getTelriFen(
            @NotNull String organizationId,
            @NotNull String entityType,
            @Nullable String searchText,
            @Nullable List<SelectedReportingTag> selectedTelriFen
    );
}
