/*
 * Serves club, swing and bat-summary data as a lazily created singleton that also implements
 * DBManager.ClubLookup. Every query goes through the database held by ZeppApplication. List
 * lookups use typed greenDAO QueryBuilder chains. The impact-velocity average and the swing count
 * use raw SQL. init seeds the three club type rows whose ids 1 to 3 are the codes getClubTypeName
 * maps to display strings, and getClubDisplayName builds on that mapping. No state is kept besides
 * the singleton reference.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.BatSummaryDao;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.ClubDao;
import com.ixbetia.eagle.data.dao.ClubType1;
import com.ixbetia.eagle.data.dao.ClubType1Dao;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingDao;
import com.ixbetia.eagle.data.dao.User;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class BatSummaryManager implements DBManager.ClubLookup {

    private static BatSummaryManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BatSummaryManager getInstance() {
        if (instance == null) {
            instance = new BatSummaryManager();
        }
        return instance;
    }

    @Override
    public void init() {
        ClubType1Dao clubType1Dao = ZeppApplication.getDaoSession().getClubType1Dao();
        // Seeds only when the table is empty, so once any row exists repeated calls do nothing.
        // The ids 1, 2 and 3 are the same codes getClubTypeName switches on.
        if (clubType1Dao.queryBuilder().list().size() == 0) {
            clubType1Dao.insert(new ClubType1((long) 1, R.string.s_wood));
            clubType1Dao.insert(new ClubType1((long) 2, R.string.s_metal));
            clubType1Dao.insert(new ClubType1((long) 3, R.string.str_review_others));
        }

    }

    /**
     * Maps type codes 1 to 3 to localized strings and title-cases only code 2. Any other code,
     * including 0, yields an empty string.
     */
    @Override
    public String getClubTypeName(int clubType) {

        String clubName = "";
        switch (clubType) {
            case 1:
                clubName = ZeppApplication.getContext().getString(R.string.s_wood);
                break;
            case 2:
                clubName = ResourceStrings.toTitleCase(ZeppApplication.getContext().getString(R.string.s_metal));
                break;
            case 3:
                clubName = ZeppApplication.getContext().getString(R.string.str_review_others);
                break;
        }
        return clubName;
    }

    @Override
    public int resolveClubIndex(User user, Club club) {
        ClubDao dao = ZeppApplication.getDaoSession().getClubDao();

        //应用所有的筛选项
        QueryBuilder<Club> clubQueryBuilder = dao.queryBuilder();
        // The chained where calls are ANDed, so a stored club counts only if it belongs to the
        // user's s_id and equals the given club on every listed field. The result is the number of
        // matches, and 0 means none.
        clubQueryBuilder.where(ClubDao.Properties.User_id.eq(user.getS_id())).where(ClubDao.Properties.Length.eq(club.getLength()))
                .where(ClubDao.Properties.Maker_id.eq(club.getMaker_id()))
                .where(ClubDao.Properties.Model_id.eq(club.getModel_id()))
                .where(ClubDao.Properties.Grip_position.eq(club.getGrip_position()))
                .where(ClubDao.Properties.Grip_posture.eq(club.getGrip_posture()))
                .where(ClubDao.Properties.Type1.eq(club.getType1())).where(ClubDao.Properties.Type2.eq(club.getType2()))
                .where(ClubDao.Properties.Shaft1.eq(club.getShaft1())).where(ClubDao.Properties.Shaft2.eq(club.getShaft2()))
                .where(ClubDao.Properties.Weight.eq(club.getWeight()));
        return clubQueryBuilder.list().size();
    }

    public List<Swing> getSwings(long userId, long time, Club club, int lastId) {
        SwingDao swingDao = ZeppApplication.getDaoSession().getSwingDao();
        QueryBuilder<Swing> queryBuilder = swingDao.queryBuilder();
        // Selects the user's swings for the club's maker, model and type1 created at or before
        // time, ordered newest client_hour first.
        queryBuilder.where(SwingDao.Properties.User_id.eq(userId)).where(SwingDao.Properties.Maker_id.eq(club.getMaker_id()))
                .where(SwingDao.Properties.Model_id.eq(club.getModel_id()))
                .where(SwingDao.Properties.Club_type_1.eq(club.getType1()))
                .where(SwingDao.Properties.Client_created.le(time))
                .orderDesc(SwingDao.Properties.Client_hour);

        // When lastId is 0 the call to limit() is skipped. Otherwise lastId is multiplied by 200 in
        // int arithmetic first.
        if (lastId != 0) {
            // The limit grows with lastId instead of using an offset. For example, lastId 3
            // returns up to 600 rows counted from the newest, including the rows that lower lastId
            // values return.
            queryBuilder.limit(lastId * 200);
        }
        return queryBuilder.list();
    }

    public List<BatSummary> getBatSummaries(long userId, int makerId, int modelId, int clubType, int lastId) {
        BatSummaryDao batSummaryDao = ZeppApplication.getDaoSession().getBatSummaryDao();
        QueryBuilder<BatSummary> queryBuilder = batSummaryDao.queryBuilder();
        queryBuilder.where(BatSummaryDao.Properties.User_id.eq(userId)).where(BatSummaryDao.Properties.Maker_id.eq(makerId))
                .where(BatSummaryDao.Properties.Model_id.eq(modelId))
                .where(BatSummaryDao.Properties.Primary_type.eq(clubType));
        return queryBuilder.list();
    }

    public List<BatSummary> getBatSummariesByType(int makerId, int modelId, int clubType, int lastId) {
        BatSummaryDao batSummaryDao = ZeppApplication.getDaoSession().getBatSummaryDao();
        QueryBuilder<BatSummary> queryBuilder = batSummaryDao.queryBuilder();
        // Same filters as getBatSummaries but without the user, so rows of every user with this
        // maker, model and type come back.
        queryBuilder.where(BatSummaryDao.Properties.Maker_id.eq(makerId))
                .where(BatSummaryDao.Properties.Model_id.eq(modelId))
                .where(BatSummaryDao.Properties.Primary_type.eq(clubType));
        return queryBuilder.list();
    }

    @Override
    public String getClubModelName(int maker, int model) {
        return getClubTypeName(maker);
    }

    @Override
    public String getClubDisplayName(Club club) {
        // Joins the name from getClubTypeName and the length formatted by UiTextUtil with one
        // space; an unknown type leaves a leading space.
        return getClubTypeName(club.getType1()) + " " + UiTextUtil.formatLength(club.getLength());
    }

    /**
     * 获取所有揮桿平均衝擊桿速
     */
    public long getAverageImpactVelocity(long userId, int makerId, int modelId, int clubType, int lastId) {
        // Averages pre-impact bat velocity over this user's swings of swing type 1 for the given
        // maker, model and club type, with the values written directly into the SQL text.
        String query = "select avg(" + SwingDao.Properties.Pre_impact_bat_vel.columnName + ") from swings " + "where "
                + SwingDao.Properties.User_id.columnName + "=" + userId + " AND " + SwingDao.Properties.Maker_id.columnName
                + "=" + makerId + " AND " + SwingDao.Properties.Model_id.columnName + "=" + modelId + " AND "
                + SwingDao.Properties.Club_type_1.columnName + "=" + clubType + " AND " + SwingDao.Properties.Swing_type.columnName + "=1";

        Cursor cursor = ZeppApplication.getDaoSession().getDatabase().rawQuery(query, null);

        long result = 0;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // The average is rounded to the nearest whole number, so 31.5 becomes 32 and 31.49
                // becomes 31.
                result = Math.round(cursor.getDouble(0));

            }
        } catch (Exception e) {
            // A failure while reading is printed and leaves the result at 0; the finally block
            // closes the cursor on every path.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 統計甩桿數
     */
    public int countSwings(long userId, long lastId, boolean isAll) {
        SQLiteDatabase db = ZeppApplication.getDatabase();
        Cursor cursor = null;
        // Matches swings of type 1 with a detected impact created at or after lastId. With isAll
        // false it also requires a positive s_id. Only the cursor's row count is read, so the
        // ORDER BY does not change the result.
        String sql =
                "select * from swings where " + SwingDao.Properties.User_id.columnName + "=" + userId + " AND " +
                        SwingDao.Properties.Swing_type.columnName + "==" + "1" + " AND " +
                        SwingDao.Properties.Client_created.columnName + ">=" + lastId +
                        (isAll ? "" : " AND " + SwingDao.Properties.S_id.columnName + ">0") + " AND " +
                        SwingDao.Properties.Impact_detected.columnName + ">0" +
                        " ORDER BY " + SwingDao.Properties.Client_created.columnName + " DESC";

        int ret = 0;

        try {
            cursor = db.rawQuery(sql, null);
            // Any exception from the query is caught without logging and leaves the count at 0.
            ret = cursor.getCount();
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return ret;
    }
}
