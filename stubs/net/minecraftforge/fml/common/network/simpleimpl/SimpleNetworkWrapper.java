// Stand-in for Forge's SimpleNetworkWrapper, the wire and the player's game: a message sent to all
// goes through bytes to a new instance of its class, handed to its client-side handler.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage> void registerMessage(IMessageHandler<REQ, ?> handler, Class<REQ> type, int id, Side side) {
        if (side == Side.CLIENT) {
            clientHandlers.put(type, (IMessageHandler<IMessage, ?>) handler);
        }
    }

    public void sendToAll(IMessage message) throws ReflectiveOperationException {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        IMessage received = message.getClass().newInstance();
        received.fromBytes(buf);
        clientHandlers.get(message.getClass()).onMessage(received, new MessageContext());
    }
}
