/*
 * Client proxy that connects to the Discord Game SDK and keeps the player's Discord activity in
 * step with the server. preInit extracts the native library, creates a core, publishes an initial
 * state, starts a thread that runs SDK callbacks about once a second, and registers for disconnect
 * events. Server packets and disconnects then update a shared DynamicActivity and push a newly
 * built Activity through that thread. If setup throws, enabled stays false and packet updates are
 * ignored.
 */
package com.prototype.discordsupport.side.client.proxy;

import com.prototype.discordsupport.common.network.packet.SPacketServerData;
import com.prototype.discordsupport.common.proxy.Proxy;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;
import de.jcm.discordgamesdk.activity.Activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public final class ClientProxy extends Proxy {
    /**
     * Set to true only after every setup step has succeeded; updateActivity checks it.
     */
    private boolean enabled;
    private DynamicActivity activity;
    private DiscordSupportThread thread;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);

        try {
            // The native library must be loaded before CreateParams or Core can be used, so
            // extraction comes first.
            Core.init(getLibrary());
            try (CreateParams params = new CreateParams()) {
                // Discord application id
                params.setClientID(0L);
                // The flag is converted to the long bit mask that the SDK parameters take.
                params.setFlags(CreateParams.Flags.toLong(CreateParams.Flags.NO_REQUIRE_DISCORD));

                Core core = new Core(params);
                activity = new DynamicActivity();
                activity.setState("В главном меню");
                // This first update goes straight to the core because the callback thread does not
                // exist yet.
                core.activityManager().updateActivity(activity.create());

                this.thread = new DiscordSupportThread(core);
                this.thread.start();
            }

            // Registering on the event bus is what lets onDisconnected receive disconnect events.
            MinecraftForge.EVENT_BUS.register(this);

            enabled = true;
        } catch (Exception ex) {
            // Any failure, such as a missing library or an unrecognised OS, is caught here and
            // leaves the game running without Discord updates from packets.
            enabled = false;

            System.out.println("Exception in Discord Support");
            ex.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onDisconnected(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        // Leaving a server resets the state to the text shown at startup; the image fields keep
        // whatever the last packet set.
        activity.setState("В главном меню");
        thread.updateActivity(activity.create());
    }

    @Override
    public void updateActivity(SPacketServerData packet) {
        if (enabled) {
            // Each packet overwrites all five fields, so no value from an earlier packet carries
            // over.
            super.updateActivity(packet);

            activity.setState(packet.state);
            activity.setSmallImageKey(packet.smallImageKey);
            activity.setSmallImageText(packet.smallImageText);
            activity.setLargeImageKey(packet.largeImageKey);
            activity.setLargeImageText(packet.largeImageText);

            thread.updateActivity(activity.create());
        }
    }

    public static File getLibrary() throws Exception {
        String name = "discord_game_sdk";
        // The OS is matched by substring of the lowercased property, so any name containing
        // windows, linux or mac os works; anything else aborts setup.
        String osName = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
        String suffix;

        if (osName.contains("windows")) {
            suffix = ".dll";
        } else if (osName.contains("linux")) {
            suffix = ".so";
        } else if (osName.contains("mac os")) {
            suffix = ".dylib";
        } else {
            throw new RuntimeException("cannot determine OS type: " + osName);
        }

        // translate architecture to something Discord's GameSDK understands
        if (arch.equals("amd64")) {
            arch = "x86_64";
        }

        // Example: on 64-bit Windows reporting amd64, the path becomes
        // /native/lib/x86_64/discord_game_sdk.dll; other arch values such as aarch64 are used
        // unchanged.
        String path = "/native/lib/" + arch + "/" + (name + suffix);
        InputStream in = ClientProxy.class.getResourceAsStream(path);
        if (in == null) {
            throw new RuntimeException(new FileNotFoundException("cannot find native library at " + path));
        }

        // create temp file
        File tempDir = new File(System.getProperty("java.io.tmpdir"), "java-" + name + System.nanoTime());
        // The nanoTime suffix makes the directory name unique per call. If the directory cannot be
        // made, the stream is closed before failing.
        if (!tempDir.mkdir()) {
            in.close();
            throw new IOException("Cannot create temporary directory");
        }
        // Files registered for deletion on exit are removed in reverse order, so the library file,
        // registered after its directory, is deleted first and the empty directory can then go.
        tempDir.deleteOnExit();
        File temp = new File(tempDir, name + suffix);
        temp.deleteOnExit();
        // copy binary into temp file
        try (InputStream stream = in) {
            // Files.copy fails if the target exists, which the freshly created directory rules
            // out.
            Files.copy(stream, temp.toPath());
        }
        return temp;
    }

    /**
     * Background thread that owns the Core. It runs SDK callbacks about once a second until
     * interrupted, then closes the core. Activity updates from other threads go through its
     * synchronized method.
     */
    public static class DiscordSupportThread extends Thread {
        private final Core core;

        public DiscordSupportThread(Core core) {
            this.core = core;
        }

        @Override
        public synchronized void start() {
            setName("discord-support-thread");

            super.start();
        }

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                core.runCallbacks();

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt at any point ends the loop here, because a pending interrupt
                    // makes sleep throw at once; the core is then closed.
                    e.printStackTrace();
                    break;
                }
            }

            core.close();
        }

        /**
         * Synchronized on the thread object, so concurrent callers apply their updates one at a
         * time.
         */
        public synchronized void updateActivity(Activity activity) {
            core.activityManager().updateActivity(activity);
        }
    }

    /**
     * Mutable holder for the current presence fields; create copies them into a new SDK Activity
     * on every call. The large image defaults stay until a packet replaces them, and state is null
     * until set.
     */
    public static class DynamicActivity {
        private String state;
        private String smallImageKey = "";
        private String smallImageText = "";
        private String largeImageKey = "ex_large";
        private String largeImageText = "Example-Server";

        public void setState(String state) {
            this.state = state;
        }

        public void setSmallImageKey(String smallImageKey) {
            this.smallImageKey = smallImageKey;
        }

        public void setSmallImageText(String smallImageText) {
            this.smallImageText = smallImageText;
        }

        public void setLargeImageKey(String largeImageKey) {
            this.largeImageKey = largeImageKey;
        }

        public void setLargeImageText(String largeImageText) {
            this.largeImageText = largeImageText;
        }

        public Activity create() {
            Activity activity = new Activity();
            activity.setState(state);
            // Details are read from the Minecraft client on each call rather than stored.
            activity.setDetails(Minecraft.func_71410_x().func_110432_I().func_111285_a());
            activity.assets().setSmallImage(smallImageKey);
            activity.assets().setSmallText(smallImageText);
            activity.assets().setLargeImage(largeImageKey);
            activity.assets().setLargeText(largeImageText);
            // The start timestamp is set to now on every create, so each update restarts the
            // elapsed time shown.
            activity.timestamps().setStart(Instant.now());
            return activity;
        }
    }
}
