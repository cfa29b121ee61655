// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.*;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** The client's own player. */
public class EntityPlayerSP extends EntityPlayer {
    /** Every chat line shown to the player, oldest first. */
    public static final List<String> chat = new ArrayList<>();

    public NetHandlerPlayClient field_71174_a;
    private final Minecraft mc;

    public EntityPlayerSP(Minecraft mc, World world, NetHandlerPlayClient sendQueue) {
        super(world, new GameProfile("Player"));
        this.mc = mc;
        field_71174_a = sendQueue;
    }

    public NetHandlerPlayClient getSendQueue() { return field_71174_a; }

    /** Sends a chat line (or a server command) to the server. */
    public void func_71165_d(String message) { field_71174_a.func_147297_a(new C01PacketChatMessage(message)); }

    @Override public void func_145747_a(IChatComponent message) {
        String text = message.func_150260_c();
        chat.add(text);
        System.out.println("[chat] " + text);
    }

    /** Closes the open window: tells the server, drops the cursor stack, shows no screen. */
    public void func_71053_j() {
        field_71174_a.func_147297_a(new C0DPacketCloseWindow(field_71070_bA.field_75152_c));
        field_71071_by.func_70437_b(null);
        field_71070_bA = field_71069_bz;
        mc.func_147108_a(null);
    }
}
