// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public int field_75152_c;
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    /** Slots 9-35 over the main inventory, then 36-44 (relative) over the hotbar. */
    protected void addPlayerSlots(IInventory player) {
        for (int i = 9; i < 36; i++) func_75146_a(new Slot(player, i, 0, 0));
        for (int i = 0; i < 9; i++) func_75146_a(new Slot(player, i, 0, 0));
    }
}
