/*
 * Builds the history list's per-day summaries by passing local data to the platform report
 * generator. mergeData converts stored swings and stored day summaries into platform types and
 * lets BaseballReportGenerator combine them. It then copies each resulting summary into a
 * DSDaySummary for the view layer. club2Json writes bats as JSON objects keyed by BatSummaryDao
 * column names. buildDailySummaries reads each day's bats with the inherited json2Club.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.BatSummaryDao;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.util.HistoryDaySummaryDataHelper;
import com.ixbetia.platform.BaseballDsBat;
import com.ixbetia.platform.BaseballDsDailySummary;
import com.ixbetia.platform.BaseballDsFeatureVideo;
import com.ixbetia.platform.BaseballDsSwing;
import com.ixbetia.platform.BaseballReportGenerator;
import com.ixbetia.platform.DsSwingType;

import java.util.ArrayList;
import java.util.List;

public class HistoryDaySummaryMerger extends HistoryDaySummaryDataHelper {
    @Override
    public List<DSDaySummary> mergeData(List<CommonListItemModel> items, List<DaySummary> daySummaries, List<Swing> swings) {

        List<DSDaySummary> ret = new ArrayList<>();
        ArrayList<BaseballDsSwing> dsSwings = buildSwings(swings);
        ArrayList<BaseballDsDailySummary> dsDailySummaries = buildDailySummaries(daySummaries);
        BaseballReportGenerator generator = BaseballReportGenerator.createReportGenerator();
        // The generator decides how day summaries and swings combine. Its output order is kept,
        // with one DSDaySummary per returned summary.
        ArrayList<BaseballDsDailySummary> reportSummaries = generator.generateDailySummary(dsDailySummaries, dsSwings);
        for (BaseballDsDailySummary summary : reportSummaries) {
            DSDaySummary retSummary = new DSDaySummary();
            DSFeatureVideo video = new DSFeatureVideo();
            video.clientCreated = summary.getFeatureVideo().getClientCreated();
            // The feature video's impact speed becomes the score shown for that video.
            video.score = summary.getFeatureVideo().getImpactSpeed();
            video.thumbnail = summary.getFeatureVideo().getThumbnail();
            retSummary.featureVideo = video;
            retSummary.avgScore = summary.getAvgSpeed();
            // batCounts is the number of entries in the summary's bat list.
            retSummary.batCounts = summary.getBats().size();
            retSummary.swingDate = summary.getSwingDate();
            retSummary.swingTotalCount = summary.getSwingTotalCount();
            ret.add(retSummary);
        }

        return ret;
    }

    @Override
    public JsonArray club2Json(List<Club> bats) {
        JsonArray array = new JsonArray();
        for (Club bat : bats) {
            JsonObject o = new JsonObject();
            // Each bat becomes one object holding maker, model and primary type, keyed by the same
            // column names the bat summary table uses.
            o.addProperty(BatSummaryDao.Properties.Maker_id.columnName, bat.getMaker_id());
            o.addProperty(BatSummaryDao.Properties.Model_id.columnName, bat.getModel_id());
            o.addProperty(BatSummaryDao.Properties.Primary_type.columnName, bat.getType1());
            array.add(o);
        }
        return array;
    }

    private ArrayList<BaseballDsDailySummary> buildDailySummaries(List<DaySummary> daySummaries) {
        ArrayList<BaseballDsDailySummary> ret = new ArrayList<>();
        for (DaySummary summary : daySummaries) {
            List<Club> bats = json2Club(summary.getBats());
            ArrayList<BaseballDsBat> dsBats = new ArrayList<>();
            for (Club bat : bats) {
                dsBats.add(new BaseballDsBat(bat.getModel_id(), bat.getType1(), bat.getMaker_id()));
            }

            BaseballDsFeatureVideo video = new BaseballDsFeatureVideo(summary.getSwing_client_created(), summary.getBat_speed_impact(), summary.getThumbnail());
            // The day is passed as an int parsed from DateUtils' compact date string.
            // Integer.valueOf throws NumberFormatException if that string is not numeric, which
            // aborts the whole merge.
            int path_date = Integer.valueOf(DateUtils.formatCompactDate(summary.getSwing_date()));
            BaseballDsDailySummary dailySummary = new BaseballDsDailySummary(summary.getAvg_speed(), (int) summary.getSwing_count_of_3d(),
                                                                             (int) summary.getSwing_count(), path_date, summary.getMax_swing_id(),
                                                                             dsBats, video);
            ret.add(dailySummary);
        }

        return ret;
    }

    private ArrayList<BaseballDsSwing> buildSwings(List<Swing> swings) {
        ArrayList<BaseballDsSwing> ret = new ArrayList<>();
        DsSwingType swingType;
        for (Swing swing : swings) {
            // swing_type 1 is split by has_video into VIDEO_3D or ONLY_3D. Every other type value
            // is mapped to ONLY_VIDEO.
            if (swing.getSwing_type() == 1) {
                swingType = swing.getHas_video() ? DsSwingType.VIDEO_3D : DsSwingType.ONLY_3D;
            } else {
                swingType = DsSwingType.ONLY_VIDEO;
            }
            BaseballDsBat dsBat = new BaseballDsBat(swing.getModel_id(), swing.getClub_type_1(), swing.getMaker_id());
            // The generator receives the pre-impact bat velocity as the swing's speed, narrowed to
            // float, and the client hour narrowed to int.
            ret.add(new BaseballDsSwing(swing.getClient_created(), (int) swing.getClient_hour(), swing.getS_id(),
                                        (float) swing.getPre_impact_bat_vel(), swingType, dsBat));
        }

        return ret;
    }
}
