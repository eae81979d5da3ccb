/*
 * Plain holder for one SHARING_MESSAGE row with nine nullable fields and unchecked accessors;
 * SharingMessageDao builds it through the full constructor and writes or reads it through the
 * accessors.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table "SHARING_MESSAGE": a message about a sharing, kept for the message list.
 */
public class SharingMessage {

    /**
     * _id is the local row key the DAO sets after insert, while id is a separate Integer column
     * kept alongside it.
     */
    private Long _id;
    private Integer id;
    private Integer message_type;
    private String content;
    private Long created_at;
    private Integer s_user_id;
    private String full_name;
    private String avatar_url;
    /**
     * sharing_Id is a plain Integer; nothing in this class links it to a Sharing object or checks
     * that such a row exists.
     */
    private Integer sharing_Id;

    public SharingMessage() {
    }

    /**
     * Sets only the key; every other field stays null, so binding this object writes NULL to all
     * other columns.
     */
    public SharingMessage(Long _id) {
        this._id = _id;
    }

    /**
     * Parameter order equals the table's column order, which SharingMessageDao.readEntity relies
     * on when it passes cursor values positionally.
     */
    public SharingMessage(Long _id, Integer id, Integer message_type, String content, Long created_at, Integer s_user_id, String full_name, String avatar_url, Integer sharing_Id) {
        this._id = _id;
        this.id = id;
        this.message_type = message_type;
        this.content = content;
        this.created_at = created_at;
        this.s_user_id = s_user_id;
        this.full_name = full_name;
        this.avatar_url = avatar_url;
        this.sharing_Id = sharing_Id;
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

    public Integer getMessage_type() {
        return message_type;
    }

    public void setMessage_type(Integer message_type) {
        this.message_type = message_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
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

    public Integer getSharing_Id() {
        return sharing_Id;
    }

    public void setSharing_Id(Integer sharing_Id) {
        this.sharing_Id = sharing_Id;
    }
}
