/*
 * Carries the clubs of a set, each with ids and names for maker and model, a set id, position,
 * posture, face angle, length, two shaft codes and two type codes. Unlike the other arrays in
 * these replies, the clubs can be replaced through setClubs.
 */
package com.ixbetia.eagle.net.response;

public class FetchSetClubsResponse extends BaseResponse {

    Clubs[] clubs;

    public Clubs[] getClubs() {
        return clubs;
    }

    /**
     * Replaces the array reference outright; passing null makes getClubs return null afterwards.
     */
    public void setClubs(Clubs[] clubs) {
        this.clubs = clubs;
    }

    /**
     * One club entry; every field is read-only, and the numeric codes pass through untouched.
     */
    public static class Clubs {
        int face_angle;
        long id;
        double length;
        int maker_id;
        String maker_name;
        int model_id;
        String model_name;
        int position;
        int posture;
        int set_id;
        int shaft_1;
        int shaft_2;
        String thumbnail_url;
        int type_1;
        int type_2;

        public int getFace_angle() {
            return face_angle;
        }

        public long getId() {
            return id;
        }

        public double getLength() {
            return length;
        }

        public int getMaker_id() {
            return maker_id;
        }

        public String getMaker_name() {
            return maker_name;
        }

        public int getModel_id() {
            return model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public int getPosition() {
            return position;
        }

        public int getPosture() {
            return posture;
        }

        public int getSet_id() {
            return set_id;
        }

        public int getShaft_1() {
            return shaft_1;
        }

        public int getShaft_2() {
            return shaft_2;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public int getType_1() {
            return type_1;
        }

        public int getType_2() {
            return type_2;
        }
    }
}
