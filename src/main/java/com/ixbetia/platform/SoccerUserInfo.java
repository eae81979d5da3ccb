package com.ixbetia.platform;

/**
 * Immutable user profile: height and weight as floats, age as an int, preferredFoot as a FootSide
 * and gender as a UserGender. All fields are final. Nothing checks ranges, such as a zero or
 * negative age, or null enum values.
 */
public final class SoccerUserInfo {

    /*package*/ final float height;

    /*package*/ final float weight;

    /*package*/ final int age;

    /*package*/ final FootSide preferredFoot;

    /*package*/ final UserGender gender;

    public SoccerUserInfo(
            float height,
            float weight,
            int age,
            FootSide preferredFoot,
            UserGender gender) {
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.preferredFoot = preferredFoot;
        this.gender = gender;
    }

    public float getHeight() { return height; }

    public float getWeight() { return weight; }

    public int getAge() { return age; }

    public FootSide getPreferredFoot() { return preferredFoot; }

    public UserGender getGender() { return gender; }
}
