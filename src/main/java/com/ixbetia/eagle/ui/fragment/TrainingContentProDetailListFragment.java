/*
 * Shows a player's profile (height, weight, birthday, hand, club) and a list of training videos on
 * a scrolling page with a parallax header, leaving score formatting and score styling to
 * subclasses. onCreateView inflates the layout and injects the view fields. setUpViews then fills
 * the profile from ProPackageManager and builds two-column rows of video cards from the grouped
 * items in mContentData. Tapping a card goes through openContentItem: a locked card opens a
 * payment screen whose OK result triggers reloadData, a remote video shows a loading dialog and
 * requests its URL, and any other video opens a stored swing. The event handlers only run between
 * onStart and onStop, while the fragment is registered with EventHub.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.data.entity.TrainingContentListItemData;
import com.ixbetia.eagle.data.entity.TrainingContentListItemProData;
import com.ixbetia.eagle.ui.activity.TrainingContentProPaymentListActivity;
import com.ixbetia.eagle.ui.widget.LabelView;
import com.ixbetia.videoplayer.entity.VideoItem;
import com.ixbetia.z3a.common.view.BounceScroller;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.AppStateHelper;
import unnamed.AvatarCache;
import unnamed.BaseContentFragment;
import unnamed.DensityUtils;
import unnamed.EmailValidator;
import unnamed.EventHub;
import unnamed.FloatUtils;
import unnamed.HashUtil;
import unnamed.ImageLoader;
import unnamed.LoadingDialog2;
import unnamed.Navigator;
import unnamed.ProPackageManager;
import unnamed.ServerApi;
import unnamed.SizeReadyListener;
import unnamed.SwingDataSet;
import unnamed.ToastHelper;
import unnamed.UserNameFormatter;
import unnamed.ZeppVideoRequestEndEvent;
import unnamed.ZeppVideoUrlEvent;

/**
 * mActivity, mProId, mContentData and reloadData are not declared here, so they come from
 * BaseContentFragment; subclasses must supply formatScore, styleScoreView and onProInfoLoaded.
 */
public abstract class TrainingContentProDetailListFragment extends BaseContentFragment
{
    @InjectView(2131625006)
    BounceScroller bounce_scroll;
    /**
     * Null until the first remote video is tapped; each such tap replaces it with a new dialog,
     * and the event handlers only dismiss the one currently held.
     */
    private LoadingDialog2 loadingDialog;
    @InjectView(2131625005)
    ImageView iv_header;
    @InjectView(2131625104)
    FrameLayout fl_bottom_banner;
    @InjectView(2131625103)
    LinearLayout ll_container;
    @InjectView(2131624147)
    ScrollView scrollView;

    @InjectView(2131624795)
    FontTextView mFtvProName;
    @InjectView(2131624797)
    FontTextView ftv_archievement_value;

    @InjectView(2131625126)
    FontTextView mFtvHeightValue;

    @InjectView(2131625127)
    FontTextView mFtvWeightValue;

    @InjectView(2131625128)
    FontTextView mFtvBirthdateValue;

    @InjectView(2131625129)
    FontTextView mFtvTurnedProValue;

    @InjectView(2131625132)
    public FontTextView mFtvPositionValue;

    @InjectView(2131625133)
    FontTextView mFtvBatsValue;

    @InjectView(2131625135)
    FontTextView mFtvBatValue;

    @InjectView(2131624799)
    LinearLayout mLlInfoContainer;
    @InjectView(2131624796)
    LinearLayout mLlProInfoContainer;

