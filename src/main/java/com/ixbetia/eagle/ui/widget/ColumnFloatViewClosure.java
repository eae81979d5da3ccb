package com.ixbetia.eagle.ui.widget;

import java.util.ArrayList;

/**
 * A list of floats tied to the ColumnFloatView that created it; the owner is fixed at
 * construction.
 */
class ColumnFloatViewClosure extends ArrayList<Float> {
    final ColumnFloatView owner;

    ColumnFloatViewClosure(ColumnFloatView columnfloatview) {
        super();
        owner = columnfloatview;
    }
}
