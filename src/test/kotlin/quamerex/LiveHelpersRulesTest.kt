package quamerex

import com.mojang.authlib.GameProfile
import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.inventory.GuiInventory
import net.minecraft.client.main.Main
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.network.NetworkPlayerInfo
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Blocks
import net.minecraft.inventory.InventoryBasic
import net.minecraft.inventory.Slot
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.network.NetworkManager
import net.minecraft.scoreboard.ScorePlayerTeam
import net.minecraft.util.BlockPos
import net.minecraft.util.Vec3
import net.minecraft.world.WorldSettings.GameType
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.gameevent.TickEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

// The rules the live helpers rest on: when inventory actions run, the orderings, and the checks' branches.
class LiveHelpersRulesTest {
    @TempDir
    lateinit var dir: File
    lateinit var mc: Minecraft

    @BeforeEach
    fun client() {
        mc = Main.createClient(dir)
    }

    private fun playerAt(x: Double, y: Double, z: Double) =
        EntityPlayer(mc.field_71441_e, GameProfile("p")).apply { func_70107_b(x, y, z) }

    @Test
    fun inventoryActionsWaitForTheEndPhaseAndLeaveAShownInventoryOpen() {
        MinecraftForge.EVENT_BUS.register(InventoryHandler)
        mc.func_147108_a(GuiInventory(mc.field_71439_g))
        InventoryHandler.addListener(InventoryClickAction(true, GuiInventory(mc.field_71439_g), 0, 1, 36))
        MinecraftForge.EVENT_BUS.post(TickEvent.ClientTickEvent(TickEvent.Phase.START))
        assertTrue(PlayerControllerMP.clicks.isEmpty())
        MinecraftForge.EVENT_BUS.post(TickEvent.ClientTickEvent(TickEvent.Phase.END))
        assertEquals(1, PlayerControllerMP.clicks.size)
        assertTrue(NetworkManager.sentPackets.isEmpty())
        assertTrue(mc.field_71462_r is GuiInventory)
    }

    @Test
    fun playerComparatorsPutTheNearerPlayerToTheirPointFirst() {
        val points = listOf(
            DistanceComparator<Any>() to doubleArrayOf(6.0, 116.0, 122.0),
            DistanceComparator2<Any>() to doubleArrayOf(54.0, 5.0, 78.0),
            DistanceToSpawnComparator<Any>() to doubleArrayOf(107.0, 120.0, 93.0),
            PlayerDistanceComparator() to doubleArrayOf(53.5, 64.0, 83.5),
            PlayerDistanceComparator2<Any>() to doubleArrayOf(55.0, 5.0, 45.0)
        )
        for ((comparator, p) in points) {
            val near = playerAt(p[0] + 1, p[1], p[2])
            val far = playerAt(p[0] - 2, p[1], p[2])
            @Suppress("UNCHECKED_CAST")
            assertEquals(listOf(near, far), listOf(far, near).sortedWith(comparator as Comparator<EntityPlayer>))
        }
    }

    @Test
    fun comparatorsToThePlayerAndByStackSize() {
        val near = BlockPos(1, 64, 0)
        val far = BlockPos(-5, 64, 0)
        assertEquals(listOf(near, far), listOf(far, near).sortedWith(DistanceComparator3()))
        assertEquals(listOf<Any>(near, far), listOf<Any>(far, near).sortedWith(DistanceComparator4<Any>()))
        val pairs = listOf(Vec3(9.0, 64.0, 0.0) to "far", Vec3(1.0, 64.0, 1.0) to "near")
        assertEquals(listOf("near", "far"), pairs.sortedWith(PositionDistanceComparator()).map { it.second })
        val a = playerAt(2.0, 64.0, 0.5)
        val b = playerAt(20.0, 64.0, 0.5)
        assertEquals(listOf(b, a), listOf(a, b).sortedWith(EntityDistanceComparator()))
        val inventory = InventoryBasic("chest", false, 2)
        inventory.func_70299_a(0, ItemStack(Item("dirt"), 64))
        inventory.func_70299_a(1, ItemStack(Item("dirt"), 3))
        val slots = listOf(Slot(inventory, 0, 0, 0), Slot(inventory, 1, 0, 0))
        assertEquals(listOf(3, 64), slots.sortedWith(StackSizeComparator<Any>()).map { it.func_75211_c().field_77994_a })
    }

    @Test
    fun tabPlayersSortNonSpectatorsFirstThenByTeamThenByName() {
        val infos = mc.field_71439_g.field_71174_a.getPlayerInfoMap()
        fun add(name: String, team: String?, type: GameType = GameType.SURVIVAL) =
            infos.add(NetworkPlayerInfo(GameProfile(name), type, team?.let { ScorePlayerTeam(it) }))
        add("Abe", null, GameType.SPECTATOR)
        add("Zed", "b")
        add("Cal", "a")
        add("Bob", "a")
        // The client's own "Player" has no team, which sorts ahead of every named team.
        assertEquals(listOf("Player", "Bob", "Cal", "Zed", "Abe"), TabPlayerSorter.getSortedPlayers().map { it.second })
    }

    @Test
    fun blockPosFilterMatchesWaterWhenInvertedElseAirWithAnOriginAndTheCount() {
        val at = BlockPos(2, 3, 11)
        val water = BlockPosFilter(2, 3)
        val air = BlockPosFilter(false, at)
        val counted = BlockPosFilter(false, at, 2)
        try {
            assertFalse(air.check())
            MacroTracker.setCurrent(BlockPos(0, 0, 0))
            assertEquals(false to true, water.check() to air.check())
            mc.field_71441_e.func_175656_a(at, Blocks.field_150358_i.func_176223_P())
            assertEquals(true to false, water.check() to air.check())
            mc.field_71441_e.func_175698_g(at)
            ClientState.setCount(1)
            assertFalse(counted.check())
            ClientState.setCount(2)
            assertTrue(counted.check())
        } finally {
            MacroTracker.setCurrent(null)
            ClientState.setCount(0)
        }
    }

    @Test
    fun thresholdCheckPassesFromItsThresholdOn() {
        val check = ThresholdCheck(3)
        try {
            assertEquals(listOf(false, true, true), listOf(2, 3, 4).map { LevelState.setLevel(it); check.check() })
        } finally {
            LevelState.setLevel(0)
        }
    }
}
