/*
 * RecyclerView adapter that shows only each broadcast's image inside a rounded view.
 * onCreateViewHolder inflates one row and Butter Knife binds its image. onBindViewHolder loads the
 * broadcast's image URL into it through Picasso. The list is read on every count and bind, and the
 * class has no method to replace it.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import java.util.List;

public class HighlightBroadcastListAdapter extends RecyclerView.Adapter<HighlightBroadcastListAdapter.ViewHolder> {

    Context mContext;
    /**
     * Must be non-null: getItemCount calls size() on it.
     */
    List<Broadcast> broadcasts;
    public HighlightBroadcastListAdapter(Context context,List<Broadcast> broadcasts) {
        mContext = context;
        this.broadcasts = broadcasts;
    }

    @Override
    public HighlightBroadcastListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_highlight_broadcast_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HighlightBroadcastListAdapter.ViewHolder vh, int position) {
        Broadcast broadcast = broadcasts.get(position);
        // Each bind into a recycled holder replaces that ImageView's earlier Picasso request, so a
        // late download cannot land in the wrong row.
        Picasso.with(mContext)
                .load(broadcast.getImageUrl())
                .placeholder(R.drawable.img_loading_placeholder)
                .into(vh.broadcastImageIV);
    }

    @Override
    public int getItemCount() {
        return broadcasts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.broadcastImageIV)
        RoundedImageView broadcastImageIV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
