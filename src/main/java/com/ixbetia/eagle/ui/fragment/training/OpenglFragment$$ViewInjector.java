/*
 * Binds OpenglFragment's path/plane selector group and its two buttons on top of the base
 * fragment's bindings; inject looks each view up by id in the source and fails if one is missing,
 * and reset clears the same fields.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class OpenglFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OpenglFragment target, Object source) {
    // Base bindings run first so inherited fields are set before this class's own, and reset below
    // clears them in the same order.
    BaseOpenglFragment$$ViewInjector.inject(finder, target, source);
    target.ll_select_path_plane = (RadioGroup) finder.findRequiredView(source, R.id.ll_select_path_plane, "field 'll_select_path_plane'");
    target.bat_path = (RadioButton) finder.findRequiredView(source, R.id.bat_path, "field 'bat_path'");
    target.bat_plane = (RadioButton) finder.findRequiredView(source, R.id.bat_plane, "field 'bat_plane'");
  }

  public static void reset(OpenglFragment target) {
    BaseOpenglFragment$$ViewInjector.reset(target);
    target.ll_select_path_plane = null;
    target.bat_path = null;
    target.bat_plane = null;
  }
}
