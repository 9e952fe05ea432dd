/*
 * Creates a CommentsAndHistoryViewModel from a caller-given string and a repository map built on
 * each call. The key "custommodules" maps to the audit-log service and "tasks" maps to the
 * notification repository, and both are cast to CommentsRepository.
 */
package adapters;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

import commentshistory.CommentsRepository;

import dagger.internal.MapBuilder;

import java.util.Map;

public final class CommentsAndHistoryViewModelFactory implements CommentsAndHistoryViewModel.Factory {
    public final HiltViewModelFactory2.SwitchingProvider parentComponent;

    public CommentsAndHistoryViewModelFactory(HiltViewModelFactory2.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override // com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel.Factory
    public final CommentsAndHistoryViewModel create(String str) {
        HiltViewModelFactory2 hiltViewModelFactory2 = this.parentComponent.viewModelFactory;
        AppComponent2 component = hiltViewModelFactory2.component;
        // Each cast requires the service to implement CommentsRepository, otherwise it throws
        // ClassCastException. The map holds only these two keys, so any other module name finds no
        // repository here.
        Map map = MapBuilder.newMapBuilder(2).put("custommodules", (CommentsRepository) component.auditLogApiService.get()).put("tasks", (CommentsRepository) component.notificationRepository.get()).build();
        return new CommentsAndHistoryViewModel(str, map);
    }
}
