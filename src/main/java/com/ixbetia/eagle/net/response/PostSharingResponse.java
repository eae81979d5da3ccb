/*
 * Carries one sharing with its id, client timestamp, content, image URL, public and liked flags,
 * like count, sns code and author. Every field is read-only, and the author is a nested user with
 * id, full name and avatar URL.
 */
package com.ixbetia.eagle.net.response;

public class PostSharingResponse extends BaseResponse {
	Sharing sharing;

	public Sharing getSharing() {
		return sharing;
	}

	public static class Sharing {
		long client_created;

		String content;
		long id;
		String image_url;
		boolean is_public;
		boolean liked_by_me;
		int likes_count;
		int sns;

		User user;

		public long getClient_created() {
			return client_created;
		}

		public String getContent() {
			return content;
		}

		public long getId() {
			return id;
		}

		public String getImage_url() {
			return image_url;
		}

		public boolean getIs_public() {
			return is_public;
		}

		public boolean getLiked_by_me() {
			return liked_by_me;
		}

		public int getLikes_count() {
			return likes_count;
		}

		public int getSns() {
			return sns;
		}

		public User getUser() {
			return user;
		}

		/**
		 * Author summary nested inside the sharing, separate from the user types in the other
		 * replies.
		 */
		public static class User {
			String avatar_url;

			String full_name;
			long id;

			public String getAvatar_url() {
				return avatar_url;
			}

			public String getFull_name() {
				return full_name;
			}

			public long getId() {
				return id;
			}
		}
	}
}
