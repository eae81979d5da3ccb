/*
 * Shows a sub-user either as a circular avatar image or, when no avatar exists, as a text label of
 * initials. Callers invoke showUser, which first binds the child views through ButterKnife and
 * then asks UserAvatarPicker for an avatar URI to decide which of the two views is visible.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;

import unnamed.UserAvatarPicker;

public class SubUserItemPhotoView extends RelativeLayout {

    @InjectView(R.id.fl_container)
    FrameLayout fl_container;

    @InjectView(R.id.sub_user_img_tv)
    TextView sub_user_img_tv;

    @InjectView(R.id.sub_user_view)
    CircleImageView sub_user_view;

    public SubUserItemPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showUser(User subUser, String firstName, String lastName) {

        // Binding happens here rather than in the constructor, so the children must already be
        // inflated when showUser is first called; each later call binds the same views again.
        ButterKnife.inject(this);

        if (UserAvatarPicker.getInstance().getAvatarUri(subUser) != null) {

            sub_user_img_tv.setVisibility(View.GONE);
            sub_user_view.setVisibility(View.VISIBLE);

            UserAvatarPicker.getInstance().loadUserAvatar(getContext(), subUser, sub_user_view);

        } else {

            // No avatar: show the user's initials instead
            sub_user_img_tv.setVisibility(View.VISIBLE);
            sub_user_view.setVisibility(View.GONE);

            // Example: firstName "anna" and lastName "lee" give "AL"; a null or empty name adds
            // nothing, so with both missing the label is blank.
            String initials = "";
            if (!TextUtils.isEmpty(firstName)) {
                initials += (String.valueOf(firstName.toUpperCase().charAt(0)));
            }

            if (!TextUtils.isEmpty(lastName)) {
                initials += String.valueOf(lastName.toUpperCase().charAt(0));
            }
            sub_user_img_tv.setText(initials);
        }
    }
}
