// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
    private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<>();

    public final String description;
    private final int keyCode;
    public boolean pressed;
    /** Presses not yet handled. */
    public int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        BY_CODE.put(keyCode, this);
    }

    public boolean func_151470_d() { return pressed; }

    public int func_151463_i() { return keyCode; }

    /** One press of the key with that code: counted and printed. */
    public static void func_74507_a(int keyCode) {
        KeyBinding key = BY_CODE.get(keyCode);
        if (key == null) return;
        key.pressTime++;
        System.out.println("[key] " + key.description);
    }
}
