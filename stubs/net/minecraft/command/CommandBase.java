// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand {
    public List<String> func_71514_a() { return new ArrayList<>(); }

    /** Permission level needed. */
    public int func_82362_a() { return 4; }
}
