// Stand-in for the Discord GameSDK bindings' CreateParams: what a Core is created with.
package de.jcm.discordgamesdk;

public class CreateParams implements AutoCloseable {
    private long clientID;
    private long flags;

    public void setClientID(long clientID) {
        this.clientID = clientID;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    @Override
    public void close() {
    }

    public enum Flags {
        NO_REQUIRE_DISCORD;

        public static long toLong(Flags... flags) {
            long bits = 0;
            for (Flags flag : flags) {
                bits |= 1L << flag.ordinal();
            }
            return bits;
        }
    }
}
