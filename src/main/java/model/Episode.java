package model;

/**
 * An episode of a series season, from get_series_info.
 */
public class Episode {

    private String number;
    private String name;

    public Episode(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
