/*
 * Entry point that Forge loads as the mod: it gets a side-specific proxy and network manager
 * through injected static fields and forwards lifecycle events to them. In pre-initialization the
 * proxy sets up first and then the network channel is registered. Post-initialization reaches only
 * the proxy. Other classes get both instances through the static getters.
 */
package com.prototype.discordsupport;

import com.prototype.discordsupport.common.network.NetworkManager;
import com.prototype.discordsupport.common.proxy.Proxy;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = Reference.MOD_ID,
     name = Reference.MOD_NAME,
     version = Reference.MOD_VERSION)
public final class DiscordSupportMod {
    /**
     * Forge fills both fields by creating the class named in Reference for the running side, so
     * client and server get different implementations of the same abstract types.
     */
    @SidedProxy(serverSide = Reference.SERVER_PROXY, clientSide = Reference.CLIENT_PROXY)
    private static Proxy proxy;
    @SidedProxy(serverSide = Reference.SERVER_NETWORK_PROXY, clientSide = Reference.CLIENT_NETWORK_PROXY)
    private static NetworkManager networkManager;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit(event);
        networkManager.register();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }

    public static Proxy getProxy() {
        return proxy;
    }

    public static NetworkManager getNetworkManager() {
        return networkManager;
    }
}
