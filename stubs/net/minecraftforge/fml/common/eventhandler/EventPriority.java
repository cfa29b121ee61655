// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.fml.common.eventhandler;

/** Listeners run in this order: HIGHEST first. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
