/*
 * Static helpers for bindings: one loads an image from a URL into a view with Glide, the other
 * turns a ten-point rating string into stars.
 */
package app.binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * What the bindings call to show an image and a rating.
 */
public class BindingAdapters {

    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** Shows a ten-point rating on five stars; none for a missing or bad rating. */
    public static void setRating(MaterialRatingBar view, String rating) {
        try {
            // Halving maps 0–10 onto 0–5, e.g. "7.4" gives 3.7; null or non-numeric text throws
            // and lands in the catch, which clears the stars.
            view.setRating(Float.parseFloat(rating) / 2);
        } catch (Exception ex) {
            view.setRating(0);
        }
    }
}
