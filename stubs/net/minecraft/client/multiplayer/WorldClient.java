// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {}
