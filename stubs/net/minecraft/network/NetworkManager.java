// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager {
    /** Every packet sent, oldest first. */
    public static final List<Packet<?>> sentPackets = new ArrayList<>();

    public void func_179290_a(Packet<?> packet) {
        sentPackets.add(packet);
        System.out.println("[packet] " + packet);
    }
}
