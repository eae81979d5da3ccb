/*
 * Sends one bat's details, copied from a local Club, along with an optional sub-user generated id.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.data.dao.Club;

public class UpdateClubRequest {

    Long subuser_generated_id;

    /**
     * The array always has length 1; the constructor fills index 0.
     */
    Bats[] bats = new Bats[1];

    public Bats[] getBats() {
        return bats;
    }

    public Long getSubuser_generated_id() {
        return subuser_generated_id;
    }

    public UpdateClubRequest(Club club, Long subuserGeneratedId) {
        bats[0] = new Bats();
        bats[0].weight = club.getWeight();
        // id takes the Club's s_id; other fields copy the Club's values of the same meaning, e.g.
        // grip position to position and shaft1 to primary_shaft.
        bats[0].id = club.getS_id();
        bats[0].length = club.getLength();
        bats[0].maker_id = club.getMaker_id();
        bats[0].model_id = club.getModel_id();
        bats[0].position = club.getGrip_position();
        bats[0].posture = club.getGrip_posture();
        bats[0].primary_shaft = club.getShaft1();
        bats[0].secondary_shaft = club.getShaft2();
        bats[0].primary_type = club.getType1();
        bats[0].secondary_type = club.getType2();
        // A null subuserGeneratedId is kept as null.
        subuser_generated_id = subuserGeneratedId;
    }
    /**
     * The fields are package-private, so they are read through the getters.
     */
    public static class Bats {

         double weight;
         long id;
         double length;
         int maker_id;
         int model_id;
         int position;
         int posture;
         int primary_shaft;
         int primary_type;
         int secondary_shaft;
         int secondary_type;
         int set_id;

         public double getFace_angle() {
             return weight;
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

        public int getModel_id() {
            return model_id;
        }

        public int getPosition() {
            return position;
        }

        public int getPosture() {
            return posture;
        }

        public int getPrimary_shaft() {
            return primary_shaft;
        }

        public int getPrimary_type() {
            return primary_type;
        }

        public int getSecondary_shaft() {
            return secondary_shaft;
        }

        public int getSecondary_type() {
            return secondary_type;
        }

        public int getSet_id() {
            return set_id;
        }
    }
}
