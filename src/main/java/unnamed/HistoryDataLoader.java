/*
 * Loads one user's swing history into a single shared list of list-item models, both from local
 * storage and through network requests. loadHistory resolves the user and fills historyItems
 * through loadLocalHistory, while dispatchHistoryRequest sends the matching request through
 * historyRepository. Each callback drops its result unless the view still shows the same user.
 * Otherwise most callbacks rebuild historyItems from local helpers, and every callback then posts
 * a status event on the EventBus. The synchronized load methods write into historyItems, and every
 * getter hands out that same list rather than a copy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.util.HistoryBatSummaryDataHelper;
import com.ixbetia.eagle.ui.view_model.util.HistoryBatSwingListDataHelper;
import com.ixbetia.eagle.ui.view_model.util.HistoryDayReportDataHelper;
import com.ixbetia.eagle.ui.view_model.util.HistoryDaySummaryDataHelper;
import com.ixbetia.eagle.ui.view_model.util.HistoryFavoriteSwingDataHelper;
import com.ixbetia.eagle.ui.view_model.util.HistoryInsightDataHelper;
import com.ixbetia.eagle.util.HistoryRequestType;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryDataLoader {

    /**
     * Used for the network fetches. It is also passed into several helpers, and into
     * loadEvalItems, as their source for local loads.
     */
    public CompareChooseDaySwingInteractor historyRepository;


	/**
	 * volatile covers only this reference, not the list's contents. Because the load methods are
	 * synchronized, their helpers never fill the list at the same time through them.
	 */
	public volatile List<CommonListItemModel> historyItems = new ArrayList<>();
	/**
	 * Cleared at the start of each loadHistory call.
	 */
	public List<Swing> swingList = new ArrayList<>();
	/**
	 * User cached by loadLocalHistory for the EVALS and EVAL_REPORT types. It is read from
	 * DBManager again only when it is missing or its id differs.
	 */
	private User currentUser;
    public HistoryView historyView;

    public HistoryDataLoader(HistoryView baseCheckView, CompareChooseDaySwingInteractor historyRepository) {
        this.historyView = baseCheckView;
        this.historyRepository = historyRepository;
    }

	/**
	 * Fills historyItems from local data only; no network request is sent here. A null user falls
	 * back to the main user. If that is also null, the call does nothing beyond clearing
	 * swingList.
	 */
	public void loadHistory(HistoryRequestType requestType, User user, long lastTimestamp, long currentTimestamp) {

		swingList.clear();
		if (user == null) {
			user = UserManager.getInstance().getMainUser();
		}

		if (user != null) {
			// 加载本地数据
			loadLocalHistory(requestType, user.getId(), lastTimestamp, currentTimestamp);
		}
	}

	/**
	 * Sends the network request for the given type. BY_CALENDAR, DAY_REPORT, INSIGHT_REPORT,
	 * EVAL_REPORT and any unlisted type send nothing. For BY_DAY the arguments shift:
	 * lastTimestamp becomes fetchDayReport's dayTimestamp, currentTimestamp its dataDate, and 30
	 * its requestDate.
	 */
	public void dispatchHistoryRequest(HistoryRequestType type, User user, long lastTimestamp, long currentTimestamp) {
		if (type == HistoryRequestType.BY_DAY) {
			fetchDayReport(user, lastTimestamp, currentTimestamp, 30);
		} else if (type == HistoryRequestType.BY_CALENDAR) {
		} else if (type == HistoryRequestType.BY_FAVORITE) {
			fetchFavoriteSwings(user, lastTimestamp, currentTimestamp);
		} else if (type == HistoryRequestType.BY_BATS) {
			fetchBats(user, lastTimestamp, currentTimestamp);
		} else if (type == HistoryRequestType.INSIGHTS) {
			fetchInsights(user, lastTimestamp, currentTimestamp);
		} else if (type == HistoryRequestType.EVALS) {
			fetchSwingsByOffset(user, lastTimestamp, currentTimestamp);
		} else if (type == HistoryRequestType.DAY_REPORT) {
		} else if (type == HistoryRequestType.INSIGHT_REPORT) {
		} else if (type == HistoryRequestType.EVAL_REPORT) {
		} else if (type == HistoryRequestType.BAT_SWING_LIST) {
			fetchBatSwingList(user, lastTimestamp, currentTimestamp);
		}
	}

	/**
	 * Asks for up to 200 swings created up to lastTimestamp, filtered by the selected club's
	 * maker, model and primary type as a bat. UserManager's selectedClub must be set before
	 * calling. The club reference is read once here and that same object is used by both
	 * callbacks, so the local reload uses the club chosen when the request was built, even if
	 * selectedClub is reassigned meanwhile.
	 */
	public void fetchBatSwingList(final User user, final long lastTimestamp, final long currentTimestamp) {
		// Params
		JsonObject param = new JsonObject();
		param.addProperty("max_client_created", lastTimestamp);
		param.addProperty("min_client_created", 0);
		param.addProperty("swing_count", 200);

		JsonObject bat = new JsonObject();
		Club club = UserManager.getInstance().selectedClub;
		bat.addProperty("maker_id", club.getMaker_id());
		bat.addProperty("model_id", club.getModel_id());
		bat.addProperty("primary_type", club.getType1());

		JsonObject filter = new JsonObject();
		filter.add("bat", bat);

		param.add("filter", filter);

		// Only a user other than the main user gets subuser_generated_id added. Ids are compared
		// with equals, so boxed ids match by value. getMainUser must not return null here.
		if (!user.getId().equals(UserManager.getInstance().getMainUser().getId())) {
			param.addProperty("subuser_generated_id", user.getGenerated_id());
		}

		historyRepository.fetchSwings(user, param,
				new CompareChooseDaySwingInteractor.Callback() {
					// Captured when the callback is built. requestTime is the clock at that moment
					// and becomes the local reload's lastTimestamp, while the caller's
					// currentTimestamp passes through as its currentTimestamp.
					final long userId = user.getId();
					final long requestTime = System.currentTimeMillis();
					final long swingTimestamp = currentTimestamp;

					{
						// Builds a copy of the selected club that is not used further
						Club batClub = new Club();
						batClub.setModel_id(UserManager.getInstance().selectedClub.getModel_id());
						batClub.setMaker_id(UserManager.getInstance().selectedClub.getMaker_id());
						batClub.setType1(UserManager.getInstance().selectedClub.getType1());
					}

					@Override
					public void onSuccess(long id, boolean noMoreItems) {
						// Results for a user the view no longer shows are dropped. Both outcomes
						// reload from local data before posting, so listeners see the stored
						// swings even when the fetch failed. Only success passes on the server's
						// noMoreItems flag.
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadBatSwingListData(userId, requestTime, club, swingTimestamp);
							EventBus.getDefault().post(new TimedStatusEvent(true, id, noMoreItems));
						}
					}

					@Override
					public void onFailure(long timestamp) {
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadBatSwingListData(userId, requestTime, club, swingTimestamp);
							EventBus.getDefault().post(new TimedStatusEvent(false, timestamp, false));
						}
					}
				}, HistorySwingBaseRepository.HistoryFetchSwingType.FETCH_SWING_MULTIPLE_DATE, lastTimestamp);
	}

	/**
	 * Fetches one day's swings in pages of 200, with dateIndex counted from 1: dateIndex 1 sends
	 * offset 0, and dateIndex 3 sends offset 400. The date is sent formatted by
	 * DateUtils.formatYearMonthDay and is also given to the repository with the single-date fetch
	 * type.
	 */
	public void fetchSwingsByDate(User user, final long date, final long requestTime, final int dateIndex) {
		// Call fetch swing api.
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("swing_date", DateUtils.formatYearMonthDay(date));
		jsonObject.addProperty("swing_count", 200);
		jsonObject.addProperty("swing_offset", (dateIndex - 1) * 200);
		if (!user.getId().equals(UserManager.getInstance().getMainUser().getId())) {
			jsonObject.addProperty("subuser_generated_id", user.getGenerated_id());
		}

		historyRepository.fetchSwings(user, jsonObject, new CompareChooseDaySwingInteractor.Callback() {
			// On either outcome the day report is rebuilt locally, with date as lastTimestamp and
			// the caller's requestTime as currentTimestamp, and then a TimedResultEvent is posted.
			long userId = user.getId();
			long swingDate = date;
			long swingTime = requestTime;

			@Override
			public void onSuccess(long id, boolean noMoreItems) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					loadDayReportData(userId, swingDate, swingTime);
					EventBus.getDefault().post(new TimedResultEvent(true, id, noMoreItems));
				}
			}

			@Override
			public void onFailure(long requestTime) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					loadDayReportData(userId, swingDate, swingTime);
					EventBus.getDefault().post(new TimedResultEvent(false, requestTime, false));
				}
			}
		}, HistorySwingBaseRepository.HistoryFetchSwingType.FETCH_SWING_SINGLE_DATE, date);
	}

	/**
	 * Fetches evals for the page number carried in currentTimestamp, cast to int; lastTimestamp is
	 * not sent. Both outcomes reload that page into historyItems through savePage. Each posts a
	 * TimedUploadEvent stamped with the time the callback runs, not the request time.
	 */
	public void fetchSwingsByOffset(User user, long lastTimestamp, long currentTimestamp) {
		historyRepository.fetchEvals(user, (int) currentTimestamp, new CompareChooseDaySwingInteractor.Callback() {
            @Override
            public void onSuccess(long id, boolean noMoreItems) {
                if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
                    savePage(historyItems, user, page);
					EventBus.getDefault().post(new TimedUploadEvent(true, System.currentTimeMillis(), noMoreItems));
                }
            }

            @Override
            public void onFailure(long requestTime) {
                if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
                    savePage(historyItems, user, page);
					EventBus.getDefault().post(new TimedUploadEvent(false, System.currentTimeMillis(), false));
                }
            }

			// These callback fields are declared after its methods, but they are initialized when
			// the callback is built, before any method can run.
			final int page = (int) currentTimestamp;
			final long userId = user.getId();
		});
	}

	/**
	 * On success HistoryInsightDataHelper writes this week's data for the user into historyItems.
	 * Either outcome posts a LoadEvent that carries only the success flag, and a failure leaves
	 * the list unchanged.
	 */
	private void fetchInsightThisWeek(final User user) {
		historyRepository.fetchInsightThisWeek(user, new CompareChooseDaySwingInteractor.Callback() {
			@Override
			public void onSuccess(long id, boolean noMoreItems) {
				if (historyItems != null && HistoryDataLoader.this.historyView.isSameUser(userId)) {
					HistoryInsightDataHelper helper = new HistoryInsightDataHelper();
					helper.handleInsightThisWeekData(historyItems, userId);
					EventBus.getDefault().post(new LoadEvent(true));
				}
			}

			@Override
			public void onFailure(long requestTime) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					EventBus.getDefault().post(new LoadEvent(false));
				}
			}

			long userId = user.getId();
		});
	}

	/**
	 * Sends two separate requests. The first is this week's insight through fetchInsightThisWeek,
	 * which posts a LoadEvent. The second is the insight list since lastUpdateTimestamp, which
	 * posts a TimedSaveEvent. While the view shows the same user, listeners get one event of each
	 * kind per call. Either outcome of the second request rebuilds the insight list locally using
	 * currentTimestamp.
	 */
	public void fetchInsights(User user, long lastUpdateTimestamp, long currentTimestamp) {
		fetchInsightThisWeek(user);
		historyRepository.fetchInsights(user, new CompareChooseDaySwingInteractor.Callback() {
			@Override
			public void onSuccess(long id, boolean noMoreItems) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					loadInsightReportData(this.userId, insightTime);
					EventBus.getDefault().post(new TimedSaveEvent(true, id, noMoreItems));
				}
			}

			@Override
			public void onFailure(long requestTime) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					loadInsightReportData(this.userId, insightTime);
					EventBus.getDefault().post(new TimedSaveEvent(false, requestTime, false));
				}
			}

			long insightTime = currentTimestamp;
			long userId = user.getId();
		}, lastUpdateTimestamp);
	}

	/**
	 * The request takes only the user. On success the bat summary is rebuilt locally and
	 * FlagPairEvent carries true and noMoreItems. On failure nothing is reloaded and the event
	 * carries false and true.
	 */
	public void fetchBats(User user, long lastUpdateTimestamp, long currentTimestamp) {
		historyRepository.fetchBats(user, new CompareChooseDaySwingInteractor.Callback() {
			@Override
			public void onSuccess(long id, boolean noMoreItems) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					loadBatSummary(historyItems, this.userId);
					EventBus.getDefault().post(new FlagPairEvent(true, noMoreItems));
				}
			}

			@Override
			public void onFailure(long requestTime) {
				if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
					EventBus.getDefault().post(new FlagPairEvent(false, true));
				}
			}

			long userId = user.getId();
		});
	}

	/**
	 * Same request shape as the bat swing list: up to 200 swings created up to lastTimestamp, but
	 * filtered by favorite set to 1 instead of by a bat. On failure the TimedDeleteEvent's third
	 * value is true; on success it is the server's noMoreItems.
	 */
	public void fetchFavoriteSwings(User user, long lastTimestamp, long currentTimestamp) {
		// Params
		JsonObject param = new JsonObject();
		param.addProperty("max_client_created", lastTimestamp);
		param.addProperty("min_client_created", 0);
		param.addProperty("swing_count", 200);

		JsonObject filter = new JsonObject();
		filter.addProperty("favorite", 1);
		param.add("filter", filter);

		if (!user.getId().equals(UserManager.getInstance().getMainUser().getId())) {
			param.addProperty("subuser_generated_id", user.getGenerated_id());
		}

		historyRepository.fetchSwings(user, param,
				new CompareChooseDaySwingInteractor.Callback() {
					long userId = user.getId();
					long requestTime = System.currentTimeMillis();
					long swingTimestamp = currentTimestamp;

					@Override
					public void onSuccess(long id, boolean noMoreItems) {
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadFavoriteSwingData(userId, requestTime, swingTimestamp);
							EventBus.getDefault().post(new TimedDeleteEvent(true, id, noMoreItems));
						}
					}

					@Override
					public void onFailure(long timestamp) {
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadFavoriteSwingData(userId, requestTime, swingTimestamp);
							EventBus.getDefault().post(new TimedDeleteEvent(false, timestamp, true));
						}
					}
				}, HistorySwingBaseRepository.HistoryFetchSwingType.FETCH_SWING_MULTIPLE_DATE, lastTimestamp);
	}

	/**
	 * dataDate and requestDate are narrowed to int, so values above Integer.MAX_VALUE wrap. Each
	 * outcome reloads the day summary, using the callback's creation time as lastUpdateTime and
	 * dataDate as the count that loadDaySummaryData multiplies by 30; for example, dataDate 2
	 * reaches the helper as 60. Failure posts true as the event's third value.
	 */
	public void fetchDayReport(final User user, final long dayTimestamp, final long dataDate, final long requestDate) {
		historyRepository.fetchDaySummary(user, dayTimestamp, (int) dataDate, (int) requestDate,
				new CompareChooseDaySwingInteractor.Callback() {
					long userId = user.getId();
					long requestTime = System.currentTimeMillis();
					long dayIndex = dataDate;

					@Override
					public void onSuccess(long id, boolean noMoreItems) {
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadDaySummaryData(historyItems, userId, requestTime, dayIndex);
							EventBus.getDefault().post(new TimedSyncEvent(true, id, noMoreItems));
						}
					}

					@Override
					public void onFailure(long timestamp) {
						if (HistoryDataLoader.this.historyView.isSameUser(userId)) {
							loadDaySummaryData(historyItems, userId, requestTime, dayIndex);
							EventBus.getDefault().post(new TimedSyncEvent(false, timestamp, true));
						}
					}
				});
	}

	/**
	 * Fills historyItems from local data for the given type, with no network call. BY_DAY and
	 * BY_CALENDAR share the day summary load, and INSIGHTS and INSIGHT_REPORT end in the same
	 * helper call. For EVALS and EVAL_REPORT, currentTimestamp is cast to an int page number.
	 */
	public void loadLocalHistory(HistoryRequestType requestType, long userId, long lastTimestamp, long currentTimestamp) {
		if (requestType == HistoryRequestType.BY_DAY) {
			loadDaySummaryData(historyItems, userId, lastTimestamp, currentTimestamp);
		} else if (requestType == HistoryRequestType.BY_CALENDAR) {
			loadDaySummaryData(historyItems, userId, lastTimestamp, currentTimestamp);
		} else if (requestType == HistoryRequestType.BY_FAVORITE) {
			loadFavoriteSwingData(userId, lastTimestamp, currentTimestamp);
		} else if (requestType == HistoryRequestType.BY_BATS) {
			loadBatSummary(historyItems, userId);
		} else if (requestType == HistoryRequestType.INSIGHTS) {
			loadInsightReportData(userId, currentTimestamp);
		} else if (requestType == HistoryRequestType.EVALS) {
			// Reuses the cached user when its id matches, so paging does not read the database
			// each time. Whatever DBManager returns for the id is passed on as is.
			if (currentUser == null || currentUser.getId() != userId) {
				currentUser = DBManager.getInstance().getUserById(userId);
			}
			savePage(historyItems, currentUser, (int) currentTimestamp);
		} else if (requestType == HistoryRequestType.DAY_REPORT) {
			loadDayReportData(userId, lastTimestamp, currentTimestamp);
		} else if (requestType == HistoryRequestType.INSIGHT_REPORT) {
			loadInsightData(userId, currentTimestamp);
		} else if (requestType == HistoryRequestType.EVAL_REPORT) {
			if (currentUser == null || currentUser.getId() != userId) {
				currentUser = DBManager.getInstance().getUserById(userId);
			}
			saveSwingPage(historyItems, currentUser, (int) currentTimestamp);
		} else if (requestType == HistoryRequestType.BAT_SWING_LIST) {
			// Unlike the network path, this reads selectedClub at the moment of the call.
			loadBatSwingListData(userId, lastTimestamp, UserManager.getInstance().selectedClub, currentTimestamp);
		}
	}

	/**
	 * This and the other load methods below are synchronized on this loader, so no two of them
	 * fill historyItems at once. Each call builds a new helper.
	 */
	public synchronized void loadBatSwingListData(long userId, long lastTimestamp, Club bat, long currentTimestamp) {
		HistoryBatSwingListDataHelper helper = new HistoryBatSwingListDataHelper();
		helper.handleHistoryBatSwingListData(userId, lastTimestamp, bat, historyItems, currentTimestamp);
	}

	/**
	 * Fills models with one eval page through the repository. It is the same call as savePage, but
	 * public.
	 */
	public synchronized void saveSwingPage(List<CommonListItemModel> models, User user, int page) {
        historyRepository.loadEvalItems(models, user, page);
	}

    public synchronized void loadInsightData(long userId, long currentTime) {
        HistoryInsightDataHelper helper = new HistoryInsightDataHelper();
        helper.handleHistoryInsightData(userId, historyItems, currentTime);
    }

    public synchronized void loadDayReportData(long userId, long lastTimestamp, long currentTimestamp) {
        HistoryDayReportDataHelper helper = new HistoryDayReportDataHelper();
        helper.handleHistoryDayReportData(userId, lastTimestamp, historyItems, currentTimestamp);
    }

    public synchronized void loadInsightReportData(long userId, long currentTime) {
        HistoryInsightDataHelper helper = new HistoryInsightDataHelper();
        helper.handleHistoryInsightData(userId, historyItems, currentTime);
    }

    public synchronized void loadFavoriteSwingData(long userId, long lastUpdateTime, long currentTime) {
        HistoryFavoriteSwingDataHelper helper = new HistoryFavoriteSwingDataHelper();
        helper.handleFavoriteSwingData(historyRepository, userId, lastUpdateTime, historyItems, currentTime);
    }

    /**
     * The count is multiplied by 30 before it reaches the helper, so 1 becomes 30. The debug log
     * records the calling thread and the list size after the load.
     */
    public synchronized void loadDaySummaryData(List<CommonListItemModel> models, long userId, long lastUpdateTime, long currentTime) {
        HistoryDaySummaryDataHelper helper = new HistoryDaySummaryMerger();
        helper.handleDaySummaryData(historyRepository, userId, lastUpdateTime, models, currentTime * 30);
        Logger2.debug("HistoryDaySummaryDataHelper", Thread.currentThread().getName() + ", " + models.size());
    }

    /**
     * Builds the bat summary into models through BatTypeDataHelper, which reads from the
     * repository.
     */
    public synchronized void loadBatSummary(List<CommonListItemModel> models, long userId) {
        HistoryBatSummaryDataHelper helper = new BatTypeDataHelper();
        helper.handleBatSummary(historyRepository, userId, models);
    }

	private synchronized void savePage(List<CommonListItemModel> models, User user, int page) {
        historyRepository.loadEvalItems(models, user, page);
	}

    /**
     * Ignores both arguments and returns the shared list itself, so callers see later loads and
     * clears.
     */
    public List<CommonListItemModel> getItemsForDay(long lastUpdateTime, long quantity) {
        return historyItems;
    }

    /**
     * Ignores its arguments, like getItemsForDay.
     */
    public List<CommonListItemModel> getItemsForRange(long userId, long timestamp) {
        return historyItems;
    }

    /**
     * Ignores its arguments, like getItemsForDay.
     */
    public List<CommonListItemModel> getItemsForUser(User user, long page) {
        return historyItems;
    }

    /**
     * Ignores its arguments, like getItemsForDay.
     */
    public List<CommonListItemModel> getItemsForPeriod(long userId, long period) {
        return historyItems;
    }

	public List<CommonListItemModel> getHistoryItems() {
		return historyItems;
	}

	/**
	 * Empties the shared list in place, so every list the getters handed out becomes empty too.
	 */
	public void clearHistoryItems() {
		historyItems.clear();
	}
}
