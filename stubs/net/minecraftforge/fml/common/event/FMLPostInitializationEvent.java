// Stand-in for Forge's post-initialization loading event.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
