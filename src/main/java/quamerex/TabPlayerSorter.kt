/*
 * Builds the client's tab-list player order, with each player paired with the name the tab overlay
 * would show. getSortedPlayers reads the player info collection from the current player's
 * connection, sorts it with the private comparator, and then asks the tab list for each entry's
 * display name.
 */
package quamerex

import com.google.common.collect.ComparisonChain
import net.minecraft.client.Minecraft
import net.minecraft.client.network.NetworkPlayerInfo
import net.minecraft.world.WorldSettings

object TabPlayerSorter {

    // Non-spectators first, then by team name, then by player name.
    private val playerComparator: Comparator<NetworkPlayerInfo> = Comparator { playerInfo1, playerInfo2 ->
        playerInfo1 ?: return@Comparator -1

        playerInfo2 ?: return@Comparator 0

        // The first differing criterion decides. For example, a survival player on team "b" still
        // precedes a spectator on team "a". Players without a team compare as an empty team name,
        // so they sort before named teams.
        ComparisonChain.start()
            .compareTrueFirst(
                playerInfo1.gameType != WorldSettings.GameType.SPECTATOR,
                playerInfo2.gameType != WorldSettings.GameType.SPECTATOR
            )
            .compare(
                playerInfo1.playerTeam?.registeredName.orEmpty(),
                playerInfo2.playerTeam?.registeredName.orEmpty()
            )
            .compare(
                playerInfo1.gameProfile.name,
                playerInfo2.gameProfile.name
            )
            .result()
    }

    fun getSortedPlayers(): List<Pair<NetworkPlayerInfo, String>> {
        // Any missing link in this chain gives an empty list instead of failing.
        val thePlayer = Minecraft.getMinecraft().thePlayer ?: return emptyList()
        val netHandler = thePlayer.sendQueue ?: return emptyList()
        val playerInfoMap = netHandler.playerInfoMap ?: return emptyList()
        // sortedWith builds a new list, so the connection's own collection keeps its order.
        return playerInfoMap.sortedWith(playerComparator).map { networkPlayerInfo ->
            Pair(
                networkPlayerInfo,
                Minecraft.getMinecraft().ingameGUI.tabList.getPlayerName(networkPlayerInfo)
            )
        }
    }
}
