/*
 * Pairs a series' details with a map from season number to its episodes.
 */
package model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A series' get_series_info answer: its details and its episodes by season.
 */
public class SeriesDetailsHolder {

    private final SeriesDetails details;
    private final Map<String, List<Episode>> episodes;

    public SeriesDetailsHolder(SeriesDetails details, Map<String, List<Episode>> episodes) {
        this.details = details;
        this.episodes = episodes;
    }

    public SeriesDetails getDetails() {
        return details;
    }

    /** The season numbers, in the panel's order. */
    public List<String> getSeasons() {
        // Builds a new list on every call, so callers may change it without touching the map. The
        // order is the map's key iteration order.
        return new ArrayList<>(episodes.keySet());
    }

    public List<Episode> getEpisodes(String season) {
        // Map.get returns null for a season that is not a key, not an empty list.
        return episodes.get(season);
    }
}
