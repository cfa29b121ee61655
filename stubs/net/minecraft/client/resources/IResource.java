// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream func_110527_b();
}
