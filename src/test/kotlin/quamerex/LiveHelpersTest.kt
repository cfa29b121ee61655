package quamerex

import java.io.File
import kotlin.math.PI
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.inventory.GuiInventory
import net.minecraft.client.main.Main
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.PlayerControllerMP.Click
import net.minecraft.entity.item.EntityArmorStand
import net.minecraft.init.Blocks
import net.minecraft.network.NetworkManager
import net.minecraft.util.BlockPos
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

// What each live helper does, run on the stand-in client from the mod's own code to its result.
class LiveHelpersTest {
    @TempDir
    lateinit var dir: File
    lateinit var mc: Minecraft
    /**
     * This is a getter, so it reads the player of whichever client client() made for the current
     * test.
     */
    private val player get() = mc.field_71439_g

    @BeforeEach
    fun client() {
        // createClient also empties the event bus, the command list and every record, so nothing
        // carries over between tests.
        mc = Main.createClient(dir)
    }

    private fun assertPos(x: Double, y: Double, z: Double) {
        assertArrayEquals(doubleArrayOf(x, y, z), doubleArrayOf(player.field_70165_t, player.field_70163_u, player.field_70161_v), 1e-9)
    }

    // Waits until the RotationTask scheduled 10 ms after a teleport has run.
    private fun waitForRotation(yaw: Float, pitch: Float) {
        // Polls every 5 ms for at most 2 s, then asserts, so a rotation that never comes fails the
        // test instead of hanging it.
        val end = System.currentTimeMillis() + 2000
        while ((player.field_70177_z != yaw || player.field_70125_A != pitch) && System.currentTimeMillis() < end) Thread.sleep(5)
        assertEquals(yaw to pitch, player.field_70177_z to player.field_70125_A)
        Thread.sleep(30)
    }

    @Test
    fun inventoryActionsRunOnTheEndTickInTheOpenedAndClosedInventory() {
        MinecraftForge.EVENT_BUS.register(InventoryHandler)
        val gui = GuiInventory(player)
        InventoryHandler.addListener(InventoryClickAction(false, gui, 0, 3, 36))
        InventoryHandler.addListener(InventoryClickAction(true, gui, 2, 3, 40))
        Main.handle("tick")
        Main.handle("tick")
        // Not reversed: slot to hotbar 0, armour slot 5 + offset with it, slot back; reversed: the armour slot with hotbar `button`.
        assertEquals(listOf(Click(0, 36, 0, 2), Click(0, 5, 0, 2), Click(0, 36, 0, 2), Click(0, 7, 3, 2)), PlayerControllerMP.clicks)
        // C0DPacketCloseWindow and the final null screen are what the player's func_71053_j
        // produces when it closes a window.
        assertEquals(listOf("C16PacketClientStatus", "C0DPacketCloseWindow"), NetworkManager.sentPackets.map { it.javaClass.simpleName })
        assertEquals(listOf(GuiInventory::class.java, null), Minecraft.screens.map { it?.javaClass })
    }

    @Test
    fun teleportSetsThePositionThenTheRotation() {
        // Yaw 450 is expected back as 90, a full turn less.
        TeleportLambda(1.0, 2.0, 3.0, arrayOf(0.0, 450.0, 30.0)).invoke()
        assertPos(1.0, 2.0, 3.0)
        waitForRotation(90f, 30f)
        TeleportTask(4.0, 5.0, 6.0, arrayOf(0.0, -10.0, -20.0)).invoke()
        assertPos(4.0, 5.0, 6.0)
        waitForRotation(-10f, -20f)
    }

