// Stand-in for Forge's pre-initialization loading event.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {
}
