/*
 * Shows a detail page for one professional player: a parallax header image, the player's profile
 * values and a two-column list of video items grouped under section headers. initViews looks up
 * the player by contentId, fills the profile, builds the list from the presenter's content groups
 * and ties the header's offset to the scroll position. A tap on an item opens a payment screen,
 * requests a video URL whose reply arrives as an EventBus event, or opens a stored swing for
 * review. Subclasses supply the player-specific binding and how scores are formatted and styled.
 */
package com.ixbetia.eagle.ui.fragment.content;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.content.TrainingContentProPaymentListActivity;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;
import com.ixbetia.eagle.ui.widget.LabelView;
import com.ixbetia.videoplayer.entity.VideoItem;
import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.ProPackage;
import unnamed.VideoUrlEvent;
import unnamed.VideoStatusEvent;
import unnamed.BitmapEncoder;
import unnamed.CloudService;
import unnamed.TrainingContentBaseFragment;
import unnamed.UiTextUtil;
import unnamed.FileHelper;
import unnamed.Md5Util;
import unnamed.ActivityLauncher;
import unnamed.ProPackageLoader;
import unnamed.RatingPrompt;
import unnamed.UnitUtils;
import unnamed.MessageDialogs;
import unnamed.DimensionConverter;
import unnamed.LoadingDialog;
import de.greenrobot.event.EventBus;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * Abstract base: subclasses implement bindProInfo, formatScore and styleScoreUnit, while this
 * class owns the layout, the list building and the click routing.
 */
public abstract class TrainingContentProDetailListFragment extends TrainingContentBaseFragment {

