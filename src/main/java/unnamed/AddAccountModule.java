/*
 * Dagger module for the add-account screen that hands out the view given at construction and
 * builds the objects around it.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class AddAccountModule {

    private AddAccountView view;

    public AddAccountModule(AddAccountView view){
        this.view = view;
    }

    @Provides
    public AddAccountView provideAccountStore(){return view;}

    /**
     * Dagger fills the repository argument from provideSessionManager below, so the EventPresenter
     * gets a ClubAccountManager.
     */
    @Provides
    public SwingEventLogger provideAccountInteractor(AddAccountView view, AddAccountRepository sessionProvider){
        return new EventPresenter(view, sessionProvider);
    }

    @Provides
    public AddAccountRepository provideSessionManager(AccountRepository accountRepository){
        return new ClubAccountManager(accountRepository);
    }

}
