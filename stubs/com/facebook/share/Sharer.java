// Stand-in for com.facebook.share.Sharer (Facebook Android SDK: share, a service that can't be had here).
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
