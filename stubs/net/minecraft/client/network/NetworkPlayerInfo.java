// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.world.WorldSettings;

public class NetworkPlayerInfo {
    private final GameProfile profile;
    private final WorldSettings.GameType gameType;
    private final ScorePlayerTeam team;

    public NetworkPlayerInfo(GameProfile profile, WorldSettings.GameType gameType, ScorePlayerTeam team) {
        this.profile = profile;
        this.gameType = gameType;
        this.team = team;
    }

    public NetworkPlayerInfo(GameProfile profile) { this(profile, WorldSettings.GameType.SURVIVAL, null); }

    public GameProfile getGameProfile() { return profile; }
    public WorldSettings.GameType getGameType() { return gameType; }
    /**
     * Gives the constructor's team; the game looks it up on the scoreboard.
     */
    public ScorePlayerTeam getPlayerTeam() { return team; }
}
