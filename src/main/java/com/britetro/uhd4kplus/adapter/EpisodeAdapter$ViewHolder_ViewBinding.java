package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import j1.c_2;

/**
 * Assigns the holder's two text fields from the views with ids group_num and group_name in the
 * row.
 */
public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EpisodeAdapter.ViewHolder target;

  public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.episodeNum = c_2.c(source, R.id.group_num, "field 'episodeNum'", TextView.class);
    target.episodeName = c_2.c(source, R.id.group_name, "field 'episodeName'", TextView.class);
  }
}
