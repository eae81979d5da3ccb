/*
 * Builds the graph for TaskDetailActivity from a TaskDetailModule alone. A single SwingControlView
 * provider, made by the module's factory, goes into the activity's injector. Unlike the other
 * components here, the Builder has no parent AppComponent to set.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.TaskDetailActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskDetailComponent {
  private Provider<SwingControlView> taskProvider;

  private MembersInjector<TaskDetailActivity> taskDetailActivityInjector;

  private DaggerTaskComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.taskProvider = TaskDetailProductFactory.create(builder.taskModule);

    // This needs taskProvider assigned above, because create() receives the field's current value.
    this.taskDetailActivityInjector =
        TaskDetailActivityMembersInjector.create(
            MembersInjectors.noOp(), taskProvider);
  }

  @Override
  public void inject(TaskDetailActivity activity) {
    taskDetailActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TaskDetailModule taskModule;

    private Builder() {
    }

    /**
     * Only the module is required, and without it this throws IllegalStateException.
     */
    public TaskDetailComponent build() {
      if (taskModule == null) {
        throw new IllegalStateException("taskModule must be set");
      }
      return new DaggerTaskComponent(this);
    }

    public Builder setTaskModule(TaskDetailModule taskModule) {
      if (taskModule == null) {
        throw new NullPointerException("taskModule");
      }
      this.taskModule = taskModule;
      return this;
    }
  }
}
