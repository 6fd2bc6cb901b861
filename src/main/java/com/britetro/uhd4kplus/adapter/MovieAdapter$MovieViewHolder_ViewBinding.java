package com.britetro.uhd4kplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.britetro.uhd4kplus.active.R;

import j1.c_2;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the title, poster and rating to movie_name, iv_poster and md_movie_rating. The rating view
 * must be a MaterialRatingBar.
 */
public class MovieAdapter$MovieViewHolder_ViewBinding implements Unbinder {
  private MovieAdapter.MovieViewHolder target;

  public MovieAdapter$MovieViewHolder_ViewBinding(MovieAdapter.MovieViewHolder target,
      View source) {
    this.target = target;

    target.movieTitle = c_2.c(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
    target.movieImageView = c_2.c(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    target.movieRating = c_2.c(source, R.id.md_movie_rating, "field 'movieRating'", MaterialRatingBar.class);
  }
}
