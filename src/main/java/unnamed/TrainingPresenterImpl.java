/*
 * Implements TrainingPresenter with empty onStart, onStop, onRelease and onPause callbacks. The
 * constructor stores an AddEditClubView and an AddEditClubRepository in final fields, so both stay
 * fixed for the presenter's lifetime.
 */
package unnamed;

/**
 * Training implementation
 */
public class TrainingPresenterImpl implements TrainingPresenter {
    private static final String TAG = TrainingPresenterImpl.class.getSimpleName();
    private final AddEditClubRepository sessionSource;
    private final AddEditClubView dataSource;

    public TrainingPresenterImpl(AddEditClubView dataSource, AddEditClubRepository sessionSource) {
        this.dataSource = dataSource;
        this.sessionSource = sessionSource;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {

    }
}
