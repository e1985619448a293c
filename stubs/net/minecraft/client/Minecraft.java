// Stand-in for Minecraft's client: the running game and the player's session. The names are the
// game's own.
package net.minecraft.client;

public class Minecraft {
    private static Minecraft running;
    private final Session session;

    public Minecraft(String username) {
        session = new Session(username);
        running = this;
    }

    public static Minecraft func_71410_x() {
        return running;
    }

    public Session func_110432_I() {
        return session;
    }

    public static class Session {
        private final String username;

        public Session(String username) {
            this.username = username;
        }

        public String func_111285_a() {
            return username;
        }
    }
}
