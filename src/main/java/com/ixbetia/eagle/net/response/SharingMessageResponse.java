/*
 * Carries a status and a list of sharing messages, each with a type, content, creation time, a
 * sharing and a sender, and copies them into stored message objects.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.SharingMessage;
import com.ixbetia.eagle.data.entity.SharingEntity;

import java.util.List;

public class SharingMessageResponse {
    public int status;
    public List<MessagesEntity> messages;

    public static class MessagesEntity {
        public int id;
        public int message_type;
        public SharingEntity sharing;
        public String content;
        public long created_at;
        public UserEntity user;

        public static class UserEntity {
            public int id;
            public String full_name;
            public String avatar_url;
        }

        /**
         * Writes into the given message and returns that same object; the nested sharing is not
         * copied, and a null user leaves the sender fields as they were.
         */
        public SharingMessage toSharingMessage(SharingMessage message) {
            message.setId(this.id);
            message.setMessage_type(this.message_type);
            message.setContent(this.content);
            message.setCreated_at(this.created_at);
            if (this.user != null) {
                message.setS_user_id(this.user.id);
                message.setFull_name(this.user.full_name);
                message.setAvatar_url(this.user.avatar_url);
            }
            return message;
        }
    }
}
