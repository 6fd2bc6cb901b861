/*
 * Holds a movie's details as one set of final values, built all at once by its twelve-argument
 * constructor. Every value is a string except the backdrop list, which is stored as passed in.
 */
package model;

import java.util.List;

/**
 * A movie's details from get_vod_info.
 */
public class MovieDetails {

    private final String streamId;
    private final String extension;
    private final String trailer;
    private final String title;
    private final String cover;
    private final List<String> backdrops;
    /**
     * This is public with no getter, unlike the other fields, so callers read it directly.
     */
    public final String releaseDate;
    private final String genre;
    private final String cast;
    private final String director;
    private final String duration;
    private final String rating;

    /**
     * The order of the arguments is easy to mix up because most of them are strings; the compiler
     * will not catch a swap between them.
     */
    public MovieDetails(String streamId, String extension, String trailer, String title, String cover, List<String> backdrops, String releaseDate,
                        String genre, String cast, String director, String duration, String rating) {
        this.streamId = streamId;
        this.extension = extension;
        this.trailer = trailer;
        this.title = title;
        this.cover = cover;
        this.backdrops = backdrops;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.cast = cast;
        this.director = director;
        this.duration = duration;
        this.rating = rating;
    }

    /**
     * The stream id together with the extension is what goes into a stream address.
     */
    public String getStreamId() {
        return streamId;
    }

    /** The file's extension, which its stream address ends with. */
    public String getExtension() {
        return extension;
    }

    /** The YouTube id of the trailer; empty when there is none. */
    public String getTrailer() {
        return trailer;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    /**
     * This is the caller's list as passed in; it is neither copied nor checked for null.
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
