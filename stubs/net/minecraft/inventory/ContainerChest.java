// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.inventory;

/** The chest's slots first, then the player's 36. */
public class ContainerChest extends Container {
    private final IInventory chest;

    public ContainerChest(IInventory playerInventory, IInventory chest) {
        this.chest = chest;
        for (int i = 0; i < chest.func_70302_i_(); i++) func_75146_a(new Slot(chest, i, 0, 0));
        addPlayerSlots(playerInventory);
    }

    public IInventory func_85151_d() { return chest; }
}
