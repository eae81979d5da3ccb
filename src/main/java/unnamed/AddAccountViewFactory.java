/*
 * Dagger factory that returns the AddAccountView held by AddAccountModule and refuses a null one.
 */
package unnamed;

import dagger.internal.Factory;

public final class AddAccountViewFactory implements Factory<AddAccountView> {
    private final AddAccountModule module;

    public AddAccountViewFactory(AddAccountModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public AddAccountView get() {
        return provide();
    }

    public AddAccountView provide(){
        // The module returns the view it was built with, so every call yields that same instance;
        // a module built with null makes every get() throw.
        AddAccountView view = module.provideAccountStore();
        if(view == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return view;
    }

    public static Factory<AddAccountView> create(AddAccountModule module){
        return new AddAccountViewFactory(module);
    }

}
