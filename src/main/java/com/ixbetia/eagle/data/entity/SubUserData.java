package com.ixbetia.eagle.data.entity;

import com.ixbetia.eagle.data.dao.User;

/**
 * One row of the sub-user list: a user, or a letter header that carries the first user of its
 * group.
 */
public class SubUserData {

    /**
     * isChecked is public and written directly, without accessors. A header row also holds a User,
     * so test isHeader before treating a row as a user entry.
     */
    public boolean isChecked;
    private String userName;
    private User user;
    private boolean isHeader;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }
}
