// Stand-in for the Discord GameSDK bindings' Activity: the rich presence fields.
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class Activity {
    private String state;
    private String details;
    private final ActivityAssets assets = new ActivityAssets();
    private final ActivityTimestamps timestamps = new ActivityTimestamps();

    /**
     * This stub has no length check, unlike the GameSDK bindings, whose setter rejects a state of
     * 128 bytes or more with an IllegalArgumentException.
     */
    public void setState(String state) {
        this.state = state;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public ActivityAssets assets() {
        return assets;
    }

    public ActivityTimestamps timestamps() {
        return timestamps;
    }

    @Override
    public String toString() {
        return "state=" + state + ", details=" + details + ", smallImage=" + assets.smallImage
                + ", smallText=" + assets.smallText + ", largeImage=" + assets.largeImage
                + ", largeText=" + assets.largeText + ", start=" + timestamps.start;
    }

    public static class ActivityAssets {
        private String smallImage;
        private String smallText;
        private String largeImage;
        private String largeText;

        public void setSmallImage(String smallImage) {
            this.smallImage = smallImage;
        }

        public void setSmallText(String smallText) {
            this.smallText = smallText;
        }

        public void setLargeImage(String largeImage) {
            this.largeImage = largeImage;
        }

        public void setLargeText(String largeText) {
            this.largeText = largeText;
        }
    }

    public static class ActivityTimestamps {
        private Instant start;

        public void setStart(Instant start) {
            this.start = start;
        }
    }
}
