/*
 * Plain data holder for one row of the ACTION_FEEDS table, read and written by ActionFeedsDao
 * through its getters, setters and full constructor. Every field is a boxed type, so a SQL NULL
 * column maps to a Java null.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Feed entity.
 */
public class ActionFeeds {

    /**
     * Stays null until the DAO inserts the entity; the insert then fills it with the row id SQLite
     * assigns.
     */
    private Long id;
    private Long user_id;
    private Integer feed_object_type;
    private Long feed_object_id;
    private Long create_time;

    public ActionFeeds() {
    }

    public ActionFeeds(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order ActionFeedsDao reads from a cursor, offsets 0 to 4.
     */
    public ActionFeeds(Long id, Long user_id, Integer feed_object_type, Long feed_object_id, Long create_time) {
        this.id = id;
        this.user_id = user_id;
        this.feed_object_type = feed_object_type;
        this.feed_object_id = feed_object_id;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Integer getFeed_object_type() {
        return feed_object_type;
    }

    public void setFeed_object_type(Integer feed_object_type) {
        this.feed_object_type = feed_object_type;
    }

    public Long getFeed_object_id() {
        return feed_object_id;
    }

    public void setFeed_object_id(Long feed_object_id) {
        this.feed_object_id = feed_object_id;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

}
