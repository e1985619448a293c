/*
 * Server-to-client message carrying five strings: a state line plus the key and hover text for a
 * small image and a large image. toBytes and fromBytes encode the fields as consecutive UTF-8
 * strings. The nested handler passes each decoded message to the network manager it was registered
 * with, and the client manager applies it to the Discord activity.
 */
package com.prototype.discordsupport.common.network.packet;

import com.prototype.discordsupport.common.network.NetworkManager;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public final class SPacketServerData extends AbstractPacket {
    public String state;
    public String smallImageKey;
    public String smallImageText;
    public String largeImageKey;
    public String largeImageText;

    /**
     * The empty constructor lets the networking layer create an instance before filling it in
     * fromBytes.
     */
    public SPacketServerData() {
    }

    public SPacketServerData(String state, String smallImageKey,
                             String smallImageText, String largeImageKey,
                             String largeImageText) {
        this.state = state;
        this.smallImageKey = smallImageKey;
        this.smallImageText = smallImageText;
        this.largeImageKey = largeImageKey;
        this.largeImageText = largeImageText;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Fields are read in exactly the order toBytes writes them; reordering one method without
        // the other would shift every string into the wrong field.
        state = ByteBufUtils.readUTF8String(buf);
        smallImageKey = ByteBufUtils.readUTF8String(buf);
        smallImageText = ByteBufUtils.readUTF8String(buf);
        largeImageKey = ByteBufUtils.readUTF8String(buf);
        largeImageText = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, state);
        ByteBufUtils.writeUTF8String(buf, smallImageKey);
        ByteBufUtils.writeUTF8String(buf, smallImageText);
        ByteBufUtils.writeUTF8String(buf, largeImageKey);
        ByteBufUtils.writeUTF8String(buf, largeImageText);
    }

    public static class Handler extends PacketHandler<SPacketServerData> {
        public Handler() {
        }

        public Handler(NetworkManager networkManager) {
            super(networkManager);
        }

        @Override
        public IMessage onMessage(SPacketServerData message, MessageContext ctx) {
            return getNetworkManager().handleServerData(message, ctx);
        }
    }
}
