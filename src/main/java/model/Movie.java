package model;

/**
 * A movie or series card: the panel's stream (or series) id, title, poster and rating.
 */
public class Movie {

    private String title;
    private String poster;
    private String rating;

    public Movie(String title, String poster, String rating) {
        this.title = title;
        this.poster = poster;
        this.rating = rating;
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
