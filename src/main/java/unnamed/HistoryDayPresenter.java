/*
 * Loads one day's swings for a user into a list of item models. It first fills the list from
 * locally stored swings, then has the repository fetch that day in pages of 200. When the fetch
 * succeeds or fails, it re-queries local storage into the same list and posts a TimedResultEvent.
 * loadListItems replaces items each time, and getListItems returns it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.util.HistoryDayReportDataHelper;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryDayPresenter implements CommonListSource {

	private CompareChooseDaySwingInteractor swingRepository;
	private CompareChooseDaySwingView view;
	HistoryDayReportDataHelper dataHelper;
	List<CommonListItemModel> items;

	public HistoryDayPresenter(CompareChooseDaySwingView view, CompareChooseDaySwingInteractor swingRepository) {

		this.view = view;
		this.swingRepository = swingRepository;
		dataHelper = new HistoryDayReportDataHelper();
	}

	@Override
	public void loadListItems(long userId, long day, long offset) {
		User user = DBManager.getInstance().getUserById(userId);

		items = new ArrayList<>();
		dataHelper.queryLoaclSwingByDay(items, userId, day, offset);
		// The remote fetch always requests page 1, whatever offset was passed in.
		loadUserItems(user, day, 1);
	}

	@Override
	public List<CommonListItemModel> getListItems() {
		return items;
	}
	@Override
	public void loadUserItems(User user, long day, long offset) {
		int swingcount  = 200;

		JsonObject postData = new JsonObject();
		postData.addProperty("swing_date", DateUtils.formatYearMonthDay(day));
		postData.addProperty("swing_count", swingcount);
		// Pages count from 1: page 1 skips 0 swings, and page 3 skips (3-1)*200 = 400.
		postData.addProperty("swing_offset", (offset - 1) * swingcount);
		// For a user other than the signed-in one, the request adds that user's generated id as
		// subuser_generated_id.
		if (!user.getId().equals(UserManager.getInstance().getCurrentUser().getId())) {

			postData.addProperty("subuser_generated_id", user.getGenerated_id());
		}

		swingRepository.fetchSwings(user, postData, new CompareChooseDaySwingInteractor.Callback() {
			// The callback captures the user id, day and page so that it re-queries local storage
			// for the same request.
			long userId = user.getId();
			long date = day;
			long pageNo = offset;

			@Override
			public void onSuccess(long total, boolean hasMore) {
				dataHelper.queryLoaclSwingByDay(items, userId, date, pageNo);
				EventBus.getDefault().post(new TimedResultEvent(true, total, hasMore));
			}

			@Override
			public void onFailure(long total) {
				dataHelper.queryLoaclSwingByDay(items, userId, date, pageNo);
				// A failed fetch always reports that no further pages exist.
				EventBus.getDefault().post(new TimedResultEvent(false, total, false));
			}
		},HistorySwingBaseRepository.HistoryFetchSwingType.FETCH_SWING_SINGLE_DATE , day);

	}
}
