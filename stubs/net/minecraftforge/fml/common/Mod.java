// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Marks the mod's main class; the launcher (net.minecraft.client.main.Main) loads it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String modid();
    String name() default "";
    String version() default "";
    boolean clientSideOnly() default false;
    String acceptedMinecraftVersions() default "";

    /** Marks a method taking one FML life-cycle event. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface EventHandler {}
}
