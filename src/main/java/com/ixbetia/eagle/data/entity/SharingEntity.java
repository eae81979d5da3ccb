package com.ixbetia.eagle.data.entity;

import com.ixbetia.eagle.data.dao.Sharing;

public class SharingEntity {

    /**
     * id : 196
     * user : {"id":3,"avatar_url":null}
     * content : Test local to S3
     * sns : 0
     * is_public : false
     * likes_count : 1
     * liked_by_me : true
     * client_created : 1426659719503
     * created_at : 1426659719503
     */

    public int id;
    public UserEntity user;
    public String content;
    public int sns;
    public boolean is_public;
    public String image_url;
    public int likes_count;
    public boolean liked_by_me;
    public long client_created;
    public long created_at;

    public SharingEntity() {

    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing SharingEntity. Some JSON
     * mappers cannot build such a class on their own.
     */
    public class UserEntity {
        public int id;
        public String avatar_url;
		public String full_name;
    }

    /**
     * parsing the data in a model class to local storage class
     *
     * @param sharing the input parameter of the entity to be updated by the data parsed from the
     *                model class
     * @return the dirty entity that takes in the data from the model class, and the caller should
     * update this data into local database
     */
    public Sharing toSharing(Sharing sharing) {
        sharing.setId(id);
        sharing.setContent(content);
        sharing.setSns(sns);
        sharing.setIs_public(this.is_public);
        sharing.setImage_url(image_url);
        sharing.setLikes_count(likes_count);
        sharing.setLiked_by_me(liked_by_me);
        sharing.setClient_created(client_created);
        sharing.setCreated_at(created_at);
        // With no user object, the user id, avatar and full name on the target keep their old
        // values instead of being cleared.
        if(user != null) {
            sharing.setS_user_id(user.id);
            sharing.setAvatar_url(user.avatar_url);
            sharing.setFull_name(user.full_name);
        }
        return sharing;
    }
}
