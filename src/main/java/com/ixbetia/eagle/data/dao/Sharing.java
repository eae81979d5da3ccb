/*
 * Holds one sharing record as a mutable Serializable object with a no-argument constructor, an
 * id-only constructor and a full constructor. Every field is a boxed type, so any of them can be
 * null, including the two Boolean flags, which therefore have three states: true, false and null.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

public class Sharing implements Serializable {

    /**
     * _id is a Long and id is a separate Integer; they are independent fields, and setting one
     * never changes the other.
     */
    private Long _id;
    private Integer id;
    private String content;
    private Integer sns;
    /**
     * is_public and liked_by_me are Boolean, so unboxing either one in a plain if or with ! throws
     * NullPointerException when the value is null.
     */
    private Boolean is_public;
    private String image_url;
    private Integer s_user_id;
    private String full_name;
    private String avatar_url;
    /**
     * likes_count is an Integer, so an unset count is null rather than 0, and callers that do
     * arithmetic on it must check for null first.
     */
    private Integer likes_count;
    private Boolean liked_by_me;
    private Long client_created;
    /**
     * client_created and created_at are both Long and are stored exactly as given; neither the
     * constructors nor the setters fill them in.
     */
    private Long created_at;

    public Sharing() {
    }

    public Sharing(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order follows the field declarations, so swapping two arguments of the same type,
     * such as full_name and avatar_url, still compiles but stores each value in the other field.
     */
    public Sharing(Long _id, Integer id, String content, Integer sns, Boolean is_public, String image_url, Integer s_user_id, String full_name, String avatar_url, Integer likes_count, Boolean liked_by_me, Long client_created, Long created_at) {
        this._id = _id;
        this.id = id;
        this.content = content;
        this.sns = sns;
        this.is_public = is_public;
        this.image_url = image_url;
        this.s_user_id = s_user_id;
        this.full_name = full_name;
        this.avatar_url = avatar_url;
        this.likes_count = likes_count;
        this.liked_by_me = liked_by_me;
        this.client_created = client_created;
        this.created_at = created_at;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getSns() {
        return sns;
    }

    public void setSns(Integer sns) {
        this.sns = sns;
    }

    public Boolean getIs_public() {
        return is_public;
    }

    public void setIs_public(Boolean is_public) {
        this.is_public = is_public;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public Integer getS_user_id() {
        return s_user_id;
    }

    public void setS_user_id(Integer s_user_id) {
        this.s_user_id = s_user_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public Integer getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(Integer likes_count) {
        this.likes_count = likes_count;
    }

    public Boolean getLiked_by_me() {
        return liked_by_me;
    }

    public void setLiked_by_me(Boolean liked_by_me) {
        this.liked_by_me = liked_by_me;
    }

    public Long getClient_created() {
        return client_created;
    }

    public void setClient_created(Long client_created) {
        this.client_created = client_created;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

}
