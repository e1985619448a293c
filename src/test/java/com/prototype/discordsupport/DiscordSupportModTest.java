/*
 * Runs the mod through the stub launcher on client and server and checks the presence lines that
 * the stub ActivityManager prints, with System.out swapped for a buffer in each test.
 * Launcher.load prints a loading line first, and Launcher.receive then feeds in server data or a
 * disconnect.
 */
package com.prototype.discordsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prototype.discordsupport.common.network.packet.SPacketServerData;
import com.prototype.discordsupport.side.client.proxy.ClientProxy;
import com.prototype.discordsupport.side.server.network.SNetworkManager;
import com.prototype.discordsupport.side.server.proxy.ServerProxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import launcher.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DiscordSupportModTest {
    /**
     * The main-menu state text, then the player name passed to Launcher.load.
     */
    private static final String MAIN_MENU = "state=В главном меню, details=Steve, ";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Read as JUnit builds each test's instance, before captureOutput swaps System.out, so it
     * holds the real stream.
     */
    private final PrintStream stdout = System.out;

    @Before
    public void captureOutput() throws Exception {
        // Autoflush is on, and UTF-8 lets the Cyrillic text decode intact in shown().
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    private String[] shown() throws Exception {
        // split drops trailing empty strings, so two println calls give length 2, one element per
        // line.
        return out.toString("UTF-8").split("\n");
    }

    @Test
    public void startShowsMainMenu() throws Exception {
        Launcher.load(true, "Steve");
        // Index 1 skips the loading line, and start= is matched only as a prefix because a
        // timestamp follows it.
        assertTrue(shown()[1].startsWith(MAIN_MENU + "smallImage=, smallText=, largeImage=ex_large, largeText=Example-Server, start="));
        assertNotNull(DiscordSupportMod.getNetworkManager().getChannel());
    }

    @Test
    public void serverDataReachesDiscord() throws Exception {
        Launcher.load(true, "Steve");
        out.reset();
        Launcher.receive("Survival|sword|Level 3|castle|Замок");
        Launcher.receive("Creative|pick|Level 9|town|Town");
        String[] shown = shown();
        // One line per packet here, whereas a disconnect, posted on the shared event bus, can
        // print once per client loaded so far.
        assertEquals(2, shown.length);
        assertTrue(shown[0].startsWith("state=Survival, details=Steve, smallImage=sword, smallText=Level 3, largeImage=castle, largeText=Замок, start="));
        assertTrue(shown[1].startsWith("state=Creative, details=Steve, smallImage=pick, smallText=Level 9, largeImage=town, largeText=Town, start="));
    }

    @Test
    public void disconnectKeepsLastImages() throws Exception {
        Launcher.load(true, "Steve");
        Launcher.receive("Survival|sword|Level 3|castle|Castle");
        out.reset();
        // The state goes back to the main menu, but the images and texts from the last server data
        // stay.
        Launcher.receive("disconnect");
        String[] shown = shown();
        // Clients loaded by earlier tests are still on the event bus; this one's line comes last.
        assertTrue(shown[shown.length - 1].startsWith(MAIN_MENU + "smallImage=sword, smallText=Level 3, largeImage=castle, largeText=Castle, start="));
    }

    @Test
    public void discordOffWhenLibraryMissing() throws Exception {
        String arch = System.getProperty("os.arch");
        // With this architecture the native library lookup fails, and finally restores the
        // property even if load throws.
        System.setProperty("os.arch", "sparc");
        try {
            Launcher.load(true, "Steve");
        } finally {
            System.setProperty("os.arch", arch);
        }
        // The failure shows on standard output, yet the channel is still made and later server
        // data prints nothing.
        assertTrue(out.toString("UTF-8").contains("Exception in Discord Support"));
        assertNotNull(DiscordSupportMod.getNetworkManager().getChannel());
        out.reset();
        Launcher.receive("Survival|sword|Level 3|castle|Castle");
        assertEquals(0, out.size());
    }

    @Test
    public void libraryFollowsOsAndArch() throws Exception {
        String os = System.getProperty("os.name");
        String arch = System.getProperty("os.arch");
        try {
            // Linux resolves, so only its file name is checked; the failing messages show amd64
            // using the x86_64 folder and the OS name lowercased.
            assertEquals("discord_game_sdk.so", library("Linux", "amd64"));
            assertTrue(library("Windows 10", "amd64").endsWith("cannot find native library at /native/lib/x86_64/discord_game_sdk.dll"));
            assertTrue(library("Mac OS X", "aarch64").endsWith("cannot find native library at /native/lib/aarch64/discord_game_sdk.dylib"));
            assertEquals("cannot determine OS type: solaris", library("Solaris", "x86_64"));
        } finally {
            System.setProperty("os.name", os);
            System.setProperty("os.arch", arch);
        }
        // The bundled library's stream is closed once it is copied.
        ClientProxy.getLibrary();
        // Each /proc/self/fd entry links to what one of this JVM's open descriptors points at, so
        // this check works only on Linux.
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                assertFalse(Files.readSymbolicLink(fd).endsWith(Paths.get("native/lib/x86_64/discord_game_sdk.so")));
            }
        }
    }

    /**
     * Returns the file name, or the message of whatever getLibrary throws, and leaves the
     * properties set for the caller to restore.
     */
    private static String library(String os, String arch) {
        System.setProperty("os.name", os);
        System.setProperty("os.arch", arch);
        try {
            return ClientProxy.getLibrary().getName();
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    @Test
    public void serverLoadsWithoutDiscord() throws Exception {
        Launcher.load(false, null);
        // The proxy field gets the serverSide class, and no Minecraft is created.
        assertEquals(ServerProxy.class, DiscordSupportMod.getProxy().getClass());
        assertEquals(SNetworkManager.class, DiscordSupportMod.getNetworkManager().getClass());
        assertNotNull(DiscordSupportMod.getNetworkManager().getChannel());
        DiscordSupportMod.getProxy().updateActivity(new SPacketServerData("Survival", "sword", "Level 3", "castle", "Castle"));
        assertFalse(out.toString("UTF-8").contains("state="));
    }
}
