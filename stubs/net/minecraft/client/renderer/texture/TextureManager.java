// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** Binds a texture: no renderer in the stand-in. */
    public void func_110577_a(ResourceLocation texture) { }
}
