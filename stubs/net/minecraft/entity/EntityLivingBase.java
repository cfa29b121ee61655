// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public final Set<Potion> activePotions = new HashSet<>();
    /** 0 held item, 1-4 armour from boots to helmet. */
    public final ItemStack[] equipment = new ItemStack[5];

    public EntityLivingBase(World world) { super(world); }

    public boolean func_70644_a(Potion potion) { return activePotions.contains(potion); }

    public ItemStack func_71124_b(int slot) { return equipment[slot]; }

    /** The held item. */
    public ItemStack func_70694_bm() { return func_71124_b(0); }
}
