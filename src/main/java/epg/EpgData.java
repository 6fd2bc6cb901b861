/*
 * Carries a channel's programme listings as plain strings, without parsing any times or titles.
 * The list is stored as passed in, so later changes by the caller show through.
 */
package epg;

import java.util.List;

/**
 * A channel's short EPG (get_short_epg): its current and next programme.
 */
public class EpgData {

    /** A programme: its Base64 title and its times in epoch seconds. */
    public static class Listing {
        /**
         * The five values are kept exactly as given; nothing here decodes the title or converts
         * between the text times and the timestamps.
         */
        private final String title;
        private final String start;
        private final String end;
        private final String startTimestamp;
        private final String stopTimestamp;

        public Listing(String title, String start, String end, String startTimestamp, String stopTimestamp) {
            this.title = title;
            this.start = start;
            this.end = end;
            this.startTimestamp = startTimestamp;
            this.stopTimestamp = stopTimestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getStartTimestamp() {
            return startTimestamp;
        }

        public String getStopTimestamp() {
            return stopTimestamp;
        }
    }

    /**
     * This may be null or empty when built that way; no default list is made.
     */
    private final List<Listing> epgListings;

    public EpgData(List<Listing> epgListings) {
        this.epgListings = epgListings;
    }

    public List<Listing> getEpgListings() {
        return epgListings;
    }
}
