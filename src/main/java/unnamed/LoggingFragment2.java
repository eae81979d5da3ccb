/*
 * Writes a log line for each fragment lifecycle callback it overrides, then delegates to
 * BaseFragment. Lines are tagged with the runtime subclass's simple name. onActivityCreated also
 * calls onRetry on the retry listener field when one is set; within this class that private field
 * is only read there.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class LoggingFragment2 extends BaseFragment {

    /**
     * getClass() resolves to the concrete subclass, so a CoachPlanListFragment logs under its own
     * name rather than LoggingFragment2.
     */
    protected String logTag = getClass().getSimpleName();

    private RetryListener presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every callback here logs before calling super, so each line records entry into the
        // callback rather than its completion.
        Logger2.log(logTag, "onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger2.log(logTag, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger2.log(logTag, "onActivityCreated()");
        super.onActivityCreated(savedInstanceState);
        // The retry runs after super.onActivityCreated, so the base class has finished its own
        // setup first; a null listener skips it.
        if (presenter != null)
            presenter.onRetry();
    }

    @Override
    public void onStart() {
        Logger2.log(logTag, "onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger2.log(logTag, "onResume()");
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger2.log(logTag, "onPause()");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger2.log(logTag, "onStop()");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger2.log(logTag, "onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger2.log(logTag, "onDestroy()");
        super.onDestroy();
    }

}
