// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.command;

import java.util.List;

public interface ICommand {
    String func_71517_b();
    String func_71518_a(ICommandSender sender);
    List<String> func_71514_a();
    void func_71515_b(ICommandSender sender, String[] args);
}
