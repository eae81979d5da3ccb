/*
 * Lists pro players' training content as rows with a title, a description and a back picture
 * loaded from a local file. A tap inside CompareChooseActivity swaps in the swing fragment for the
 * pro's user record; anywhere else it opens the content screen for that item.
 */
package com.ixbetia.eagle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.content.TrainingContentActivity;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseProSwingFragment;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemData;
import com.ixbetia.eagle.ui.view_model.content.TrainingContentListItemProData;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;

public class CompareChooseProAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every entry is cast to TrainingContentListItemProData when bound, so only that subtype may
     * be passed in.
     */
    private List<TrainingContentListItemData> items;
    private Context context;

    public CompareChooseProAdapter(Context context, List<TrainingContentListItemData> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, while RecyclerView attaches it itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.compare_choose_pro_item, parent, false);

        return new CommonViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Positions past the end of the list are left unbound.
        if (position < items.size()) {
            CommonViewHolder mHolder = (CommonViewHolder) holder;
            TrainingContentListItemData item = items.get(position);
            mHolder.tv_title.setText(item.title);
            mHolder.tv_content.setText(item.content);

            final TrainingContentListItemProData proData = (TrainingContentListItemProData) item;
            // back_pic_path is read as a local file path and wrapped in a file Uri for Glide.
            Glide.with(context).load(Uri.fromFile(new File(proData.back_pic_path))).into(mHolder.avatar);

            mHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pro users are stored under the negated content id, so id 12 looks up s_id
                    // -12; when no such user exists the tap does nothing.
                    if (context instanceof CompareChooseActivity) {
                        CompareChooseActivity compareChooseActivity = (CompareChooseActivity) context;
                        User proUser = DBManager.getInstance().getUserBySId(-proData.id);
                        if (proUser != null) {
                            compareChooseActivity.replaceFragment(CompareChooseProSwingFragment.newInstance(proUser));
                        }
                    } else {
                        Intent intent = new Intent(context, TrainingContentActivity.class);
                        intent.putExtra("content_title", items.get(position).title);
                        intent.putExtra("content_id", proData.id);
                        // Outside the compare screen, context is then cast to Activity for the
                        // slide-right transition, so it must be an Activity.
                        context.startActivity(intent);
                        ((Activity)context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CommonViewHolder extends RecyclerView.ViewHolder {

        /**
         * The inflated row itself, used as the click target.
         */
        View rootView;
        @InjectView(R.id.avatar)
        ImageView avatar;

        @InjectView(R.id.tv_title)
        FontTextView tv_title;

        @InjectView(R.id.tv_content)
        FontTextView tv_content;

        public CommonViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            rootView = view;
        }
    }
}
