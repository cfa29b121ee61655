// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.audio;

public interface ISound {}
