package model;

/**
 * A series' get_series_info answer.
 */
public class SeriesDetailsHolder {

    private final SeriesDetails details;

    public SeriesDetailsHolder(SeriesDetails details) {
        this.details = details;
    }

    public SeriesDetails getDetails() {
        return details;
    }
}
