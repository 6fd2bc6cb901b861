/*
 * Shows live channels in a list. setChannels installs the list and refreshes it. getView fills a
 * recycled or new channel_list_item row, whose ViewHolder is kept in the view's tag, from the
 * channel at each position. setChannelFavorite and setChannelLock change a channel's flag and
 * refresh, so the row icons follow. Each row shows a three-digit position number, the channel
 * name, the stream icon loaded by Glide, and the favorite, lock and archive icons for flags equal
 * to 1.
 */
package com.britetro.uhd4kplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.britetro.uhd4kplus.active.R;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import model.LiveChannel;

public class LiveAdapter extends BaseAdapter {

    private Context context;
    private List<LiveChannel> channels;

    public LiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null while the list is absent or empty; otherwise an index out of range throws from
     * List.get.
     */
    public LiveChannel getChannel(int index) {
        if (channels == null || channels.isEmpty()) return null;
        return channels.get(index);
    }

    /**
     * Does nothing while the adapter has no channels. Otherwise it sets the flag on the given
     * channel, without checking that the channel is in the list, and redraws.
     */
    public void setChannelFavorite(LiveChannel channel, int val) {
        if (channels == null || channels.isEmpty()) return;
        channel.setFavorite(val);
        notifyDataSetChanged();
    }

    public void setChannels(List<LiveChannel> channels) {
        // A null list is ignored, which keeps the previous channels and skips the refresh.
        if (channels == null) return;
        this.channels = channels;
        notifyDataSetChanged();
    }

    public void setChannelLock(LiveChannel channel, int val) {
        if (channels == null || channels.isEmpty()) return;
        channel.setLocked(val);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (channels == null) return 0;
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Positions stay below getCount, which is 0 when there are no channels, so this getChannel
        // call does not reach its null return.
        LiveChannel channel = getChannel(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // parameters while the list attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each icon is set both ways because a recycled row may still show the previous channel's
        // state.
        if (channel.getFavorite() == 1)
            viewHolder.channelFav.setVisibility(View.VISIBLE);
        else viewHolder.channelFav.setVisibility(View.GONE);

        if (channel.getLocked() == 1)
            viewHolder.channelLock.setVisibility(View.VISIBLE);
        else viewHolder.channelLock.setVisibility(View.GONE);

        if (channel.getTvArchive() == 1)
            viewHolder.channelArchive.setVisibility(View.VISIBLE);
        else viewHolder.channelArchive.setVisibility(View.GONE);

        // The number comes from the position, not from the channel: position 0 shows 001, position
        // 41 shows 042, and from position 999 it grows to four digits. Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        String stringNum = String.format(Locale.ENGLISH, "%03d", position + 1);
        viewHolder.channelNumber.setText(stringNum);
        viewHolder.channelName.setText(channel.getName());

        // Any exception while building or starting the icon load is swallowed, so the row still
        // returns with its text and flags set. app_logo shows while loading and on error, and
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk.
        try {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .load(channel.getStreamIcon())
                    .apply(options)
                    .into(viewHolder.channelImage);
        } catch (Exception ignored) {
        }

        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.tv_channel_number)
        TextView channelNumber;
        @BindView(R.id.tv_channel_name)
        TextView channelName;
        @BindView(R.id.iv_channel_image)
        ImageView channelImage;

        @BindView(R.id.iv_channel_fav)
        ImageView channelFav;
        @BindView(R.id.iv_channel_lock)
        ImageView channelLock;
        @BindView(R.id.iv_channel_archive)
        ImageView channelArchive;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
