/*
 * Holds a series' descriptive fields as final strings plus a backdrop list. It has no stream id or
 * extension, since episodes carry their own.
 */
package model;

import java.util.List;

/**
 * A series' details: the info of get_series_info.
 */
public class SeriesDetails {

    private final String trailer;
    private final String name;
    private final String cover;
    private final List<String> backdrops;
    private final String genre;
    private final String cast;
    private final String director;
    private final String duration;
    private final String rating;

    /**
     * Most arguments are strings in a fixed order, so a swapped pair still compiles.
     */
    public SeriesDetails(String trailer, String name, String cover, List<String> backdrops,
                         String genre, String cast, String director, String duration, String rating) {
        this.trailer = trailer;
        this.name = name;
        this.cover = cover;
        this.backdrops = backdrops;
        this.genre = genre;
        this.cast = cast;
        this.director = director;
        this.duration = duration;
        this.rating = rating;
    }

    /** The YouTube id of the trailer; empty when there is none. */
    public String getTrailer() {
        return trailer;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returned as stored: the same list given to the constructor.
     */
    public List<String> getBackdrops() {
        return backdrops;
    }

    public String getGenre() {
        return genre;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getRating() {
        return rating;
    }
}
