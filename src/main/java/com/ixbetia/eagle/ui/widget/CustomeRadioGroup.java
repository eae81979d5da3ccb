/*
 * A radio group that keeps its own record of the checked button in checkedId, and also handles
 * RadioButtons nested one level inside a RelativeLayout or LinearLayout child. Direct RadioButton
 * children get CheckedChangeHandler through the hierarchy listener installed in init. addView adds
 * touch listeners that check a button only on finger-up and then walk the children to uncheck
 * every other button. check, clearCheck and getCheckedRadioButtonId all work through checkedId,
 * and ignoreCheckChanges is set around changes made from code so the handler does not react to
 * them. Touch selections are reported through OnCheckedIdChangeListener, which check never calls.
 */
package com.ixbetia.eagle.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class CustomeRadioGroup extends RadioGroup {

    /**
     * Fired only from the touch listeners added in addView, with the id of the button the finger
     * was lifted from.
     */
    public interface OnCheckedIdChangeListener {
        public void onCheckedIdChanged(CustomeRadioGroup group, int checkedId);
    }

    private CheckedChangeHandler handler;

    private OnCheckedIdChangeListener changeListener;

    private HierarchyChangeHandler hierarchyHandler;

    /**
     * Id of the checked button, where -1 means none; getCheckedRadioButtonId reads this field
     * rather than RadioGroup's own state.
     */
    private int checkedId = -1;

    /**
     * Set while a button is checked or unchecked from code, so that CheckedChangeHandler returns
     * at once instead of rewriting checkedId.
     */
    private boolean ignoreCheckChanges = false;

    public CustomeRadioGroup(Context context) {
        super(context);
        init();
    }

    public CustomeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        handler = new CheckedChangeHandler();
        hierarchyHandler = new HierarchyChangeHandler();
        // Calls the superclass setter directly because this class's override only stores a
        // delegate; the internal handler must stay installed for direct RadioButtons to be
        // tracked.
        super.setOnHierarchyChangeListener(hierarchyHandler);
    }

    /**
     * Wraps any hierarchy listener set by a caller, hooks RadioButtons added or removed as direct
     * children, then forwards both events to that delegate.
     */
    class HierarchyChangeHandler implements OnHierarchyChangeListener {

        private OnHierarchyChangeListener delegate;

        private HierarchyChangeHandler() {
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == CustomeRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // A button with no id gets its hash code as its id, so setButtonChecked can later
                // find it with findViewById.
                if (id == View.NO_ID) {
                    child.setId(child.hashCode());
                }
                ((RadioButton) child).setOnCheckedChangeListener(handler);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == CustomeRadioGroup.this && child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The listener is stored as a delegate instead of replacing hierarchyHandler, so both run
        // for each child added or removed.
        hierarchyHandler.delegate = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A checkedId other than -1 here was recorded before inflation ended; the button is
        // checked with the handler muted, and then the id is stored again.
        if (this.checkedId != -1) {
            ignoreCheckChanges = true;
            setButtonChecked(this.checkedId, true);
            ignoreCheckChanges = false;
            setCheckedId(this.checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Touch listeners go only on direct RadioButtons and on RadioButtons already inside a
        // RelativeLayout or LinearLayout when it is added here; buttons put into those layouts
        // later get none.
        if(child instanceof RadioButton){
            ((RadioButton)child).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every action except ACTION_UP is consumed and ignored, so a touch that ends
                    // in ACTION_CANCEL checks nothing.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        return true;
                    }
                    // 设置RadioButton的选中状态
                    ((RadioButton) child).setChecked(true);
                    // 取消其他RadioButton的选中状态
                    uncheckOthers(((RadioButton) child));

                    // 调用RadioGroup监听接口
                    if (changeListener != null) {
                        // A direct child needs no setCheckedId here, because setChecked(true)
                        // fires CheckedChangeHandler, which unchecks the old button and records
                        // this id; for example, with checkedId 5, a tap on button 7 unchecks 5 and
                        // leaves checkedId at 7.
                        changeListener.onCheckedIdChanged(CustomeRadioGroup.this, child.getId());
                    }
                    // Returning true consumes every touch event, so the button's own click
                    // handling does not run. Checking happens here only on ACTION_UP.
                    return true;
                }
            });
        } else if (child instanceof RelativeLayout) {
            int count = ((RelativeLayout) child).getChildCount();
            for (int i = 0; i < count; i++) {
                final View view = ((RelativeLayout) child).getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton button = (RadioButton) view;

                    // Nested buttons get no CheckedChangeHandler because the hierarchy handler
                    // only hooks direct children, so their touch listeners set checkedId themselves.
                    button.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                                return true;
                            }
                            // 设置RadioButton的选中状态
                            button.setChecked(true);
                            // 取消其他RadioButton的选中状态
                            uncheckOthers(button);
                            // This must come after uncheckOthers: unchecking a previously checked
                            // direct-child button fires CheckedChangeHandler, which sets checkedId
                            // to that button's id, and this call puts the nested button's id back.
                            setCheckedId(button.getId());
                            // 调用RadioGroup监听接口
                            if (changeListener != null) {
                                changeListener.onCheckedIdChanged(CustomeRadioGroup.this, button.getId());
                            }
                            return true;
                        }
                    });
                }
            }

        } else if (child instanceof LinearLayout) {
            int count = ((LinearLayout) child).getChildCount();
            for (int i = 0; i < count; i++) {
                final View view = ((LinearLayout) child).getChildAt(i);
                if (view instanceof RadioButton) {
                    final RadioButton button = (RadioButton) view;

                    // The same steps as the RelativeLayout case, applied to RadioButtons inside a
                    // LinearLayout child.
                    button.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {

                            // 当动作为手指抬起时，才进行执行
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                // 设置RadioButton的选中状态
                                button.setChecked(true);
                                // 取消其他RadioButton的选中状态
                                uncheckOthers(button);
                                setCheckedId(button.getId());
                                // 调用RadioGroup监听接口
                                if (changeListener != null) {
                                    changeListener.onCheckedIdChanged(CustomeRadioGroup.this, button.getId());
                                }
                            }

                            return true;
                        }
                    });
                }
            }

        }
        // The superclass call triggers the hierarchy handler, so a direct RadioButton gets
        // CheckedChangeHandler as well as the touch listener set above.
        super.addView(child, index, params);
    }



    /**
     * 取消其他的checked
     */
    private void uncheckOthers(RadioButton radio) {

        // Looks only one level deep, at direct RadioButtons and at RadioButtons that are direct
        // children of a RelativeLayout or LinearLayout; unchecking a direct child here fires
        // CheckedChangeHandler.
        int count1 = getChildCount();
        for (int i = 0; i < count1; i++) {
            View view = getChildAt(i);
            if (view instanceof RadioButton) {
                if (view != radio) {
                    RadioButton another = (RadioButton) view;
                    another.setChecked(false);
                }
            } else if (view instanceof RelativeLayout) {
                int count2 = ((RelativeLayout) view).getChildCount();
                for (int j = 0; j < count2; j++) {
                    View radioButton = ((RelativeLayout) view).getChildAt(j);
                    if (radioButton instanceof RadioButton) {
                        RadioButton another = (RadioButton) radioButton;
                        if (another != radio) {
                            another.setChecked(false);
                        }
                    }
                }

            } else if (view instanceof LinearLayout) {
                int count2 = ((LinearLayout) view).getChildCount();
                for (int j = 0; j < count2; j++) {
                    View radioButton = ((LinearLayout) view).getChildAt(j);
                    if (radioButton instanceof RadioButton) {
                        RadioButton another = (RadioButton) radioButton;
                        if (another != radio) {
                            another.setChecked(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void check(int id) {

        // Checking the id already held does nothing, but -1 always falls through, so clearCheck
        // can reset the group.
        if (id != -1 && (id == checkedId)) {
            return;
        }
        // Unchecking the old button fires the handler, which sets checkedId to the old id, and
        // checking the new one sets it to the new id; the final setCheckedId fixes the value
        // either way, so check(7) from 5 ends at 7 and check(-1) ends at -1.
        if (checkedId != -1) {
            setButtonChecked(checkedId, false);
        }

        if (id != -1) {
            setButtonChecked(id, true);
        }

        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        checkedId = id;
    }

    private void setButtonChecked(int checkedId, boolean checked) {
        // findViewById searches the whole subtree, so this also reaches nested buttons; an id that
        // matches no RadioButton is skipped.
        View checkedView = findViewById(checkedId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        // The answer comes only from this class's own tracking in checkedId.
        return checkedId;
    }

    @Override
    public void clearCheck() {
        check(-1);
    }

    /**
     * An overload taking this class's listener type rather than RadioGroup's; passing null stops
     * the touch callbacks.
     */
    public void setOnCheckedChangeListener(OnCheckedIdChangeListener listener) {
        changeListener = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get RadioGroup.LayoutParams, so RadioGroup's LinearLayout-based layout applies
        // to them.
        return new RadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioGroup.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class's name to accessibility services instead of RadioGroup's.
        event.setClassName(CustomeRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(CustomeRadioGroup.class.getName());
    }

    /**
     * Attached to each direct RadioButton; on any change it unchecks the previously tracked
     * button, then records this button's id whether it became checked or unchecked.
     */
    class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        private CheckedChangeHandler() {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (ignoreCheckChanges) {
                return;
            }

            // Muting keeps the unchecked button's own callback from re-entering and overwriting
            // checkedId before the id below is stored.
            ignoreCheckChanges = true;
            if (checkedId != -1) {
                setButtonChecked(checkedId, false);
            }
            ignoreCheckChanges = false;

            int id = buttonView.getId();
            setCheckedId(id);
        }
    }
}
