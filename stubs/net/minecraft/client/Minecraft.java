// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client;

import java.io.*;
import java.util.*;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;

    /** Every screen shown (null: none), oldest first. */
    public static final List<GuiScreen> screens = new ArrayList<>();

    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b;
    public GuiScreen field_71462_r;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public GuiIngame field_71456_v = new GuiIngame();
    public MovingObjectPosition field_71476_x;
    public int field_71443_c = 854, field_71440_d = 480;
    public final File field_71412_D;
    private final TextureManager textureManager = new TextureManager();

    /** Resources are read from the class path under assets/<domain>/<path>. */
    private final IResourceManager resourceManager = location -> {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new FileNotFoundException(location.toString());
        return () -> in;
    };

    /** Makes the client the one getMinecraft() returns. */
    public Minecraft(File gameDir) {
        field_71412_D = gameDir;
        instance = this;
    }

    public static Minecraft getMinecraft() { return instance; }

    public EntityPlayerSP getThePlayer() { return field_71439_g; }
    public GuiIngame getIngameGUI() { return field_71456_v; }

    public NetHandlerPlayClient func_147114_u() { return field_71439_g == null ? null : field_71439_g.field_71174_a; }

    public TextureManager func_110434_K() { return textureManager; }
    public IResourceManager func_110442_L() { return resourceManager; }

    /**
     * Always false here, whereas Minecraft returns true while a single-player game is paused.
     */
    public boolean func_147113_T() { return false; }

    /** Shows the screen (null: none) unless a GuiOpenEvent listener cancels it; records and prints it. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike Minecraft, this neither closes the old screen nor sets up the new one, and a null
        // screen is never replaced by a menu.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        field_71462_r = screen;
        if (field_71439_g != null)
            field_71439_g.field_71070_bA = screen instanceof GuiContainer gui ? gui.field_147002_h : field_71439_g.field_71069_bz;
        screens.add(screen);
        System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }
}
