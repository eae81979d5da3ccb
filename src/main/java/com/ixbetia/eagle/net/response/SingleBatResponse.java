/*
 * Turns a bat reply into at most one new local club and reports the result to a listener. On
 * status 200 the first bat with no matching stored club ends the call through onClubSelected; if
 * every bat already has a club, onClubSelected gets null. A null bat list sends no callback, and
 * any other status calls onRefresh.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;

import java.util.List;

import unnamed.ClubListener;

public class SingleBatResponse extends HistoryBaseBatResponse {

    public List<SubBatsSummaryResponse.SubBat> bats;

    /**
     * Reads the bats from the response argument rather than from this instance; a null listener
     * just skips the callbacks.
     */
    public void handleBatResponse(SingleBatResponse response, ClubListener clubListener) {
        if (response.getStatus() == 200) {
            List<SubBatsSummaryResponse.SubBat> bats = response.bats;
            if (bats != null) {
                // store the first bat that has no local club yet
                for (SubBatsSummaryResponse.SubBat subBat : bats) {
                    if (subBat != null) {
                        // Matches by maker, model and primary type; the secondary type is stored
                        // on the club but plays no part in the lookup.
                        Club club = DBManager.getInstance().getClubByMakerModelTypes(subBat.maker_id, subBat.model_id, subBat.primary_type, 0L);
                        if (club == null) {
                            club = new Club();
                            club.setModel_id(subBat.model_id);
                            club.setType1(subBat.primary_type);
                            club.setType2(subBat.secondary_type);

                            club.setLength((double) subBat.length);

                            club.setMaker_id(subBat.maker_id);
                            club.setMaker_name(subBat.maker_name);
                            club.setModel_name(subBat.model_name);
                            club.setThumbnail_url(subBat.thumbnail_url);
                            DBManager.getInstance().insertClub(club);
                            if (clubListener != null) {
                                clubListener.onClubSelected(club);
                            }
                            return;
                        }
                    }
                }

                if (clubListener != null) {
                    clubListener.onClubSelected(null);
                }
            }
        } else {
            if (clubListener != null) {
                clubListener.onRefresh();
            }
        }
    }
}
