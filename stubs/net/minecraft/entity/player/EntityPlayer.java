// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public ContainerPlayer field_71069_bz = new ContainerPlayer(field_71071_by);
    /** The open container: the inventory container unless a GUI container is open. */
    public Container field_71070_bA = field_71069_bz;
    public boolean usingItem;
    private final GameProfile profile;

    public EntityPlayer(World world, GameProfile profile) { super(world); this.profile = profile; }

    public GameProfile func_146103_bH() { return profile; }

    public boolean func_71039_bw() { return usingItem; }

    /** 0 the held item, 1-4 armour from boots to helmet. */
    @Override public ItemStack func_71124_b(int slot) {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    @Override public String func_70005_c_() { return profile.getName(); }
}
