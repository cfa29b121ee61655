// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.gui;

/** Text measured as 6 pixels a character; drawing draws nothing. */
public class FontRenderer {
    public int field_78288_b = 9;

    public int func_78256_a(String text) { return text == null ? 0 : 6 * text.length(); }

    public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }

    public int func_175065_a(String text, float x, float y, int color, boolean shadow) { return (int) x + func_78256_a(text); }

    /** Draws text wrapped to the width. */
    public void func_78279_b(String text, int x, int y, int width, int color) { }

    /** Height of the text wrapped to the width: lines of at most width / 6 characters. */
    public int func_78267_b(String text, int width) {
        int perLine = Math.max(1, width / 6), lines = 0;
        for (String line : text.split("\n", -1)) lines += Math.max(1, (line.length() + perLine - 1) / perLine);
        return lines * field_78288_b;
    }
}
