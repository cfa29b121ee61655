// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent {}
