/*
 * Holds a category's id, name and logo from the constructor. The locked flag is not a constructor
 * argument: it starts false and changes only through setLocked.
 */
package model;

/**
 * A live category of the panel's get_live_categories list; the lock flag is stored on this device.
 */
public class LiveCategory {

    private String categoryId;
    private String categoryName;
    private String logo;
    private boolean locked;

    public LiveCategory(String categoryId, String categoryName, String logo) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.logo = logo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