    @InjectView(2131625130)
    public FontTextView mFtvPosition;
    @InjectView(2131625131)
    public FontTextView mFtvBat;
    @InjectView(2131625134)
    public FontTextView mFtvBats;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent means any layout params set on the layout's root are
        // dropped; the view is attached later by the fragment machinery.
        View view = inflater.inflate(R.layout.tab_training_content_pro_list, null);
        // Must come after inflation, because the injector looks up every field and click target
        // inside this view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void setUpViews()
    {
        // The profile is filled first, then the scroller is configured, and only then are the
        // video sections built from mContentData.
        populateProInfo();

        // 初始化ScrollView滑动
        bounce_scroll.setBounceEnabled(true);
        // The header image is handed to the scroller as its parallax view, and the scroll listener
        // below moves the same image.
        bounce_scroll.setParallexHeaderView(iv_header);
        List<List<TrainingContentListItemData>> list = mContentData.getGroupedItems();
        buildContentSections(list);

        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener()
        {
            @Override
            public void onScrollChanged()
            {
                int scrollY = scrollView.getScrollY();
                // Moves the header at half the scroll speed and in the opposite direction: scrollY
                // 201 gives -201 / 2 = -100 with integer division, so the header shifts up 100 px.
                int value = -scrollY / 2;
                iv_header.setTranslationY(value);
            }
        });
    }

    /**
     * populate info
     */
    private void populateProInfo()
    {
        // If no data set is found for mProId, nothing is filled and every profile view keeps its
        // layout defaults.
        SwingDataSet swingDataSet = ProPackageManager.getDataSet(mProId);
        if (swingDataSet != null)
        {
            // The subclass hook runs before the shared name and profile views are filled, so those
            // later setText calls overwrite anything the hook puts in them.
            onProInfoLoaded(swingDataSet);

            // Loads the background image into the header; the size callback ignores the reported
            // size.
            ImageLoader.with(mActivity)
                    .load(swingDataSet.getBackgroud_path())
                    .into(iv_header)
                    .setSizeListener(new SizeReadyListener()
                    {
                        @Override
                        public void onSizeReady(int width, int height)
                        {
                            // the header size needs no handling here
                        }
                    });

            // 名字和成绩
            mFtvProName.setText(swingDataSet.getFname());
            ftv_archievement_value.setText(swingDataSet.getAchievement());

            // 选手资料
            mFtvHeightValue.setText(EmailValidator.formatHeight(swingDataSet.getHeight()));
            mFtvWeightValue.setText(EmailValidator.formatWeight(swingDataSet.getWeight()));
            mFtvBirthdateValue.setText(swingDataSet.getBirthday());
            mFtvTurnedProValue.setText(String.valueOf(swingDataSet.getTurned_year()));
            // A left-hand value of 0 shows the right-hand label, and any other value shows the
            // left-hand label.
            mFtvBatsValue.setText(swingDataSet.getLeft_hand() == 0 ? ZeppApplication.getInstance().getString(R.string.zepp_golf_ui_right_hand) : ZeppApplication.getInstance().getString(R.string.zepp_golf_ui_left_hand));
            mFtvBatValue.setText(swingDataSet.getClub_brand());
        }
    }

    /**
     * 构建列表内容
     *
     * @param list
     */
    private void buildContentSections(List<List<TrainingContentListItemData>> list)
    {
        // Clearing first means a second call rebuilds the list rather than adding a copy of every
        // section.
        ll_container.removeAllViews();
        for (int i = 0; i < list.size(); i++)
        {
            List<TrainingContentListItemData> listItemDatas = list.get(i);
            // Each group gets one header, whose text is taken from the group's first item, so an
            // empty group would throw on get(0).
            FontTextView ftvListHeader = (FontTextView) mActivity.getLayoutInflater().inflate(R.layout.listitem_medium_font_size_header, null);
            ftvListHeader.setText(listItemDatas.get(0).headerTitle);
            // 特殊处理,因为第一个课程和其他项的距离不一样
            int topMargin = i == 0 ? 45 : 80;
            // The dp value sets the header view's height, not a margin, and dpToPx turns it into
            // pixels for the current screen.
            ll_container.addView(ftvListHeader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mActivity, topMargin)));
            for (int j = 0; j < listItemDatas.size(); j++)
            {
                final TrainingContentListItemProData videoItemData = (TrainingContentListItemProData) listItemDatas.get(j);
                // Each row holds item j on the left and item j + 1 on the right, so only even
                // indices start a row. With 5 items, rows start at j = 0, 2 and 4, and the last
                // row has only item 4.
                if (j % 2 == 0)
                {
                    LinearLayout itemLayout = (LinearLayout) View.inflate(mActivity, R.layout.listitem_left_right_setting_zepp_video, null);
                    ImageView iv1 = (ImageView) itemLayout.findViewById(R.id.id_listitem_zepp_video_iv_video_cover);
                    FontTextView ftvScore = (FontTextView) itemLayout.findViewById(R.id.ftv_listitem_left_right_score);
                    // The score text comes from the subclass's formatScore; the unit label next to
                    // it is hidden when the raw score is empty.
                    ftvScore.setText(formatScore(videoItemData.score));
                    FontTextView ftvPoint = (FontTextView) itemLayout.findViewById(R.id.ftv_listitem_left_right_score_point);
                    ftvPoint.setText(FloatUtils.getScoreUnit());
                    if (TextUtils.isEmpty(videoItemData.score))
                    {
                        ftvPoint.setVisibility(View.GONE);
                    } else
                    {
                        ftvPoint.setVisibility(View.VISIBLE);
                        styleScoreView(ftvPoint);
                    }
                    // Videos flagged isZeppVideo hide their score, and all other videos keep the
                    // score but show their cover at 40% opacity.
                    if (videoItemData.isZeppVideo)
                    {
                        ftvScore.setVisibility(View.GONE);
                    } else
                    {
                        iv1.setAlpha(0.4f);
                    }
                    // 处理新视频
                    if (videoItemData.isNew)
                    {
                        UserNameFormatter.createLabel(mActivity, getResources().getColor(R.color.color_procontent_new_label),
                                getString(R.string.zepp_golf_ui_content_list_new)).attachTo(iv1, 5, LabelView.Gravity.RIGHT_TOP);
                    }
                    else if (!videoItemData.isPurchased)
                    {
                    }
                    // Locked items show the lock drawable as a placeholder instead of loading
                    // pic_path; purchased items load their cover, with a default background until
                    // it arrives.
                    if (!videoItemData.isPurchased)
                    {
                        ImageLoader.with(mActivity).load("").placeholderDrawable(getResources().getDrawable(R.drawable.ic_label_pro_video_lock)).into(iv1);
                    } else
                    {
                        ImageLoader.with(mActivity)
                                .load(videoItemData.pic_path)
                                .placeholderRes(R.drawable.zepp_golf_ic_pro_content_background).into(iv1);
                    }

                    // Captured as final so the click opens this row's left item even after the
                    // loop moves on.
                    iv1.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            openContentItem(videoItemData);
                        }
                    });
                    FontTextView ftvTitle = (FontTextView) itemLayout.findViewById(R.id.id_listitem_zepp_video_ftv_video_title_layout);
                    FontTextView ftvContent = (FontTextView) itemLayout.findViewById(R.id.id_listitem_zepp_video_ftv_video_content_layout);
                    ftvTitle.setText(videoItemData.title);
                    ftvContent.setText(videoItemData.content);

                    View vDivider = itemLayout.findViewById(R.id.divider);
                    // With no item left for the right half, the divider is made invisible and
                    // unclickable; INVISIBLE keeps its space, so the left card keeps its width.
                    if (j + 1 >= listItemDatas.size())
                    {
                        vDivider.setClickable(false);
                        vDivider.setVisibility(View.INVISIBLE);
                    }
                    // 右半部分
                    else
                    {
                        // Fills the right half the same way as the left, using item j + 1, with
                        // its own click listener.
                        final TrainingContentListItemProData videoItemData2 = (TrainingContentListItemProData) listItemDatas.get(j + 1);
                        ImageView iv2 = (ImageView) itemLayout.findViewById(R.id.id_listitem_zepp_video_iv_video_cover_2);
                        FontTextView ftvScore2 = (FontTextView) itemLayout.findViewById(R.id.ftv_listitem_left_right_score_2);
                        ftvScore2.setText(formatScore(videoItemData2.score));
                        FontTextView ftvPoint2 = (FontTextView) itemLayout.findViewById(R.id.ftv_listitem_left_right_score_point_2);
                        ftvPoint2.setText(FloatUtils.getScoreUnit());
                        if (TextUtils.isEmpty(videoItemData2.score))
                        {
                            ftvPoint2.setVisibility(View.GONE);
                        } else
                        {
                            ftvPoint2.setVisibility(View.VISIBLE);
                            styleScoreView(ftvPoint2);
                        }


                        if (videoItemData2.isZeppVideo)
                        {
                            ftvScore2.setVisibility(View.GONE);
                        } else
                        {
                            iv2.setAlpha(0.4f);
                        }

                        ImageLoader.with(mActivity)
                                .load(videoItemData2.pic_path)
                                .placeholderRes(R.drawable.zepp_golf_ic_pro_content_background)
                                .into(iv2);
                        iv2.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                openContentItem(videoItemData2);
                            }
                        });

                        FontTextView ftvTitle2 = (FontTextView) itemLayout.findViewById(R.id.id_listitem_zepp_video_ftv_video_title_layout_2);
                        FontTextView ftvContent2 = (FontTextView) itemLayout.findViewById(R.id.id_listitem_zepp_video_ftv_video_content_layout_2);
                        ftvTitle2.setText(videoItemData2.title);
                        ftvContent2.setText(videoItemData2.content);
                    }
                    ll_container.addView(itemLayout);
                    // Read only after addView: the inflated view had no parent, so it had no
                    // params until LinearLayout gave it default LinearLayout.LayoutParams, which
                    // is also why the cast to MarginLayoutParams works.
                    ViewGroup.MarginLayoutParams mps = (ViewGroup.MarginLayoutParams) itemLayout.getLayoutParams();

                    // the first row gets no extra top margin
                    if (j > 1)
                    {
                        mps.topMargin = DensityUtils.dpToPx(mActivity, 45.0f);
                    }
                    // Setting the params again makes the changed margin take effect.
                    itemLayout.setLayoutParams(mps);
                }
            }
        }

    }

    /**
     * 打开课程列表项
     *
     * @param videoItemData
     */
    private void openContentItem(TrainingContentListItemData videoItemData)
    {
        // The instanceof check means items of any other type do nothing when tapped.
        if (videoItemData instanceof TrainingContentListItemProData)
        {
            final TrainingContentListItemProData proItemData = (TrainingContentListItemProData) videoItemData;
            // 处理付费课程
            if (!proItemData.isPurchased)
            {
                Intent intent = new Intent(mActivity, TrainingContentProPaymentListActivity.class);
                intent.putExtra("content_title", videoItemData.headerTitle);
                intent.putExtra("content_id", 13);
                // The request code 1001 is the one onActivityResult checks before calling
                // reloadData.
                startActivityForResult(intent, 1001);
                mActivity.overridePendingTransition(R.anim.keep, R.anim.bottom_out);
            } else if (proItemData.isZeppVideo)
            {
                loadingDialog = new LoadingDialog2(mActivity);
                // The dialog only shows its progress, not a message, and stays up until one of the
                // video event handlers dismisses it.
                loadingDialog.getMessageView().setVisibility(View.GONE);
                loadingDialog.show();

                ServerApi.getInstance().requestVideoUrl(String.valueOf(proItemData.id), proItemData.video_id, 3, proItemData.title);
            } else
            {
                // video_id is parsed as the local swing id, so a non-numeric value throws
                // NumberFormatException. The swing's owner is then looked up by the server user id
                // stored on the swing.
                Swing swing = DBManager.getInstance().getSwingById(Long.parseLong(proItemData.video_id));
                User user = DBManager.getInstance().getUserByServerId(swing.getS_user_id());
                // The current swing is stored before the detail screen is opened with the local
                // user and swing ids.
                AppStateHelper.setCurrentSwing(swing);
                Navigator.openSwingDetail(getActivity(), user.getId(), swing.getL_id(), 1);
            }
        }
    }


    /**
     * Subclasses turn the raw score string into the text shown on each card.
     */
    public abstract String formatScore(String score);

    @OnClick(R.id.id_tab_training_content_pro_list_ftv_tab_info_value)
    public void showInfo()
    {
        // After onDestroyView getView returns null, so a late click does nothing. Otherwise the
        // info layout is shown and the toggle hides itself, and nothing here shows the toggle
        // again.
        if (getView() != null)
        {
            getView().findViewById(R.id.id_tab_training_content_pro_list_ftv_tab_info_value_layout).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.id_tab_training_content_pro_list_ftv_tab_info_value).setVisibility(View.GONE);
        }
    }

    public abstract void onProInfoLoaded(SwingDataSet swingDataSet);

    /**
     * Called only for cards whose score is not empty, after the score unit has been set on the
     * view.
     */
    public abstract void styleScoreView(FontTextView ftvPoint2);

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Runs after the superclass has torn down the view, and nulls every injected field through
        // the injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * Handles the URL result for a remote video. The loading dialog is closed either way; an empty
     * URL shows a network warning toast, and otherwise the player opens with the URL, a hash of
     * the URL as its key, and the title carried by the event.
     */
    public void onEventMainThread(ZeppVideoUrlEvent event)
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        String url = event.url;
        if (!TextUtils.isEmpty(url))
        {
            VideoItem videoItem = new VideoItem();
            videoItem.setVideo_url(url);
            videoItem.setUnique_hashString(HashUtil.hash(url));
            String localSubtitlePath = AvatarCache.getSubtitlePath(url);
            videoItem.setVideoSubtitlePath(localSubtitlePath);
            Navigator.openVideoPlayer(mActivity, url,
                    videoItem.getUnique_hashString(), event.title);
        } else
        {
            ToastHelper.show(mActivity, R.drawable.ic_warning_network, getString(R.string.zepp_golf_ui_msg_play_zepp_k_video_error_retry));
        }
    }

    /**
     * Only closes the loading dialog when the URL request ends; the event's url is read but not
     * used.
     */
    public void onEventMainThread(ZeppVideoRequestEndEvent event)
    {
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
        String url = event.url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment screen started with 1001 and finished with RESULT_OK reloads data; a
        // cancel leaves the list unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK)
        {
            reloadData();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registered on start and unregistered on stop, so video events that arrive while the
        // fragment is stopped are not handled here.
        EventHub.getInstance().register(this);
    }

    @Override
    public void onStop()
    {
        // Unregistered before super.onStop, so no event reaches the fragment while it is stopping.
        EventHub.getInstance().unregister(this);
        super.onStop();
    }

    @OnClick(R.id.zepp_golf_ui_general_smart_button)
    public void goZeppShop()
    {
        // Builds a Uri from a fixed address and passes its string form to EmailValidator.openUrl,
        // which opens it from mActivity.
        Uri uri = Uri.parse("http://shop.example/store/?utm_source=golf&utm_medium=app&utm_campaign=inappbanner");
        EmailValidator.openUrl(mActivity, uri.toString());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The activity is attached again on every resume, not just the first time the fragment is
        // shown.
        AppStateHelper.attachActivity(mActivity);
    }

}
