/*
 * Injects TaskDetailActivity from TaskDetailModule alone, with no scope and no AppComponent
 * dependency.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.TaskDetailActivity;

import dagger.Component;

@Component(modules = TaskDetailModule.class)
public interface TaskDetailComponent {

    void inject(TaskDetailActivity activity);
}
