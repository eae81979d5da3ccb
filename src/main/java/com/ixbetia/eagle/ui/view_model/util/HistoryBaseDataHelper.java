/*
 * Shared code for filling a history swing row from a stored swing. handleCommonValue sets the
 * real-swing flag, speed unit, id, time text and score. It resolves a club first from cached bat
 * summaries and then from the database, and appends the club display name to the title. It then
 * calls organizeLeftImage to choose the left thumbnail. Subclasses decide how the impact value and
 * score come from a swing. Two comparators sort rows by id and swings by creation time, both in
 * descending order.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import unnamed.BatSummaryManager;
import unnamed.SwingValueConverter;
import unnamed.SpeedUnit;
import unnamed.DateUtils;
import unnamed.VideoClipUtil;
import unnamed.Logger2;

public abstract class HistoryBaseDataHelper
{

    /**
     * Sets the video and 3D flags and the left image source. Swing type 1 is marked 3D and has
     * video only when the swing says so. Every other type is treated as video without 3D. In both
     * cases a local thumbnail file for this user and local swing id wins. Otherwise the screenshot
     * URL of the swing's stored video is used, and leftImageUri keeps its earlier value when no
     * video record exists.
     */
    protected void organizeLeftImage(HistorySwingsListItemModel model, Swing swing, long userId)
    {
        if(swing.getSwing_type() == 1)
        {
            if(swing.getHas_video())
            {
                File thumbnailNativeFile = VideoClipUtil.getPicFile(String.valueOf(userId), String.valueOf(swing.getL_id()));
                // exists() rejects a path whose file was never written or has since been removed,
                // so the code falls back to the remote screenshot.
                if(thumbnailNativeFile != null && thumbnailNativeFile.exists())
                {
                    model.hasNativeThumbnail = true;
                    model.leftImageUri = thumbnailNativeFile.toString();
                }
                else
                {
                    model.hasNativeThumbnail = false;
                    SwingVideo swingVideo = DBManager.getInstance().getSwingVideoBySwingId(swing.getS_id());
                    if(swingVideo != null)
                    {
                        model.leftImageUri = swingVideo.getScreenshot_url();
                    }
                }

                model.hasVideo = true;
            }
            else
            {
                model.hasVideo = false;
            }
            model.has3d = true;
        }
        else
        {
            model.hasVideo = true;
            model.has3d = false;
            File thumbnailNativeFile = VideoClipUtil.getPicFile(String.valueOf(userId), String.valueOf(swing.getL_id()));
            if(thumbnailNativeFile != null && thumbnailNativeFile.exists())
            {
                model.leftImageUri = thumbnailNativeFile.toString();
                model.hasNativeThumbnail = true;
            }
            else
            {
                model.hasNativeThumbnail = false;
                SwingVideo swingVideo = DBManager.getInstance().getSwingVideoBySwingId(swing.getS_id());
                if(swingVideo != null)
                {
                    model.leftImageUri = swingVideo.getScreenshot_url();
                }
            }
        }
        Logger2.log("history_day_report_item_query_local", "swing_type" + swing.getSwing_type() + "=has3d= " + model.has3d + " =hasVideo= " + swing.getHas_video()
                + " =leftImageUri= " + model.leftImageUri + " =hasNativeThumbnail= " + model.hasNativeThumbnail);
    }

    /**
     * index is not read here; callers pass a row counter or zero. The title must already hold its
     * prefix, because the club display name is appended to it, e.g. "#3 | " plus the name.
     */
    protected void handleCommonValue(HistorySwingsListItemModel model, Swing swing, int index, long userId)
    {
        // A swing counts as real when the subclass reports an impact value above zero.
        model.isRealSwing = getImpactDetected(swing) > 0 ? true : false;
        model.valueUnit = SpeedUnit.getInstance().getSpeedUnitLabel();
        model.id = swing.getL_id();
        model.clientCreate = swing.getClient_created();
        String formatTime = DateUtils.formatTimeOrFallback(swing.getClient_created(), swing.getClient_hour());
        model.content = formatTime;
        // The subclass turns the pre-impact bat velocity into the displayed score.
        float preImpactBatVel = SwingValueConverter.getPreImpactBatVel(swing);
        model.score = getScore(preImpactBatVel);
        model.isChecked = false;
        Club club;

        // A matching cached bat summary takes precedence. A Club is built from the first entry,
        // with the length taken from the swing, so no database lookup is made.
        List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummariesByType(swing.getMaker_id(), swing.getModel_id(), swing.getClub_type_1(), swing.getClub_type_2());
        if (batSummaries.size() > 0)
        {
            BatSummary batSummary = batSummaries.get(0);
            club = new Club();
            club.setThumbnail_url(batSummary.getThumbnail_url());
            club.setType1(batSummary.getType_1());
            club.setType2(batSummary.getType_2());
            club.setMaker_id(batSummary.getMaker_id());
            club.setModel_id(batSummary.getModel_id());
            club.setLength(swing.getClub_length());
        }
        else
        {
            // Database fallback; the null check below handles the case where it finds no club.
            club = DBManager.getInstance().getClubByMakerModelTypes(swing.getMaker_id(), swing.getModel_id(),swing.getClub_type_1(), swing.getClub_type_2());
        }


        // Without a club, the raw ids are copied so the row can still identify it, and
        // titleImageUrl stays unset.
        if (club != null)
        {
            model.titleImageUrl = club.getThumbnail_url();
        }
        else
        {
            model.maker_id = swing.getMaker_id();
            model.model_id = swing.getModel_id();
            model.type1 = swing.getClub_type_1();
            model.type2 = swing.getClub_type_2();
        }
        if(club != null)
        {
            model.title = model.title + DBManager.getInstance().getClubDisplayName(club);
        }

        organizeLeftImage(model, swing, userId);
    }

    /**
     * Subclass rule for the impact value; a value above zero marks the row as a real swing.
     */
    public abstract int getImpactDetected(Swing swing);
    public abstract float getScore(float preImpactBatVel);

    /**
     * Orders list items by id, largest first.
     */
    public class CommonListItemModelComparator implements Comparator<CommonListItemModel>
    {
        @Override
        public int compare(CommonListItemModel model1, CommonListItemModel model2)
        {
            // Compares explicitly instead of subtracting, so large ids cannot overflow an int
            // result.
            if (model1.id > model2.id)
                return -1;
            else if (model1.id < model2.id)
                return 1;
            return 0;
        }
    }

    /**
     * Orders swings by creation time, newest first.
     */
    public class CommonSwingComparator implements Comparator<Swing>
    {
        @Override
        public int compare(Swing swing1, Swing swing2)
        {
            // Equal creation times compare as zero, so a stable sort keeps their input order.
            if (swing1.getClient_created() > swing2.getClient_created())
                return -1;
            else if (swing1.getClient_created() < swing2.getClient_created())
                return 1;
            return 0;
        }
    }
}
