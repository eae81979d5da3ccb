/*
 * Text watcher for the first-name field that hands the changed text to onFirstNameChanged on each
 * change. The before and after callbacks do nothing, and the cast holds because an EditText's text
 * is an Editable.
 */
package com.ixbetia.eagle.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class AddAccountActivity$$ViewInjector$2 implements TextWatcher {
    final AddAccountActivity activity;

    AddAccountActivity$$ViewInjector$2(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.onFirstNameChanged((Editable) charSequence);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
