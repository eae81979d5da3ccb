package com.ixbetia.platform.kantai;

/**
 * A player as shown in a highlight video: name, shirt number and avatar image path.
 */
public final class PlayerInfo {
    final String name;

    final int number;

    final String avatarPath;

    /**
     * All fields are stored as given; a null name or avatarPath is not rejected here.
     */
    public PlayerInfo(String name, int number, String avatarPath) {
        this.name = name;
        this.number = number;
        this.avatarPath = avatarPath;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
