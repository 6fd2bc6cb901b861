/*
 * Holds one card for a movie or series: id, title, poster and rating, all as strings. The rating
 * is kept as text, so any ordering by it is done elsewhere.
 */
package model;

/**
 * A movie or series card: the panel's stream (or series) id, title, poster and rating.
 */
public class Movie {

    private String id;
    private String title;
    private String poster;
    private String rating;

    public Movie(String id, String title, String poster, String rating) {
        this.id = id;
        this.title = title;
        this.poster = poster;
        this.rating = rating;
    }

    /** The panel's stream id of a movie, or series id of a series. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getRating() {
        return rating;
    }
}
