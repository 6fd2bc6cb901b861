/*
 * DataManager uses each constant's name() inside its preference keys.
 */
package util;

/**
 * A flag stored per channel or category on this device.
 */
public enum ChannelFlag {
    LOCK,
    FAVORITE
}
