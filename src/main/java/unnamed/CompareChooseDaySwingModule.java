/*
 * Keeps the CompareChooseDaySwingView given at construction and provides that instance unchanged.
 * It also provides a presenter, typed as CommonListSource and made as a new HistoryDayPresenter
 * from view and interactor, and a new HistorySwingPresenter made from the repository.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.Provides;

@dagger.Module
public class CompareChooseDaySwingModule {
    private CompareChooseDaySwingView view;

    public CompareChooseDaySwingModule(CompareChooseDaySwingView view) {
        this.view = view;
    }

    @Provides
    public CompareChooseDaySwingView provideView() {
        return view;
    }

    @Provides
    public CommonListSource providePresenter(CompareChooseDaySwingView view, CompareChooseDaySwingInteractor interactor) {
        return new HistoryDayPresenter(view, interactor);
    }

    @Provides
    public CompareChooseDaySwingInteractor provideInteractor(HistorySwingBaseRepository repository) {
        return new HistorySwingPresenter(repository);
    }
}
