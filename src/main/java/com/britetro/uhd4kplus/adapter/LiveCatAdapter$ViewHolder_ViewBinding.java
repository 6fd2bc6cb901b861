package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import j1.c_2;

/**
 * Binds the same six view ids as LiveAdapter's holder. The favourite and archive views must exist
 * in the layout even though the category holder hides them right after binding.
 */
public class LiveCatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveCatAdapter.ViewHolder target;

  public LiveCatAdapter$ViewHolder_ViewBinding(LiveCatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.channelNumber = c_2.c(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = c_2.c(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelLock = c_2.c(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
    target.channelImage = c_2.c(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = c_2.c(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelArchive = c_2.c(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
  }
}
