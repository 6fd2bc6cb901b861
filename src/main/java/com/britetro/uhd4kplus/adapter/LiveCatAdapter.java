/*
 * Lists live categories in the same channel_list_item row that channels use. setCategories
 * installs the list. getView shows a two-digit position number, the category name, its logo loaded
 * by Glide, and a lock icon when the category is locked. setCategoryLock changes the lock and
 * refreshes. The row's favorite and archive icons are hidden once, when the holder is created,
 * because no category data sets them.
 */
package com.britetro.uhd4kplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.britetro.uhd4kplus.active.R;

import java.util.List;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

import model.LiveCategory;

public class LiveCatAdapter extends BaseAdapter {

    private Context context;
    private List<LiveCategory> categories;

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no list is set. With several categories an out-of-range index throws from
     * List.get, and an empty list throws for any index.
     */
    public LiveCategory getCategory(int index) {
        if (categories == null) return null;
        LiveCategory category;
        // a single category is returned for any index
        if (categories.size() == 1) {
            category = categories.get(0);
        } else {
            category = categories.get(index);
        }
        return category;
    }

    /**
     * Ignored while the adapter has no categories; the given category is not checked against the
     * list.
     */
    public void setCategoryLock(LiveCategory category, boolean locked) {
        if (categories == null || categories.isEmpty()) return;
        category.setLocked(locked);
        notifyDataSetChanged();
    }

    public void setCategories(List<LiveCategory> categories) {
        // Unlike LiveAdapter.setChannels, a null list is accepted here and makes getCount return
        // 0.
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories == null) return 0;
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Read straight from the list rather than through getCategory, so a one-element list is
        // not special-cased here.
        LiveCategory category = categories.get(position);

        // Minimum width of two digits: position 0 shows 01, position 98 shows 99, and position 99
        // shows 100.
        String stringNum = String.format(Locale.ENGLISH, "%02d", position + 1);
        viewHolder.channelNumber.setText(stringNum);
        viewHolder.channelName.setText(category.getCategoryName());
        // Set on every bind so a recycled row does not keep the lock icon of its previous
        // category.
        viewHolder.channelLock.setVisibility(category.isLocked() ? View.VISIBLE : View.GONE);

        // Logo load failures are swallowed so the row keeps its text. Unlike the channel rows, no
        // disk cache strategy is set, so Glide's default applies.
        try {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .priority(Priority.HIGH);

            Glide.with(context)
                    .load(category.getLogo())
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
            // Hidden once here rather than in getView, because category binding never changes
            // these two icons.
            channelFav.setVisibility(View.GONE);
            channelArchive.setVisibility(View.GONE);
        }
    }
}
