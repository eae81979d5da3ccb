package unnamed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Subclasses supply the view and loadData. Views are injected just after inflation.
 */
public abstract class InflatingFragment extends LoggingFragment2 {

    protected String simpleName = getClass().getSimpleName();
    protected int unitType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater);
        ButterKnife.inject(this, view);
        return view;
    }

    protected abstract View createView(LayoutInflater inflater);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The unit type is read before loadData runs, so subclasses can use unitType there.
        unitType = AppPreferences.getInstance().getUnitConfig();
        loadData();
    }

    protected abstract void loadData();

}
