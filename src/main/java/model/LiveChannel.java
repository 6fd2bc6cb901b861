/*
 * Holds one live channel's panel fields and two local flags. The flags are not set by the
 * constructor and change only through their setters.
 */
package model;

/**
 * A live channel of the panel's get_live_streams list, with the favourite and lock flags stored on
 * this device.
 */
public class LiveChannel {

    /**
     * streamId and categoryId are boxed Integers and may be null, unlike the int fields.
     */
    private Integer streamId;
    private String name;
    private String streamIcon;
    private Integer categoryId;
    private String streamUrl;
    private int tvArchive;
    /**
     * Both favorite and locked are ints that start at 0 and are set only by their setters.
     */
    private int favorite;
    private int locked;
    /**
     * This is a public field with no getter, so it is read and written directly.
     */
    public int hasEpg;

    public LiveChannel(Integer streamId, String name, String streamIcon, Integer categoryId,
                       String streamUrl, int tvArchive, int hasEpg) {
        this.streamId = streamId;
        this.name = name;
        this.streamIcon = streamIcon;
        this.categoryId = categoryId;
        this.streamUrl = streamUrl;
        this.tvArchive = tvArchive;
        this.hasEpg = hasEpg;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    /** The stream's address, with {user} and {pass} standing for the account's credentials. */
    public String getStreamUrl() {
        return streamUrl;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }
}
