/*
 * Binds the OpenGL fragment's views after first running the base fragment's binding, and wires two
 * clickable views to onSelectPath and onSelectPlane. The two labels and two selection markers are
 * looked up as required views. Reset clears the base bindings, then these four fields. Clicks go
 * through a debouncing listener, so rapid repeated taps are not all delivered.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.z3a.common.view.FontTextView;

public class OpenglFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.OpenglFragment target, Object source) {
    BaseOpenglFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131624999, "field 'tv_bat_path'");
    target.tv_bat_path = (FontTextView) view;
    view = finder.findRequiredView(source, 2131625002, "field 'tv_bat_plane'");
    target.tv_bat_plane = (FontTextView) view;
    view = finder.findRequiredView(source, 2131625000, "field 'iv_bat_path_selected'");
    target.iv_bat_path_selected = (ImageView) view;
    view = finder.findRequiredView(source, 2131625003, "field 'iv_bat_plane_selected'");
    target.iv_bat_plane_selected = (ImageView) view;
    // Only a click handler is attached here; no field keeps this view, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131624998, "method 'onSelectPath'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onSelectPath();
        }
      });
    view = finder.findRequiredView(source, 2131625001, "method 'onSelectPlane'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onSelectPlane();
        }
      });
  }

  /**
   * Clears the base class bindings first, in the same order that inject binds them.
   */
  public static void reset(com.ixbetia.eagle.ui.fragment.OpenglFragment target) {
    BaseOpenglFragment$$ViewInjector.reset(target);
    target.tv_bat_path = null;
    target.tv_bat_plane = null;
    target.iv_bat_path_selected = null;
    target.iv_bat_plane_selected = null;
  }
}
