// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.world;

public class WorldSettings {
    public enum GameType { NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
}
