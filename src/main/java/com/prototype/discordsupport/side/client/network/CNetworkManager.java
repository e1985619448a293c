/*
 * Client-side network manager. When a server data message arrives, it hands the packet to the
 * mod's proxy, which applies it to the Discord activity, and it returns null so no reply is sent.
 */
package com.prototype.discordsupport.side.client.network;

import com.prototype.discordsupport.DiscordSupportMod;
import com.prototype.discordsupport.common.network.NetworkManager;
import com.prototype.discordsupport.common.network.packet.SPacketServerData;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class CNetworkManager extends NetworkManager {
    @Override
    public IMessage handleServerData(SPacketServerData message, MessageContext ctx) {
        DiscordSupportMod.getProxy().updateActivity(message);
        return null;
    }
}
