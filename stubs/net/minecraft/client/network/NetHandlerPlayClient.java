// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.network;

import java.util.*;
import net.minecraft.network.*;

/**
 * Stays empty here; the game fills it from player-list packets.
 */
public class NetHandlerPlayClient implements INetHandler {
    private final NetworkManager networkManager;
    private final List<NetworkPlayerInfo> playerInfo = new ArrayList<>();

    public NetHandlerPlayClient(NetworkManager networkManager) { this.networkManager = networkManager; }

    public void func_147297_a(Packet<?> packet) { networkManager.func_179290_a(packet); }

    public NetworkManager func_147298_b() { return networkManager; }

    /** The tab list's players. */
    public Collection<NetworkPlayerInfo> getPlayerInfoMap() { return playerInfo; }
}
