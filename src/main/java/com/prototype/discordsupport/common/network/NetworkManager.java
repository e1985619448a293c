/*
 * Base for the side-specific network managers. register opens a simple channel named after the mod
 * id and binds the server data message to a handler that calls back into this same instance, so
 * every received message ends in handleServerData. getChannel returns null until register has run.
 */
package com.prototype.discordsupport.common.network;

import com.prototype.discordsupport.Reference;
import com.prototype.discordsupport.common.network.packet.SPacketServerData;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public abstract class NetworkManager {
    private SimpleNetworkWrapper channel;

    public void register() {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MOD_ID);
        // Ids are handed out in registration order from 0, so inserting a message before this one
        // would shift the ids of every message after it.
        int packetId = 0;
        // Side.CLIENT means the handler runs on the client when the message arrives from the
        // server.
        channel.registerMessage(new SPacketServerData.Handler(this), SPacketServerData.class, packetId++, Side.CLIENT);
    }

    public IMessage handleServerData(SPacketServerData message, MessageContext ctx) {
        // Reached only when the running subclass does not override it; the client manager does
        // override it.
        throw new IllegalStateException();
    }

    public SimpleNetworkWrapper getChannel() {
        return channel;
    }
}
