/*
 * Supplies ListView rows from a list of Broadcast objects. getView inflates row_broadcast_list
 * only when no recycled view is passed in, and keeps that row's bound child views in a ViewHolder
 * stored as the view's tag. It then fills the image, name and description, and shows the live
 * badge only for broadcasts whose state is "RUNNING". setItems swaps in a new list and asks the
 * attached view to redraw.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.vo.Broadcast;

import java.util.List;

public class BroadcastListAdapter extends BaseAdapter{

    Context mContext;
    /**
     * Kept as the caller's own list object, not a copy. getCount, getItem and getView read it
     * directly, so it must be non-null before the list is shown.
     */
    List<Broadcast> broadcasts;
    LayoutInflater mInflater;

    public BroadcastListAdapter(Context context,List<Broadcast> broadcasts) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.broadcasts = broadcasts;
    }

    public void setItems(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
        // Without this call, an attached ListView keeps showing rows built from the old list.
        notifyDataSetChanged();
    }

    public List<Broadcast> getItems() {
        return broadcasts;
    }

    @Override
    public int getCount() {
        return broadcasts.size();
    }

    @Override
    public Object getItem(int position) {
        return broadcasts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a broadcast when setItems reorders or
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_broadcast_list, null);
            vh = new ViewHolder(convertView);
            // The tag lets a recycled row skip the Butter Knife lookups and take the else branch
            // instead.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Broadcast broadcast = broadcasts.get(position);
        // Picasso shows the placeholder until the download finishes. A new request into a recycled
        // ImageView replaces any earlier pending request for that view.
        Picasso.with(mContext)
                .load(broadcast.getImageUrl())
                .placeholder(R.drawable.img_loading_placeholder)
                .into(vh.broadcastImageIV);

        vh.nameTV.setText(broadcast.getName());
        vh.descriptionTV.setText(broadcast.getDescription());
        // The state must be non-null, otherwise equals throws. Any other value, including
        // "running" in lower case, hides the badge with GONE, which removes its space from the row
        // layout.
        if(broadcast.getState().equals("RUNNING")) {
            vh.liveImageIV.setVisibility(View.VISIBLE);
        }
        else {
            vh.liveImageIV.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * ButterKnife.bind fills these fields through the matching generated _ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.broadcastImageIV)
        ImageView broadcastImageIV;
        @BindView(R.id.liveImageIV)
        ImageView liveImageIV;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.descriptionTV)
        TextView descriptionTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
