/*
 * Carries an array of sets, each naming a maker and a model by id and name, plus a thumbnail URL,
 * all read through getters.
 */
package com.ixbetia.eagle.net.response;

public class FetchModelIronSetResponse extends BaseResponse {

    Sets[] sets;

    public Sets[] getSets() {
        return sets;
    }

    /**
     * One set entry; the ids and names are separate fields that nothing here checks against each
     * other.
     */
    public static class Sets {
        int maker_id;
        String maker_name;
        int model_id;
        String model_name;
        String thumbnail_url;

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

        public String getThumbnail_url() {
            return thumbnail_url;
        }
    }
}
