package unnamed;

import android.app.Fragment;

/**
 * Root of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
