// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    String func_70005_c_();

    /** Shows the message to the sender. */
    void func_145747_a(IChatComponent message);
}
