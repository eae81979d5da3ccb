/*
 * A bottom-anchored, full-width sheet that shows a caller-supplied content view, a tag that can be
 * toggled between a selected and an unselected caption, and a left entry that opens into a numeric
 * speed field with a unit label. The nested Builder writes straight into the dialog's fields, and
 * build() then adds the content view and calls refreshViews to copy those fields into the views.
 * Speed input is capped at 241, or at 150 when speedLimited is set. Each text change reports the
 * field's integer value to the Listener, with 0 for an empty field, and each tag tap reports the
 * new selected state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixbetia.z3a.common.R;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View rootView;
    private TextView tagText;
    private ImageView tagIcon;
    private LinearLayout menuContainer;
    private Button cancelButton;
    /**
     * Toggled state of the tag. Builder.setSelected seeds it, build passes it to refreshViews, and
     * each tag tap flips it.
     */
    private boolean selected = false;
    private Listener listener;
    private ScrollView scrollView;
    /**
     * Caption for the left tag, copied into leftTagText only by refreshViews.
     */
    private String title = "";
    private TextView leftTagText;
    private ImageView leftTagIcon;
    /**
     * String resource IDs for the tag caption. Builder.setSelectedTags must supply real IDs before
     * build, because refreshViews passes them to TextView.setText(int), which looks them up as
     * resources.
     */
    private int selectedTagRes = 0;
    private int unselectedTagRes = 0;
    /**
     * Read only by refreshViews to show or hide tagView, so changing it after build has no visible
     * effect.
     */
    private boolean showTag = false;
    private TextView unitView;
    private String unit;
    /**
     * Chooses the input cap in the text watcher: 150 when true, 241 when false.
     */
    private boolean speedLimited;
    private LinearLayout tagView;
    private Bitmap tagBitmap;
    private LinearLayout ballExitSpeedView;
    private EditText editText;
    /**
     * Initial speed. A value above 0 opens the input field already filled, and 0 or less shows the
     * left tag icon instead.
     */
    private double speed;

    /**
     * Views are inflated and listeners bound here, so the Builder can touch view fields such as
     * tagIcon right after construction.
     */
    protected BottomMenuDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;

        initViews(context);
        bindListeners();
    }

    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_pop_menu, null);
        setContentView(rootView);
        tagText = (TextView) rootView.findViewById(R.id.tv_bottom_menu_tag);
        tagView = (LinearLayout)rootView.findViewById(R.id.tag_view);
        tagIcon = (ImageView) rootView.findViewById(R.id.iv_bottom_menu_tag);
        menuContainer = (LinearLayout) rootView.findViewById(R.id.layout_bottom_menu_container);
        cancelButton = (Button) rootView.findViewById(R.id.btn_bottom_menu_cancel);
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollview_bottom_menu);
        leftTagText = (TextView) rootView.findViewById(R.id.tv_bottom_menu_left_tag);
        leftTagIcon = (ImageView) rootView.findViewById(R.id.iv_bottom_menu_left_tag);
        ballExitSpeedView = (LinearLayout)rootView.findViewById(R.id.iv_bottom_ball_exit_speed_view);
        editText = (EditText)rootView.findViewById(R.id.edit_text);
        unitView = (TextView)rootView.findViewById(R.id.unit);

        // Pins the window to the bottom edge at full screen width and content height.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes object is edited in place, then passed back so the window applies the new
        // width and height.
        onWindowAttributesChanged(lp);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        // A tap anywhere on the root background reaches onClick and dismisses the sheet, as Cancel
        // does.
        rootView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        tagIcon.setOnClickListener(this);
        scrollView.setSoundEffectsEnabled(false);
        leftTagIcon.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An entry above the cap is replaced by the cap. That setText runs this watcher
                // again with a value that now passes the check. For example, typing "300" with
                // speedLimited false leaves "241".
                if(!TextUtils.isEmpty(s)){
                    if(!speedLimited){
                        if(Double.parseDouble(s.toString())>241){
                            editText.setText("241");
                        }
                    }else{
                        if(Double.parseDouble(s.toString())>150){
                            editText.setText("150");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change, including changes made by setText in the clamp and in
                // refreshViews. "150" gives onSpeedChanged(150), and an empty or blank field gives
                // onSpeedChanged(0).
                if(listener!=null){
                    if(!TextUtils.isEmpty(editText.getText().toString().trim())){
                        listener.onSpeedChanged(Integer.parseInt(editText.getText().toString().trim()));
                    }else{
                        listener.onSpeedChanged(0);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by ID. The root background and the Cancel button both close the sheet.
        if ((v.getId() == rootView.getId()) || (v.getId() == cancelButton.getId())) {
            BottomMenuDialog.this.dismiss();
        } else if (v.getId() == tagIcon.getId()) {
            // Flips the state, then applies the same drawable state and caption that refreshViews
            // uses: state_pressed for selected, state_empty otherwise.
            selected = !selected;
            if (selected) {
                tagIcon.setImageState(new int[]{android.R.attr.state_pressed}, false);
                tagText.setText(selectedTagRes);
            } else {
                tagIcon.setImageState(new int[]{android.R.attr.state_empty}, false);
                tagText.setText(unselectedTagRes);
            }
            if (listener != null) {
                listener.onTagToggled(selected);
            }
        } else if (v.getId() == R.id.iv_bottom_menu_left_tag) {
            // Tapping the left tag icon swaps it for the speed input row, the same swap
            // refreshViews makes when speed is above 0.
            leftTagIcon.setVisibility(View.GONE);
            ballExitSpeedView.setVisibility(View.VISIBLE);
        }else if(v.getId()==R.id.edit_text){

        }
    }

    /**
     * Shows the dialog; its position comes from the bottom gravity set in initViews.
     */
    public void showAt(View anchor) {
        show();
    }

    /**
     * Copies the configured fields into the views. The parameter shadows the field, and build
     * passes the field.
     */
    private void refreshViews(boolean selected) {
        if (showTag) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
        leftTagText.setText(title);
        unitView.setText(unit);
        // Formats with no decimals, so 87.6 shows as "88". This setText runs the watcher, so a
        // listener set before build receives onSpeedChanged(88), or onSpeedChanged(0) from the
        // empty branch. The cap also applies here: a speed of 300 with no limit shows "241".
        if(speed>0){
            editText.setText(String.format("%.0f",speed));
            leftTagIcon.setVisibility(View.GONE);
            ballExitSpeedView.setVisibility(View.VISIBLE);
        }else{
            editText.setText("");
            leftTagIcon.setVisibility(View.VISIBLE);
            ballExitSpeedView.setVisibility(View.GONE);
        }
        if (selected) {
            tagIcon.setImageState(new int[]{android.R.attr.state_pressed}, false);
            tagText.setText(selectedTagRes);
        } else {
            tagIcon.setImageState(new int[]{android.R.attr.state_empty}, false);
            tagText.setText(unselectedTagRes);
        }
    }

    public interface Listener {
        public void onSpeedChanged(int speed);
        public void onTagToggled(boolean selected);
    }

    /**
     * Creates the dialog up front and writes each setting straight into its fields. Only
     * setTagBackground changes a view at once; the other settings appear when build runs
     * refreshViews.
     */
    public static final class Builder {
        private Context context;
        private BottomMenuDialog dialog;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
            dialog = new BottomMenuDialog(this.context);
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setSelectedTags(int selectedRes, int unselectedRes) {
            dialog.selectedTagRes = selectedRes;
            dialog.unselectedTagRes = unselectedRes;
            return this;
        }

        public Builder setTagBackground(int tagBackgroundId) {
            dialog.tagIcon.setBackgroundResource(tagBackgroundId);
            return this;
        }

        public Builder setTagBitmap(Bitmap bitmap) {
            dialog.tagBitmap = bitmap;
            return this;
        }

        /**
         * Held until build, which adds it to the menu container.
         */
        public Builder setContent(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setListener(Listener l) {
            dialog.listener = l;
            return this;
        }

        public Builder setShowTag(boolean showTag) {
            dialog.showTag = showTag;
            return this;
        }

        public Builder setSelected(boolean selected) {
            dialog.selected = selected;
            return this;
        }

        public Builder setUnit(String unit){
            dialog.unit = unit;
            return this;
        }

        public Builder setSpeedLimited(boolean limited){
            dialog.speedLimited = limited;
            return this;
        }

        public Builder setSpeed(double speed){
            dialog.speed = speed;
            return this;
        }

        /**
         * Call this once. A second call adds the same content view again, and ViewGroup rejects a
         * child that already has a parent.
         */
        public BottomMenuDialog build() {
            dialog.menuContainer.addView(contentView);
            dialog.refreshViews(dialog.selected);

            return dialog;
        }
    }
}
