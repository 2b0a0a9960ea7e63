/*
 * Feeds channel rows to a ListView. Whatever list it is given is sorted in place, both in the
 * constructor and in setItems, before any row is drawn. getView recycles rows through a tagged
 * ViewHolder and fills the trimmed name and description and the live count as text.
 */
package com.miletia.populercanliyayinlar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miletia.populercanliyayinlar.R;
import com.miletia.populercanliyayinlar.vo.Channel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Channel listesini gosteren adapter
 * <p>
 * Adapter for a ListView of channels, kept sorted by live count with the highest first.
 */
public class ChannelListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The caller's list object itself; sortChannels reorders it, so the caller sees the new order
     * too.
     */
    List<Channel> channels;
    LayoutInflater mInflater;

    public ChannelListAdapter(Context context, List<Channel> channels) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.channels = channels;
        sortChannels();
    }

    /**
     * Collections.sort is stable, so channels with equal live counts keep their earlier relative
     * order. An unmodifiable list makes it throw UnsupportedOperationException.
     */
    private void sortChannels() {
        Comparator<Channel> comparator = new Comparator<Channel>() {
            @Override
            public int compare(Channel lhs, Channel rhs) {
                // Negative when lhs has the larger count, so it sorts first. Example: lhs live 5,
                // rhs live 12 gives 12 - 5 = 7, so rhs goes ahead.
                return rhs.getLive() - lhs.getLive();
            }
        };

        Collections.sort(channels, comparator);
    }

    public void setItems(List<Channel> channels) {
        this.channels = channels;
        // The sort runs before the notify, so the redraw already sees the new order.
        sortChannels();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so a re-sort gives a channel a different id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_channel_list, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Channel channel = (Channel) getItem(position);
        // trim() needs non-null name and description, otherwise it throws.
        vh.nameTV.setText(channel.getName().trim());
        vh.descriptionTV.setText(channel.getDescription().trim());
        // Concatenating with "" turns the int into its decimal text, for example 42 into "42".
        // setText(int) would instead treat the number as a string resource id.
        vh.memberCountTV.setText("" + channel.getLive());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.descriptionTV)
        TextView descriptionTV;
        @BindView(R.id.memberCountTV)
        TextView memberCountTV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
