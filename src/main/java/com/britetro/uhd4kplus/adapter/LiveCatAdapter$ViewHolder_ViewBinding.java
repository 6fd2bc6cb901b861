/*
 * Fills a LiveCatAdapter.ViewHolder from a channel_list_item row. The constructor looks up the
 * number and name TextViews and the lock, image, favorite and archive ImageViews in source. unbind
 * drops all six references so the holder stops holding the row's views.
 */
package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import butterknife.internal.Utils;

public class LiveCatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveCatAdapter.ViewHolder target;

  public LiveCatAdapter$ViewHolder_ViewBinding(LiveCatAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in the message.
    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelLock = Utils.findRequiredViewAsType(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = Utils.findRequiredViewAsType(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelArchive = Utils.findRequiredViewAsType(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveCatAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelNumber = null;
    target.channelName = null;
    target.channelLock = null;
    target.channelImage = null;
    target.channelFav = null;
    target.channelArchive = null;
  }
}
