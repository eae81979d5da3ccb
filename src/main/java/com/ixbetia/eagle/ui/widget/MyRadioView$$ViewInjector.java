/*
 * Binds MyRadioView's child views from a layout source into its fields: a title, six description
 * and arrow pairs, six row containers, two arrow labels and six arrow containers.
 * ButterKnife.inject runs inject, and reset sets every field back to null. Each lookup uses
 * findRequiredView, so a layout missing any of the ids throws before the remaining fields are set,
 * with the field name from the description string in the message.
 */
package com.ixbetia.eagle.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class MyRadioView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.widget.MyRadioView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_title, "field \'mTitle\'");
    target.mTitle = (android.widget.TextView) view;
    // Rows 1 to 6 follow the same pattern: a description TextView, then an ImageView that
    // MyRadioView.setSelected clears and fills with the check mark.
    view = finder.findRequiredView(source, R.id.tv_desc_1, "field \'mDesc1\'");
    target.mDesc1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_1, "field \'mArraw1\'");
    target.mArraw1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_2, "field \'mDesc2\'");
    target.mDesc2 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_2, "field \'mArraw2\'");
    target.mArraw2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_3, "field \'mDesc3\'");
    target.mDesc3 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_3, "field \'mArraw3\'");
    target.mArraw3 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_4, "field \'mDesc4\'");
    target.mDesc4 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_4, "field \'mArraw4\'");
    target.mArraw4 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_5, "field \'mDesc5\'");
    target.mDesc5 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_5, "field \'mArraw5\'");
    target.mArraw5 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_desc_6, "field \'mDesc6\'");
    target.mDesc6 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_arraw_6, "field \'mArraw6\'");
    target.mArraw6 = (android.widget.ImageView) view;
    // Row containers are kept as plain View with no cast, so any view type with these ids binds.
    // MyRadioView sets itself as their click listener and maps their ids to positions 1 to 6.
    view = finder.findRequiredView(source, R.id.layout_1, "field \'mLayout1\'");
    target.mLayout1 = view;
    view = finder.findRequiredView(source, R.id.layout_2, "field \'mLayout2\'");
    target.mLayout2 = view;
    view = finder.findRequiredView(source, R.id.layout_3, "field \'mLayout3\'");
    target.mLayout3 = view;
    view = finder.findRequiredView(source, R.id.layout_4, "field \'mLayout4\'");
    target.mLayout4 = view;
    view = finder.findRequiredView(source, R.id.layout_5, "field \'mLayout5\'");
    target.mLayout5 = view;
    view = finder.findRequiredView(source, R.id.layout_6, "field \'mLayout6\'");
    target.mLayout6 = view;
    // There are only two arrow text labels, unlike the six in each other group; MyRadioView fills
    // them through setArrawText1 and setArrawText2.
    view = finder.findRequiredView(source, R.id.tv_arraw_text1, "field \'mArrawText1\'");
    target.mArrawText1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_arraw_text2, "field \'mArrawText2\'");
    target.mArrawText2 = (android.widget.TextView) view;
    // Arrow containers are bound as plain View, like the row containers, so no cast can fail for
    // them.
    view = finder.findRequiredView(source, R.id.layout_arraw1, "field \'mLayoutArraw1\'");
    target.mLayoutArraw1 = view;
    view = finder.findRequiredView(source, R.id.layout_arraw2, "field \'mLayoutArraw2\'");
    target.mLayoutArraw2 = view;
    view = finder.findRequiredView(source, R.id.layout_arraw3, "field \'mLayoutArraw3\'");
    target.mLayoutArraw3 = view;
    view = finder.findRequiredView(source, R.id.layout_arraw4, "field \'mLayoutArraw4\'");
    target.mLayoutArraw4 = view;
    view = finder.findRequiredView(source, R.id.layout_arraw5, "field \'mLayoutArraw5\'");
    target.mLayoutArraw5 = view;
    view = finder.findRequiredView(source, R.id.layout_arraw6, "field \'mLayoutArraw6\'");
    target.mLayoutArraw6 = view;
  }
  /**
   * Nulls the same 27 fields that inject set, in the same order. No listeners are touched, since
   * inject registers none, and the target must be injected again before its setters are used.
   */
  public static void reset(com.ixbetia.eagle.ui.widget.MyRadioView target) {
    target.mTitle = null;
    target.mDesc1 = null;
    target.mArraw1 = null;
    target.mDesc2 = null;
    target.mArraw2 = null;
    target.mDesc3 = null;
    target.mArraw3 = null;
    target.mDesc4 = null;
    target.mArraw4 = null;
    target.mDesc5 = null;
    target.mArraw5 = null;
    target.mDesc6 = null;
    target.mArraw6 = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mLayout4 = null;
    target.mLayout5 = null;
    target.mLayout6 = null;
    target.mArrawText1 = null;
    target.mArrawText2 = null;
    target.mLayoutArraw1 = null;
    target.mLayoutArraw2 = null;
    target.mLayoutArraw3 = null;
    target.mLayoutArraw4 = null;
    target.mLayoutArraw5 = null;
    target.mLayoutArraw6 = null;
  }
}
