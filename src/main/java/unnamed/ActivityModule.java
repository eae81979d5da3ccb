/*
 * Dagger module for the swing screen that supplies the view given at construction and wraps that
 * view in a ModelImageLoaderImpl.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private BaseSwingView view;

    public ActivityModule(BaseSwingView view){
        this.view = view;
    }

    @Provides
    public BaseSwingView provideSwingStore(){return view;}

    @Provides
    public ModelImageLoader provideSwingInteractor(BaseSwingView view){
        return new ModelImageLoaderImpl(view);
    }
}
