/*
 * Wires the sub-user add screen. The parent's bindings run first, and then the done button gets
 * its click listener.
 */
package com.ixbetia.eagle.ui.activity;

import butterknife.ButterKnife.Finder;

public class AddSubUserInfoActivity$$ViewInjector {
    public static void inject(Finder finder, AddSubUserInfoActivity target, Object source) {
        AbsSubUserInfoActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView throws, naming the method in its message, if the layout has no such
        // view.
        finder.findRequiredView(source, 2131624323, "method \'onDoneButtonClick\'")
                .setOnClickListener(new AddSubUserInfoActivity$$ViewInjector$1(target));
    }

    /**
     * The done button has no field of its own, so only the parent's fields are cleared.
     */
    public static void reset(AddSubUserInfoActivity target) {
        AbsSubUserInfoActivity$$ViewInjector.reset(target);
    }
}
