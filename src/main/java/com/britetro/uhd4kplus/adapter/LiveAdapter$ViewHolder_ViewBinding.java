/*
 * Fills a LiveAdapter.ViewHolder from a channel row. The constructor looks up the number and name
 * TextViews and the image, favorite, lock and archive ImageViews in source, and unbind releases
 * all six references so the holder no longer keeps the row's views.
 */
package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import butterknife.internal.Utils;

public class LiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAdapter.ViewHolder target;

  public LiveAdapter$ViewHolder_ViewBinding(LiveAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in the error.
    target.channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
    target.channelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
    target.channelFav = Utils.findRequiredViewAsType(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    target.channelLock = Utils.findRequiredViewAsType(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
    target.channelArchive = Utils.findRequiredViewAsType(source, R.id.iv_channel_archive, "field 'channelArchive'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once: target is nulled before the fields, so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelNumber = null;
    target.channelName = null;
    target.channelImage = null;
    target.channelFav = null;
    target.channelLock = null;
    target.channelArchive = null;
  }
}
