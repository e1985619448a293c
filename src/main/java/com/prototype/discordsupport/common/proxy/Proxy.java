/*
 * Side-neutral hooks with empty bodies: lifecycle calls from the mod class and activity updates
 * from the client network manager. A side that needs none of them can subclass without overriding
 * anything.
 */
package com.prototype.discordsupport.common.proxy;

import com.prototype.discordsupport.common.network.packet.SPacketServerData;

import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public abstract class Proxy {
    public void preInit(FMLPreInitializationEvent event) {
    }

    public void postInit(FMLPostInitializationEvent event) {
    }

    public void updateActivity(SPacketServerData packet) {
    }
}
