/*
 * Supplies episode rows to a list from the list given to setEpisodes, showing zero rows while it
 * is null. A row is inflated from live_group_item only when no tagged view can be reused. It gets
 * a ViewHolder stored as its tag, and on every call it is refilled with the episode's name and
 * number.
 */
package com.britetro.uhd4kplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.uhd4kplus.active.R;

import java.util.List;

import model.Episode;

public class EpisodeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Episode> episodes;

    public EpisodeAdapter(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        if (episodes != null) {
            return episodes.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return episodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view without a holder tag is handled like no view, and a new row is inflated.
        if (view != null && view.getTag() != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            // Inflated with no parent, so the layout parameters on the XML root of live_group_item
            // are not applied.
            view = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        Episode episode = (Episode) getItem(i);
        holder.episodeName.setText(episode.getName());
        holder.episodeNum.setText(episode.getNumber());

        return view;
    }

    class ViewHolder {

        @BindView(R.id.group_num)
        TextView episodeNum;
        @BindView(R.id.group_name)
        TextView episodeName;

        public ViewHolder(View v) {
            // Binding fails with an exception if the row lacks group_num or group_name.
            ButterKnife.bind(this, v);
        }
    }
}
