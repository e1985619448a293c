// Stand-in for Forge's network events: only the one posted when the client leaves a server.
package net.minecraftforge.fml.common.network;

public class FMLNetworkEvent {
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
