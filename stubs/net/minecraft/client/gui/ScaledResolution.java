// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width, height, scale;

    /** The largest scale up to guiScale (0: any) that leaves at least 320x240. */
    public ScaledResolution(Minecraft mc) {
        int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
        int scale = 1;
        while (scale < limit && mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) scale++;
        width = (mc.field_71443_c + scale - 1) / scale;
        height = (mc.field_71440_d + scale - 1) / scale;
        this.scale = scale;
    }

    public int func_78326_a() { return width; }
    public int func_78328_b() { return height; }
    public int func_78325_e() { return scale; }
}
