/*
 * Binds TrainProCompareActivity's compare and cancel buttons, the left and right user photos and
 * the two name labels; reset clears all six fields. The two buttons and the two photos each get a
 * debouncing click listener that forwards to goToCompare, gotBack, clickLeft or clickRight. The
 * name labels are bound only as fields.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;

public class TrainProCompareActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final TrainProCompareActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.start_compare_btn, "field 'start_compare_btn' and method 'goToCompare'");
    target.start_compare_btn = ((Button)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.goToCompare();
      }
    });
    // The local view is reused for each clickable view; the listener already set on the earlier
    // view stays attached.
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'gotBack'");
    target.cancel_btn = ((Button)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.gotBack();
      }
    });
    view = finder.findRequiredView(source, R.id.left_compare_user_photo, "field 'left_compare_user_photo' and method 'clickLeft'");
    target.left_compare_user_photo = ((SubUserItemPhotoView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.clickLeft();
      }
    });
    target.left_compare_user_name = ((TextView)finder.findRequiredView(source, R.id.left_compare_user_name, "field 'left_compare_user_name'"));
    view = finder.findRequiredView(source, R.id.right_compare_user_photo, "field 'right_compare_user_photo' and method 'clickRight'");
    target.right_compare_user_photo = ((SubUserItemPhotoView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.clickRight();
      }
    });
    target.right_compare_user_name = ((TextView)finder.findRequiredView(source, R.id.right_compare_user_name, "field 'right_compare_user_name'"));
  }
  
  /**
   * Clears the six view references; the listeners stay on the views.
   */
  public static void reset(TrainProCompareActivity target)
  {
    target.start_compare_btn = null;
    target.cancel_btn = null;
    target.left_compare_user_photo = null;
    target.left_compare_user_name = null;
    target.right_compare_user_photo = null;
    target.right_compare_user_name = null;
  }
}