    @Test
    fun actMovesThePlayerAlongYawAndPitch() {
        ActionUtils.actFacing(10.0, 90f, 0f)
        // Yaw 90 faces negative x in Minecraft, so 10 blocks from x 0.5 gives -9.5, with y and z
        // unchanged.
        assertPos(-9.5, 64.0, 0.5)
        waitForRotation(90f, 0f)
        ActionUtils.act(2.0)
        // act keeps the facing set just before, so 2 more blocks along negative x gives -11.5.
        assertPos(-11.5, 64.0, 0.5)
        Thread.sleep(50)
        ActionUtils.actFacing(4.0, 0f, -90f)
        // Pitch -90 faces straight up, so 4 blocks lift y from 64 to 68.
        assertPos(-11.5, 68.0, 0.5)
        waitForRotation(0f, -90f)
    }

    class TickListener {
        var ticks = 0

        @SubscribeEvent
        fun onTimerTick(event: TimerTickEvent) {
            ticks++
        }
    }

    @Test
    fun timerTasksPostTheirEventSetTheirFlagsAndMoveThePlayer() {
        val listener = TickListener()
        MinecraftForge.EVENT_BUS.register(listener)
        EventPostTask().run()
        assertEquals(1, listener.ticks)
        for (task in listOf(EnableEventBusTask(), TimerTaskAction())) {
            // Disabling first makes each task show that it turns the bus back on.
            EventBus.setEnabled(false)
            task.run()
            assertTrue(EventBus.isEnabled())
        }
        SpawnTimerTask(2.0, 0f, 0f).run()
        waitForRotation(0f, 0f)
        UpdateTask(3.0, 0f, 0f).run()
        // Yaw 0 faces positive z, so the moves of 2 and 3 blocks take z from 0.5 to 5.5.
        assertPos(0.5, 64.0, 5.5)
        Thread.sleep(50)
    }

    @Test
    fun checksLookAtTheMappedBlockAndTheLevel() {
        MacroTracker.setCurrent(BlockPos(100, 60, 200))
        ClientState.setCount(1)
        LevelState.setLevel(5)
        try {
            val water = ValuePair(Key.WATER, BlockPosFilter(2, 3, true, 1))
            assertFalse(water.second.check())
            // Placing water 2, 3 and 11 away from the tracked position (100, 60, 200) makes the
            // filter pass where it failed before.
            mc.field_71441_e.func_175656_a(BlockPos(102, 63, 211), Blocks.field_150355_j.func_176223_P())
            assertTrue(water.second.check())
            assertTrue(ValuePair(Key.COAL, ThresholdCheck(5)).second.check())
        } finally {
            // Shared static state is reset here so later tests start from none and zero.
            MacroTracker.setCurrent(null)
            ClientState.setCount(0)
            LevelState.setLevel(0)
        }
    }

    @Test
    fun scannerPitchGroupingAndMoveEvent() {
        val old = ModuleManager.modules
        val a = Module("A", Category.PLAYER)
        ModuleManager.modules = arrayListOf(a, Module("B", Category.MISC))
        try {
            val scanner = EntityScanner(Category.PLAYER, ModuleManager)
            scanner.updatePanels()
            // Only the PLAYER module gets a panel; the MISC one is left out.
            assertEquals(listOf(a), scanner.panels.map { it.module })
        } finally {
            ModuleManager.modules = old
        }
        player.field_70125_A = -90f
        // Both checks fit pitch plus 90 degrees in radians: -90 gives 0, and 0 gives PI / 2.
        assertEquals(0f, PitchRadians())
        player.field_70125_A = 0f
        assertEquals(PI / 2, PitchRadians().toDouble(), 1e-6)
        val stands = listOf("x", "y", "x").map { name -> EntityWrapper(EntityArmorStand(mc.field_71441_e).apply { func_96094_a(name) }) }
        // Stands are counted by name: x twice, y once.
        assertEquals(mapOf("x" to 2, "y" to 1), IterableGrouping(stands).eachCount())
        val event = PlayerMoveEvent(1.0, 2.0, 3.0, 4f, 5f, true, false, true)
        assertEquals(listOf(1.0, 2.0, 3.0), listOf(event.x, event.y, event.z))
        event.setCanceled(true)
        assertTrue(event.isCanceled())
    }
}
