/*
 * Holds one episode as given: id, number, name and file extension, all as strings with no parsing.
 */
package model;

/**
 * An episode of a series season, from get_series_info.
 */
public class Episode {

    private String id;
    private String number;
    private String name;
    private String extension;

    public Episode(String id, String number, String name, String extension) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.extension = extension;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    /** The file's extension, which its stream address ends with. */
    public String getExtension() {
        return extension;
    }
}
