/*
 * Dagger module that keeps the HistoryView passed to its constructor. It builds a
 * HistoryDataLoader from that view plus a CompareChooseDaySwingInteractor, and the interactor in
 * turn wraps a HistorySwingBaseRepository taken from the graph.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class HistoryModule {

	private HistoryView session;

	public HistoryModule(HistoryView session) {
		this.session = session;
	}

	@Provides
	public HistoryView provideHistorySession() {
		return session;
	}

	@Provides
	public HistoryDataLoader provideHistoryDataLoader(
			HistoryView session, CompareChooseDaySwingInteractor swingService) {
		// A new loader is made per request. Its session argument is the graph's HistoryView
		// binding, which provideHistorySession supplies as the instance held in this module.
		return new HistoryDataLoader(session, swingService);
	}

	@Provides
	public CompareChooseDaySwingInteractor provideCompareChooseDaySwingInteractor(
			HistorySwingBaseRepository swingRepo) {
		return new HistorySwingPresenter(swingRepo);
	}
	
}
