// Stand-in for Forge and Minecraft's part in loading the mod: arguments are the side (client or
// server) and, on the client, the player's name. On the client it then plays the server the player
// is on, from standard input: "state|small image key|small image text|large image key|large image
// text" sends that server data, "disconnect" leaves the server. The game quits at the end of input.
package launcher;

import com.prototype.discordsupport.DiscordSupportMod;
import com.prototype.discordsupport.common.network.packet.SPacketServerData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        load(client, client ? args[1] : null);
        if (client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                receive(line);
            }
        }
        System.exit(0);
    }

    public static void load(boolean client, String username) throws Exception {
        if (client) {
            new Minecraft(username);
        }
        Mod mod = DiscordSupportMod.class.getAnnotation(Mod.class);
        System.out.println("Loading " + mod.name() + " " + mod.version() + " on the " + (client ? "client" : "server"));
        for (Field field : DiscordSupportMod.class.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.setAccessible(true);
                field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        DiscordSupportMod instance = new DiscordSupportMod();
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : DiscordSupportMod.class.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(instance, event);
                }
            }
        }
    }

    public static void receive(String line) throws ReflectiveOperationException {
        String[] fields = line.split("\\|", -1);
        if (fields.length == 5) {
            DiscordSupportMod.getNetworkManager().getChannel().sendToAll(
                    new SPacketServerData(fields[0], fields[1], fields[2], fields[3], fields[4]));
        } else if (line.equals("disconnect")) {
            MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
        }
    }
}
