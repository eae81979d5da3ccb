/*
 * Base fragment that logs each lifecycle callback under its tag and then delegates to
 * BaseFragment, so subclasses inherit lifecycle tracing. Each log call comes before the super
 * call, so every log line appears before the base class does its work for that callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class LoggingFragment extends BaseFragment {
    /**
     * The initializer names LoggingFragment, so subclasses log under that name unless they assign
     * their own tag; the field is protected and non-final so they can do so.
     */
    protected String tag = LoggingFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.info(tag, "onCreate()");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger2.info(tag, "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger2.info(tag, "onCreate()");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Logger2.info(tag, "onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        Logger2.info(tag, "onResume()");
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger2.info(tag, "onPause()");
        super.onPause();
    }

    @Override
    public void onStop() {
        Logger2.info(tag, "onStop()");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Logger2.info(tag, "onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Logger2.info(tag, "onDestroy()");
        super.onDestroy();
    }
}
