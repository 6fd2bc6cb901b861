package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import j1.c_2;

/**
 * Binds all six holder fields by id in channel_list_item. LiveCatAdapter's holder uses the same
 * ids because both adapters inflate that layout.
 */
public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.channelNumber = c_2.c(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = c_2.c(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelImage = c_2.c(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = c_2.c(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelLock = c_2.c(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
    target.channelArchive = c_2.c(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
  }
}
