/*
 * A RelativeLayout that renders one shared post: avatar, author name, elapsed time, like icon and
 * count, text and image. bindSharing injects the view fields and fills them from a Sharing record.
 * The like icon forwards clicks to an adapter listener, and setLiked later updates only the like
 * state.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.ui.adapter.ZeppNowAdapter;

import com.bumptech.glide.Glide;
import unnamed.DateUtils;

public class ZeppNowPostView extends RelativeLayout {

    @InjectView(R.id.civ_left_pic)
    CircleImageView civ_left_pic;
    @InjectView(R.id.ftv_name)
    TextView       ftv_name;
    @InjectView(R.id.ftv_time)
    TextView       ftv_time;
    @InjectView(R.id.iv_like)
    ImageView      iv_like;
    @InjectView(R.id.tv_like_count)
    TextView       tv_like_count;
    @InjectView(R.id.ftv_content)
    TextView       ftv_content;
    @InjectView(R.id.iv_sharing_img)
    ImageView      iv_sharing_img;


    public ZeppNowPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindSharing(final Sharing sharing, long currentTime, final ZeppNowAdapter
            .SharingActionListener
            listener) {
        // Injects the fields on every bind; setLiked relies on them, so it needs a prior
        // bindSharing call.
        ButterKnife.inject(this);

        String avatarUrl = sharing.getAvatar_url();
        // A null or empty avatar URL shows the default portrait without starting a Glide load.
        if (TextUtils.isEmpty(avatarUrl)) {
            civ_left_pic.setImageResource(R.drawable.common_defaultportrait_128);
        } else {
            Glide.with(getContext()).load(sharing.getAvatar_url()).into(civ_left_pic);
        }

        ftv_name.setText(sharing.getFull_name());

        // The creation time is divided by 1000 before it is compared with currentTime, so
        // currentTime must be in that reduced unit; for example, 5000 becomes 5.
        long createDate = sharing.getCreated_at() / 1000L;

        ftv_time.setText(DateUtils.formatElapsedTime(currentTime, createDate));

        boolean isLiked = sharing.getLiked_by_me();
        if (isLiked) {
            iv_like.setImageResource(R.drawable.zeppnow_like);

        } else {
            iv_like.setImageResource(R.drawable.zeppnow_unlike);
        }
        // The click reports the Sharing captured at bind time; a null listener makes the click do
        // nothing.
        iv_like.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSharingClick(sharing);
                }
            }
        });
        tv_like_count.setText(String.valueOf(sharing.getLikes_count()));

        ftv_content.setText(sharing.getContent());

        // The placeholder shows while the image loads.
        Glide.with(getContext()).load(sharing.getImage_url()).placeholder(R.drawable
                .training_no_plan).into(iv_sharing_img);

    }

    /**
     * Updates the like icon and count without rebinding the rest of the post.
     */
    public void setLiked(boolean isLiked, int likeCount) {
        if (isLiked) {
            iv_like.setImageResource(R.drawable.zeppnow_like);
        } else {
            iv_like.setImageResource(R.drawable.zeppnow_unlike);
        }
        tv_like_count.setText(String.valueOf(likeCount));
    }
}
