/*
 * Base for history lists that starts the first load as soon as the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment;

public abstract class HistoryListBaseFragment extends HistorySwingListFragment {
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs only after the parent has finished its own view setup.
    loadIfFirstTime();
  }
}
