/*
 * An edit text whose hint, colour and typeface follow its state. Gaining focus clears the hint,
 * and losing focus with blank text restores it. Typing switches to a green colour with typeface 4,
 * and an empty field goes back to gray with typeface 1. The restored hint comes from android:hint,
 * read by readHintAttribute, which both attribute-taking constructors call.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontEditText;

import unnamed.FontCache;

public class CustomerEditText extends FontEditText {

    /**
     * Hint restored on blur; it stays empty when no android:hint was read.
     */
    private String hintText = "";

    public CustomerEditText(Context context) {
        super(context);
        setOnFocusChangeListener(focusListener);
        addTextChangedListener(textWatcher);
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readHintAttribute(attrs);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readHintAttribute(attrs);

    }

    OnFocusChangeListener focusListener = new OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Text made only of spaces counts as empty after trim, so the hint comes back over it.
            if (hasFocus) {
                setHint("");
            } else {
                // 输入前
                String content = CustomerEditText.this.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    setHint(hintText);
                    setTypeface(FontCache.getInstance().getTypeface(getContext(), 1));
                }
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            //改变文字颜色和字体
            // 1. 触发条件：1) 输入前变成输入后  2） 输入内容
            if (TextUtils.isEmpty(s)) {
                setTextColor(getResources().getColor(R.color.gray_555));
                setTypeface(FontCache.getInstance().getTypeface(getContext(), 1));
            } else {
                // 颜色不同时才重新设置颜色和字体
                if (getCurrentTextColor() != getResources().getColor(R.color.common_green)) {
                    setTextColor(getResources().getColor(R.color.common_green));
                    setTypeface(FontCache.getInstance().getTypeface(getContext(), 4));
                }
            }

        }
    };


    private void readHintAttribute(AttributeSet attrs) {

        // The listeners are installed here so that every attribute-taking constructor gets them
        // together with the hint.
        setOnFocusChangeListener(focusListener);
        addTextChangedListener(textWatcher);

        // This is the raw attribute value, so a resource reference arrives as "@" followed by its
        // numeric id rather than as text.
        String hint = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
        if (!TextUtils.isEmpty(hint)) {
            // 资源引用形如 "@123456"
            if (hint.startsWith("@")) {
                // The text after "@" must parse as a decimal int, or Integer.valueOf throws
                // NumberFormatException; for example, "@123" looks up string resource 123.
                int hintId = Integer.valueOf(hint.substring(1, hint.length()));
                hintText = getContext().getResources().getString(hintId);
            } else {
                hintText = hint;
            }
        }
    }

}
