package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.Club;

/**
 * The bats the server keeps for a user, in the same fields UpdateClubRequest sends, with their maker and model names.
 */
public class FetchClubsResponse extends BaseResponse {

    private Bats[] bats;

    public Bats[] getBats() {
        return bats;
    }

    /**
     * A local club filled from one server bat; the server id becomes s_id.
     */
    public static Club genClubFromResponse(Bats bat) {
        Club club = new Club();
        // The server's id is kept in s_id; the local id is left unset.
        club.setS_id(bat.id);
        club.setUser_id(bat.user_id);
        club.setWeight(bat.weight);
        club.setLength(bat.length);
        club.setMaker_id(bat.maker_id);
        club.setModel_id(bat.model_id);
        club.setMaker_name(bat.maker_name);
        club.setModel_name(bat.model_name);
        // position and posture go into the grip fields, and the primary and secondary values go
        // into the fields numbered 1 and 2.
        club.setGrip_position(bat.position);
        club.setGrip_posture(bat.posture);
        club.setShaft1(bat.primary_shaft);
        club.setShaft2(bat.secondary_shaft);
        club.setType1(bat.primary_type);
        club.setType2(bat.secondary_type);
        club.setSet_id(bat.set_id);
        club.setThumbnail_url(bat.thumbnail_url);
        return club;
    }

    /**
     * Also the element type of UserInfoResponse's baseball_bats, so genClubFromResponse serves
     * both answers.
     */
    public static class Bats {
        public long id;
        public long user_id;
        public double weight;
        public double length;
        public int maker_id;
        public int model_id;
        public String maker_name;
        public String model_name;
        public int position;
        public int posture;
        public int primary_shaft;
        public int secondary_shaft;
        public int primary_type;
        public int secondary_type;
        public int set_id;
        public String thumbnail_url;
    }
}
