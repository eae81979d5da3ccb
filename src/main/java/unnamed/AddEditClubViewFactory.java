/*
 * Dagger factory that returns the AddEditClubView held by AddEditClubModule and refuses a null
 * one.
 */
package unnamed;

import dagger.internal.Factory;

public final class AddEditClubViewFactory implements Factory<AddEditClubView> {

    private final AddEditClubModule module;

    public AddEditClubViewFactory(AddEditClubModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public AddEditClubView get() {
        return provide();
    }

    public AddEditClubView provide(){
        // The module returns the view it was built with, so every call yields that same instance;
        // a module built with null makes every get() throw.
        AddEditClubView view = module.provideClubStore();
        if(view == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return view;
    }

    public static Factory<AddEditClubView> create(AddEditClubModule module){
        return new AddEditClubViewFactory(module);
    }

}
