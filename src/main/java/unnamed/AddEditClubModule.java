/*
 * Dagger module for the add/edit club screen that hands out the view given at construction and
 * builds the objects around it.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class AddEditClubModule {

    private AddEditClubView view;

    public AddEditClubModule(AddEditClubView view){
        this.view = view;
    }

    @Provides
    public AddEditClubView provideClubStore(){return view;}

    /**
     * Dagger fills the repository argument from provideClubManager below, so the
     * TrainingPresenterImpl gets a DataSourceWrapper.
     */
    @Provides
    public TrainingPresenter provideClubInteractor(AddEditClubView view, AddEditClubRepository accountManager){
        return new TrainingPresenterImpl(view, accountManager);
    }

    @Provides
    public AddEditClubRepository provideClubManager(AddEditClubRepository2 accountManager2){
        return new DataSourceWrapper(accountManager2);
    }
}
