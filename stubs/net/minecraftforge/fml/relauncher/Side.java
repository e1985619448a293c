// Stand-in for Forge's Side: the side that handles a message.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