    /**
     * These four views are protected so subclasses can fill or hide the position and bat labels,
     * which this class does not set itself.
     */
    protected
    @InjectView (R.id.ftv_position)
    FontTextView mFtvPosition;
    protected
    @InjectView (R.id.ftv_bat)
    FontTextView mFtvBat;
    protected
    @InjectView (R.id.ftv_bats)
    FontTextView mFtvBats;
    protected
    @InjectView (R.id.ftv_position_value)
    FontTextView mFtvPositionValue;
    @InjectView(R.id.bounce_scroll)
    BounceScroller bounce_scroll;
    @InjectView(R.id.iv_header)
    ImageView iv_header;
    @InjectView(R.id.ll_container)
    LinearLayout ll_container;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.ftv_pro_name)
    FontTextView mFtvProName;
    @InjectView(R.id.ftv_archievement_value)
    FontTextView ftv_archievement_value;
    @InjectView(R.id.ftv_height_value)
    FontTextView mFtvHeightValue;
    @InjectView(R.id.ftv_weight_value)
    FontTextView mFtvWeightValue;
    @InjectView(R.id.ftv_birthdate_value)
    FontTextView mFtvBirthdateValue;
    @InjectView(R.id.ftv_turned_pro_value)
    FontTextView mFtvTurnedProValue;
    @InjectView(R.id.ftv_bats_value)
    FontTextView mFtvBatsValue;
    @InjectView(R.id.ftv_bat_value)
    FontTextView mFtvBatValue;
    @InjectView(R.id.ll_info_container)
    LinearLayout mLlInfoContainer;
    @InjectView(R.id.ll_pro_info_container)
    LinearLayout mLlProInfoContainer;
    @InjectView(R.id.fl_bottom_banner)
    FrameLayout fl_bottom_banner;
    /**
     * The spinner shown while a video URL is fetched. It is created per tap and dismissed by
     * either video event handler.
     */
    private LoadingDialog videoDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_training_content_pro_detail_list, null);
        // Fills every @InjectView field through the generated injector. Until this runs, each view
        // field is null.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void initViews() {
        // The profile is filled first, then the scroller is given the header view, and the list is
        // built from the presenter's groups last.
        fillProInfo();
        bounce_scroll.setBounceEnabled(true);
        bounce_scroll.setParallexHeaderView(iv_header);
        populateContentList(contentPresenter.getContentGroups());
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Moves the header up by half the scroll distance so it scrolls slower than the
                // content. For example, scrollY 101 gives -101 / 2 = -50 in integer division, so
                // the header shifts 50 px.
                iv_header.setTranslationY(-scrollView.getScrollY() / 2);
            }
        });
    }

    private void fillProInfo() {
        // When no package matches contentId, the header image and every profile value are left
        // unset.
        final ProPackage proInfo = ProPackageLoader.getProById(contentId);
        if (proInfo != null) {
            // The subclass hook runs with a non-null package before the shared fields below are
            // written.
            bindProInfo(proInfo);
            Glide.with(contentActivity).load(proInfo.getBackgroud_path())
                    .into(iv_header).getSize(new SizeReadyCallback() {
                @Override
                public void onSizeReady(int width, int height) {

                }
            });
            mFtvProName.setText(proInfo.getFname());
            ftv_archievement_value.setText(((ProPackage) proInfo).getAchievement());
            // Height and weight must be non-null here, since doubleValue is called on them
            // directly.
            mFtvHeightValue.setText(UnitUtils.formatHeight(((ProPackage) proInfo).getHeight().doubleValue()));
            mFtvWeightValue.setText(UnitUtils.formatWeight(((ProPackage) proInfo).getWeight().doubleValue()));
            mFtvBirthdateValue.setText(((ProPackage) proInfo).getBirthday());
            mFtvTurnedProValue.setText(String.valueOf(proInfo.getTurned_year()));
            // A left_hand value of 0 shows the "right" label, and any other value shows "left".
            mFtvBatsValue.setText((proInfo).getLeft_hand() == 0 ? ZeppApplication.getContext().getString(R.string.str_common_right) : ZeppApplication.getContext().getString(R.string.str_common_left));

            mFtvBatValue.setText((proInfo).getClub_brand());
        }
    }

    private void populateContentList(List<List<TrainingContentListItemData>> datas) {
        // Clearing first lets the list be rebuilt without stacking duplicate headers and rows.
        ll_container.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final List<TrainingContentListItemData> itemData = datas.get(i);
            FontTextView ftv = (FontTextView) contentActivity.getLayoutInflater().inflate(R.layout.sticky_header_layout, null);
            // The group's header text is taken from its first item, so every group must hold at
            // least one item.
            ftv.setText(itemData.get(0).headerTitle);
            // The first section header is 45 dp tall and every later one is 80 dp, which leaves
            // extra space above later sections.
            int headerHeight = 45;
            if (i != 0) {
                headerHeight = 80;
            }
            ll_container.addView(ftv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionConverter.dpToPx(contentActivity, headerHeight)));

            // Each row shows two items: even indices fill the left column, the next item the right one.
            for (int j = 0; j < itemData.size(); j++) {
                // Each item is cast to the pro item type, so a group holding any other item type
                // fails here.
                final TrainingContentListItemProData item = (TrainingContentListItemProData) itemData.get(j);

                // A row is built only at even j and also takes item j+1 for its right column. With
                // 5 items, rows start at j = 0, 2 and 4, and the last row shows only a left item.
                if (j % 2 == 0) {
                    LinearLayout row_item = (LinearLayout) View.inflate(contentActivity, R.layout.content_pro_detail_row_item, null);

                    ImageView iv_pic_left = (ImageView) row_item.findViewById(R.id.iv_video_pic_left);
                    FontTextView ftv_score_left = (FontTextView) row_item.findViewById(R.id.ftv_score_left);
                    ftv_score_left.setText(formatScore((item).score));
                   FontTextView ftv_score_unit = (FontTextView) row_item.findViewById(R.id.ftv_score_unit_left);
                    ftv_score_unit.setText(UnitUtils.getSpeedUnitLabel());
                    // The speed unit appears only next to a non-empty score, and only then is the
                    // subclass styling applied.
                    if (TextUtils.isEmpty(item.score)) {
                        ftv_score_unit.setVisibility(View.GONE);
                    }else{
                        ftv_score_unit.setVisibility(View.VISIBLE);
                        styleScoreUnit(ftv_score_unit);
                    }
                    // Flagged video items hide their score; other items keep the score and dim
                    // their picture to 40% opacity.
                    if (item.isZeppVideo) {
                        ftv_score_left.setVisibility(View.GONE);
                    } else {
                        iv_pic_left.setAlpha(0.4F);
                    }
                    // New items get a corner label on the left picture.
                    if (((TrainingContentListItemProData) item).isNew) {
                        UiTextUtil.createLabel(contentActivity, getResources().getColor(R.color.new_tag_color), getString(R.string.s_new)).attachTo(iv_pic_left, 5, LabelView.Gravity.RIGHT_TOP);
                    }if(!((TrainingContentListItemProData)item).isPurchased){

                    }if(!((TrainingContentListItemProData)item).isPurchased){
                        // Unpurchased items show the bundle thumbnail placeholder in place of
                        // their own picture.
                        Glide.with(contentActivity).load("").placeholder(getResources().getDrawable(R.drawable.content_temp_bundlethumbnail)).into(iv_pic_left);
                    }else{
                        Glide.with(contentActivity).load(item.pic_path).placeholder(R.drawable.content_video_placeholder).into(iv_pic_left);
                    }
                    iv_pic_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handleItemClick(item);
                        }
                    });
                    final FontTextView ftv_title_left = (FontTextView) row_item.findViewById(R.id.ftv_title_left);
                    FontTextView ftv_content_left = (FontTextView) row_item.findViewById(R.id.ftv_content_left);
                    ftv_title_left.setText(item.title);
                    ftv_content_left.setText(item.content);

                    View rightContainer = row_item.findViewById(R.id.ll_right_container);
                    // With an odd item count, the last row's right half is made invisible and
                    // unclickable; INVISIBLE keeps its space so the left half keeps its width.
                    if (j + 1 >= itemData.size()) {
                        rightContainer.setClickable(false);
                        rightContainer.setVisibility(View.INVISIBLE);
                    } else {
                        final TrainingContentListItemProData data = (TrainingContentListItemProData) itemData.get(j + 1);

                        ImageView iv_pic_right = (ImageView) row_item.findViewById(R.id.iv_video_pic_right);
                        FontTextView ftv_score_right = (FontTextView) row_item.findViewById(R.id.ftv_score_right);
                        ftv_score_right.setText(formatScore((data).score));


                         ftv_score_unit = (FontTextView) row_item.findViewById(R.id.ftv_score_unit_right);
                        ftv_score_unit.setText(UnitUtils.getSpeedUnitLabel());
                        if (TextUtils.isEmpty(data.score)) {
                            ftv_score_unit.setVisibility(View.GONE);
                        }else{
                            ftv_score_unit.setVisibility(View.VISIBLE);
                            styleScoreUnit(ftv_score_unit);
                        }
                        if (data.isZeppVideo) {
                            ftv_score_right.setVisibility(View.GONE);
                        } else {
                            iv_pic_right.setAlpha(0.4F);
                        }
                        Glide.with(contentActivity).load(data.pic_path).placeholder(R.drawable.content_video_placeholder).into(iv_pic_right);
                        iv_pic_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                handleItemClick(data);
                            }
                        });
                        FontTextView ftv_title_right = (FontTextView) row_item.findViewById(R.id.ftv_title_right);
                        FontTextView ftv_content_right = (FontTextView) row_item.findViewById(R.id.ftv_content_right);
                        ftv_title_right.setText(data.title);
                        ftv_content_right.setText(data.content);
                    }

                    ll_container.addView(row_item);
                    // The row is inflated with no parent and gets LinearLayout params only from
                    // addView, so the params are read after adding. The margin cast relies on
                    // LinearLayout.LayoutParams extending MarginLayoutParams.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) row_item.getLayoutParams();
                    // Every row after the first in a group, meaning j of 2 or more, gets a 45 dp
                    // top margin.
                    if (j > 1) {
                        params.topMargin = DimensionConverter.dpToPx(contentActivity, 45.0F);
                    }
                    row_item.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Routes a tap on an item. An unpurchased item opens the payment list. A purchased, flagged
     * video starts a URL fetch whose answer comes back through onEventMainThread. Any other
     * purchased item is loaded from the database as a swing and opened for review.
     */
    private void handleItemClick(TrainingContentListItemData data) {
        if(data instanceof TrainingContentListItemProData){
            TrainingContentListItemProData itemData = (TrainingContentListItemProData) data;
            if(!itemData.isPurchased){
                Intent intent = new Intent(contentActivity, TrainingContentProPaymentListActivity.class);
                intent.putExtra("content_title", data.headerTitle);
                intent.putExtra("content_id", 13);
                // Request code 1001 is matched in onActivityResult, so a successful payment
                // reloads the content.
                startActivityForResult(intent, 1001);
                contentActivity.overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);
            }else{
                if(itemData.isZeppVideo) {

                    videoDialog = new LoadingDialog(contentActivity);
                    videoDialog.getMessageView().setVisibility(View.GONE);
                    videoDialog.show();
                    // The URL comes back asynchronously as a VideoUrlEvent, which dismisses this
                    // dialog and starts playback.
                    CloudService.getInstance().fetchProAnalysisVideoUrl(String.valueOf(itemData.id), itemData.video_id, 3, itemData.title);
                } else {
                    // For these items video_id must be a decimal number, or parseLong throws
                    // NumberFormatException.
                    Swing swing = DBManager.getInstance().getSwingBySId(Long.parseLong(itemData.video_id));

                    User user = DBManager.getInstance().getUserBySId(swing.getS_user_id());

                    RatingPrompt.recordSwingId(swing);
                    ActivityLauncher.openReviewSwing(getActivity(), user.getId(), swing.getL_id(), 1, false);
                }
            }
        }
    }

    public abstract void bindProInfo(ProPackage proInfo);

    @OnClick(R.id.iv_show_info)
    public void showInfo() {
        if (getView() != null) {
            getView().findViewById(R.id.ll_info_container).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.iv_show_info).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references after the view hierarchy is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen reloads the content, for example after a
        // purchase.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK){
            loadContent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only between onStart and onStop, which is the window in which the
        // two onEventMainThread handlers run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread when a video URL fetch finishes. It closes the loading dialog, then
     * plays the video when a URL was returned, or shows a network error toast when the URL is
     * empty or null.
     */
    public void onEventMainThread(VideoUrlEvent downEvent){
        if(videoDialog != null && videoDialog.isShowing()){
            videoDialog.dismiss();
        }

        String videoPaths = downEvent.url;
        if (!TextUtils.isEmpty(videoPaths)) {
            VideoItem videoItem = new VideoItem();
            videoItem.setVideo_url(videoPaths);
            // The MD5 hex of the URL serves as the video's unique key and is passed to the player
            // with the title.
            videoItem.setUnique_hashString(Md5Util.md5Hex(videoPaths));
            videoItem.setVideoSubtitlePath(FileHelper.getSubtitlePath(videoPaths));

            ActivityLauncher.playVideo(contentActivity, videoPaths, videoItem.getUnique_hashString(), downEvent.title);
        } else {
            MessageDialogs.showToast(contentActivity, R.drawable.toast_warning, getString(R.string.str_network_error));
        }
    }

    /**
     * Only closes the loading dialog; the URL in the status event is read but not acted on.
     */
    public void onEventMainThread(VideoStatusEvent statusEvent){
        if(videoDialog != null && videoDialog.isShowing()){
            videoDialog.dismiss();
        }

        String videoPaths = statusEvent.url;
    }

    @OnClick(R.id.fl_bottom_banner)
    public void goZeppShop(){
        Uri uri = Uri.parse("http://www.shop.example/store/?utm_source=golf&utm_medium=app&utm_campaign=inappbanner");
        // Opens a fixed store link through BitmapEncoder.openUrl.
        BitmapEncoder.openUrl(contentActivity, uri.toString());
    }

    /**
     * Subclasses turn each item's score string into the text shown on its picture. The result is
     * used for both the left and right columns.
     */
    public abstract String formatScore(String score);
    public abstract void styleScoreUnit(FontTextView view);

    @Override
    public void onResume() {
        super.onResume();
        // Each resume gives the rating prompt a chance to appear, and RatingPrompt decides whether
        // it is needed.
        RatingPrompt.showRatingDialogIfNeeded(contentActivity);
    }
}
