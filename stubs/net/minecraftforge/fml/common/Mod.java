// Stand-in for Forge's @Mod: marks the mod class that the launcher loads.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name();

    String version();

    /**
     * Marks a method that the launcher calls with each loading event its parameter takes.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
