/*
 * Base type for the mod's network messages. Its nested generic handler stores the network manager
 * given at construction, so concrete handlers can route each received message back to that
 * manager.
 */
package com.prototype.discordsupport.common.network.packet;

import com.prototype.discordsupport.common.network.NetworkManager;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;

public abstract class AbstractPacket implements IMessage {
    public static abstract class PacketHandler<T extends AbstractPacket> implements IMessageHandler<T, IMessage> {
        private final NetworkManager networkManager;

        /**
         * The no-argument form leaves the manager null, so getNetworkManager returns null for
         * handlers built this way.
         */
        public PacketHandler() {
            this.networkManager = null;
        }

        public PacketHandler(NetworkManager networkManager) {
            this.networkManager = networkManager;
        }

        public NetworkManager getNetworkManager() {
            return networkManager;
        }
    }
}
