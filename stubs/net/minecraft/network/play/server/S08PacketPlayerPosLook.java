// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class S08PacketPlayerPosLook implements Packet<INetHandler> {
    private final double x, y, z;
    private final float yaw, pitch;

    /**
     * No relative-coordinate flags, unlike the game's packet.
     */
    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }

    @Override public String toString() { return "S08PacketPlayerPosLook(" + x + ", " + y + ", " + z + ", " + yaw + ", " + pitch + ")"; }
}
