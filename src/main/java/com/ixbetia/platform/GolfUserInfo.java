/*
 * Holds a user's height, weight, age, preferred hand and gender, set in the constructor and read
 * through getters, with no check on ranges or nulls.
 */
package com.ixbetia.platform;

public final class GolfUserInfo {
    
    final float height;
    
    final float weight;

    /**
     * age is the only int field; height and weight are floats, and this class fixes no units for
     * them.
     */
    final int age;

    final HandSide preferredHand;

    final UserGender gender;

    public GolfUserInfo(float height,
                        float weight,
                        int age,
                        HandSide preferredHand,
                        UserGender gender) {
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.preferredHand = preferredHand;
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public int getAge() {
        return age;
    }

    public HandSide getPreferredHand() {
        return preferredHand;
    }

    public UserGender getGender() {
        return gender;
    }

}
