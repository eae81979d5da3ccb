/*
 * Adds to the base user info view a helper that stores a primary-sport value, parsed from text, on
 * a User.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ixbetia.eagle.data.dao.User;

public class UserBasicInfoView extends BaseUserBasicInfoView{

    public UserBasicInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty text leaves the user unchanged. Any other text must be a decimal integer, or
     * Integer.parseInt throws NumberFormatException.
     */
    public void setPrimarySportFromText(String text, User user) {
        if (!TextUtils.isEmpty(text)) {
            user.setPrimary_sport(Integer.parseInt(text));
        }
    }

}
