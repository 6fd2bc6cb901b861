/*
 * Feeds movie cards to a RecyclerView. onCreateViewHolder inflates movie_item into a
 * MovieViewHolder, and onBindViewHolder fills the title, poster and rating for a position. A click
 * on a card passes the view and its adapter position to the OnMovieClickListener given at
 * construction. The title's selected state follows the card's focus.
 */
package com.britetro.uhd4kplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.uhd4kplus.active.R;
import com.bumptech.glide.Glide;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import model.Movie;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private Context context;
    private List<Movie> movies;
    private OnMovieClickListener listener;

    public MovieAdapter(Context context, OnMovieClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list keeps the current movies, but the adapter is still told that the data changed.
     */
    public void setMovies(List<Movie> movies) {
        if (movies != null)
            this.movies = movies;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (movies == null)
            return 0;
        return movies.size();
    }

    /**
     * Throws if no list was ever set or the position is out of range.
     */
    public Movie getMovie(int position) {
        return movies.get(position);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        Movie movie = movies.get(position);
        holder.movieTitle.setText(movie.getTitle());

        // The poster loads with Glide's default options, so no placeholder or error image is set.
        Glide.with(context)
                .load(movie.getPoster())
                .into(holder.movieImageView);
        // Ratings arrive as strings: "7" becomes 3.5 stars and "8.4" becomes 4.2. A null or
        // non-numeric rating makes parsing throw, and the bar shows 0.
        try {
            // the rating is shown on a five-star scale
            float rate = Float.parseFloat(movie.getRating());
            holder.movieRating.setRating(rate / 2);
        } catch (Exception ex) {
            holder.movieRating.setRating(0);
        }
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(view);
    }

    public interface OnMovieClickListener {

        void onItemClick(View view, int pos);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.movie_name)
        TextView movieTitle;
        @BindView(R.id.iv_poster)
        ImageView movieImageView;
        @BindView(R.id.md_movie_rating)
        MaterialRatingBar movieRating;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    movieTitle.setSelected(hasFocus);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed or right after the data changed, and the listener receives that value
            // unchecked.
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }
}
