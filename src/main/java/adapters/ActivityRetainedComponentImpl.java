/*
 * Holds bindings that live as long as one activity-retained component: a lifecycle object and an
 * expense repository, each created lazily on first get and then reused through DoubleCheck. It
 * hands itself and the application component to every activity component builder it creates.
 */
package adapters;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final AppComponent2 applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

  public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  /**
   * The expense screens' data, one copy per activity: the expense screen and its line item sheets
   * share the line items of the expense being itemized.
   */
  public final Provider<app.expense.repository.ExpenseRepository> expenseRepository;

  public ActivityRetainedComponentImpl(AppComponent2 applicationComponent) {
    this.applicationComponent = applicationComponent;
    // DoubleCheck memoizes the provider, so getActivityRetainedLifecycle returns the same
    // lifecycle object from this component on every call.
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    // Built on the first get from the application context and the app preferences; every later get
    // returns that same instance.
    this.expenseRepository = DoubleCheck.provider((Provider<app.expense.repository.ExpenseRepository>) () ->
        new app.expense.repository.ExpenseRepositoryImpl(applicationComponent.context(), applicationComponent.appPreferences.get()));
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilderImpl(applicationComponent, activityRetainedComponentImpl);
  }

  /**
   * Raw-typed adapter over Hilt's static lifecycle factory. The unchecked cast holds because the
   * shown use wraps it as a Provider of ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
