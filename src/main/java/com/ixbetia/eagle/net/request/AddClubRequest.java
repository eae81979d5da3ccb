/*
 * Describes one or more clubs to add, optionally for a sub-user, as an array of Bats entries, each
 * a plain set of measurements and catalogue ids. Callers build each Bats through its setters, put
 * them in an array and pass it to setBats; the request keeps the array reference it is given, not
 * a copy.
 */
package com.ixbetia.eagle.net.request;

public class AddClubRequest {

    /**
     * Boxed Long, so it stays null until setSubuser_generated_id is called and can be set back to
     * null later.
     */
    private Long subuser_generated_id;
    /**
     * Null until setBats is called; getBats returns whatever array was last set, including null.
     */
    private Bats[] bats;

    /**
     * Static, so entries can be made without an AddClubRequest instance; every field starts at 0
     * or 0.0 until its setter runs.
     */
    public static class Bats {
        /**
         * length and weight are doubles while every other field is an int id or code; no unit or
         * range is checked here.
         */
        private double length;
        private int maker_id;
        private int model_id;
        private int position;
        private int posture;
        private int primary_shaft;
        private int primary_type;
        private int secondary_shaft;
        private int secondary_type;
        private int set_id;
        private double weight;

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

        public double getWeight() {
            return weight;
        }

        public void setLength(double length) {
            this.length = length;
        }

        public void setMaker_id(int maker_id) {
            this.maker_id = maker_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPosture(int posture) {
            this.posture = posture;
        }

        public void setPrimary_shaft(int primary_shaft) {
            this.primary_shaft = primary_shaft;
        }

        public void setPrimary_type(int primary_type) {
            this.primary_type = primary_type;
        }

        public void setSecondary_shaft(int secondary_shaft) {
            this.secondary_shaft = secondary_shaft;
        }

        public void setSecondary_type(int secondary_type) {
            this.secondary_type = secondary_type;
        }

        public void setSet_id(int set_id) {
            this.set_id = set_id;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }

    public Bats[] getBats() {
        return bats;
    }

    public void setBats(Bats[] bats) {
        this.bats = bats;
    }

    public void setSubuser_generated_id(Long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }

    public Long getSubuser_generated_id() {
        return subuser_generated_id;
    }
}
