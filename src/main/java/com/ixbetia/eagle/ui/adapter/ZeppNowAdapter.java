/*
 * Feeds a RecyclerView with one row per Sharing in a list, each row inflated from
 * R.layout.zepp_now_item and drawn by the ZeppNowPostView inside it. The constructor records the
 * list, the listener and a start time in seconds. onBindViewHolder hands the Sharing at the row's
 * position, that start time and the listener to the post view's bindSharing. getItemCount reads
 * the same list that binding uses.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

import java.util.List;

import unnamed.Logger2;

public class ZeppNowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private String TAG = ZeppNowAdapter.class.getSimpleName();
    private List<Sharing> sharings;
    private Context       context;
    private SharingActionListener actionListener;
    /**
     * Creation time in whole seconds since the epoch; it is set once and passed unchanged to every
     * bindSharing call.
     */
    private long startTime;

    public ZeppNowAdapter(Context context, List<Sharing> sharings, SharingActionListener actionListener)
    {
        this.context = context;
        this.sharings = sharings;
        this.actionListener = actionListener;
        // Dividing by 1000L truncates the milliseconds, so 1500 ms becomes 1 s.
        startTime = System.currentTimeMillis()/1000L;
    }

    /**
     * Only swaps the list reference and sends no change notification, so the RecyclerView learns
     * of the new list only when it is notified elsewhere.
     */
    public void setSharings(List<Sharing> sharings)
    {
        this.sharings = sharings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false for attachToRoot lets the RecyclerView attach the view itself while still
        // applying parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.zepp_now_item, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Logger2.log(TAG, "onBindViewHolder" + position);
        // Every holder comes from onCreateViewHolder, which builds only ChildViewHolder, so this
        // cast holds.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        Sharing sharing = sharings.get(position);
        childViewHolder.zepp_now_post_view.bindSharing(sharing, startTime, actionListener);
    }

    @Override
    public int getItemCount()
    {
        // Neither this method nor onBindViewHolder checks for a null list, so a null list makes
        // them throw.
        return sharings.size();
    }

    /**
     * Callback passed through to each ZeppNowPostView; the adapter itself never calls it.
     */
    public interface SharingActionListener
    {
        public void onSharingClick(Sharing sharing);
    }


    class ChildViewHolder extends RecyclerView.ViewHolder
    {
        @InjectView(R.id.zepp_now_post_view)
        ZeppNowPostView zepp_now_post_view;

        public ChildViewHolder(View view)
        {
            super(view);
            // Injection runs in the constructor, so zepp_now_post_view is set before the first
            // bind.
            ButterKnife.inject(this, view);
        }
    }
}
