/*
 * Carries an array of bats, each with maker and model ids and names, type codes, flex, shaft,
 * length, weight and thumbnail, all read through getters.
 */
package com.ixbetia.eagle.net.response;

import java.io.Serializable;

public class FetchModelListResponse {

    Bats[] bats;

    public Bats[] getBats() {
        return bats;
    }

    /**
     * Comparable by model name and serializable, so lists of bats can be sorted by name.
     */
    public static class Bats implements Comparable<Bats>, Serializable {
        String flex;
        long id;
        double length;
        int maker_id;
        String maker_name;

        int model_id;
        String model_name;

        int primary_type;

        int secondary_type;

        String shaft;

        String thumbnail_url;

        double weight;

        public String getFlex() {
            return flex;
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

        public int getPrimary_type() {
            return primary_type;
        }

        public int getSecondary_type() {
            return secondary_type;
        }

        public String getShaft() {
            return shaft;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public double getWeight() {
            return weight;
        }

        /**
         * Orders by model_name with String.compareTo, so the order is case-sensitive by UTF-16
         * code unit ("Zeta" sorts before "alpha"); a null name on either side throws
         * NullPointerException.
         */
        @Override
        public int compareTo(Bats another) {
            return this.model_name.compareTo(another.getModel_name());
        }
    }

}
