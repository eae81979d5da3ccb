/*
 * Dagger module that returns the SourceValue given at construction and wraps an injected
 * SourceValue in a SwingImagePresenter, exposed as SwingShareView.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ReviewSwingModule {

    private SourceValue view;

    public ReviewSwingModule(SourceValue view) {
        this.view = view;
    }

    @Provides
    public SourceValue provideView() {
        return view;
    }

    @Provides
    public SwingShareView provideReviewSwingPresenter(SourceValue view) {
        return new SwingImagePresenter(view);
    }
}
