// Stand-in for Forge's MessageContext: what a handler is told about a received message.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
