// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;

    public ChatComponentText(String text) { this.text = text; }

    public String func_150260_c() { return text; }

    @Override public String toString() { return "ChatComponentText(" + text + ")"; }
}
