/*
 * Starts the mod the way the launcher does and checks what still works: which parts report that
 * they cannot load, what the event bus still serves, how modules get events only while enabled,
 * and what the config file switches on. Each test gets a new client in a temporary directory and
 * an empty module list from the set-up. Output is caught by swapping System.out, so the reports
 * can be read back as text.
 */
package quamerex

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.inventory.GuiInventory
import net.minecraft.client.main.Main
import net.minecraft.network.NetworkManager
import net.minecraftforge.client.ClientCommandHandler
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

// The start through the launcher, and the core rules the loaded code rests on.
class StartTest {
    @TempDir
    lateinit var dir: File

    @BeforeEach
    fun client() {
        Main.createClient(dir)
        // The list is emptied for every test, so modules from one test do not reach the next.
        ModuleManager.modules = ArrayList()
    }

    class Probe : Module("Probe", Category.MISC) {
        var ticks = 0
        var chats = 0

        override fun onTick() {
            ticks++
        }

        @SubscribeEvent
        fun onChat(event: ClientChatReceivedEvent) {
            chats++
        }
    }

    /**
     * Polls every 10 ms for at most 5 s and then asserts, so a condition that never holds fails
     * instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(condition())
    }

    @Test
    fun startReportsEachPartThatCannotLoadAndServesTheRest() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        // Autoflush is on, so each printed line is in out as soon as it is written.
        System.setOut(PrintStream(out, true))
        try {
            QuameRex.isActive = false
            Main.loadMod("quamerex.QuameRex")
            // The output is polled rather than checked once, since this report and isReady can
            // arrive after loadMod returns.
            waitFor { "LaunchJobCoroutine can't load" in out.toString() && QuameRex.isReady }
        } finally {
            System.setOut(stdout)
        }
        val hidden = listOf(
            "NumberArgsCommand", "NumberArgsCommandB", "NumericArgsCommand", "NumericArgsCommand2", "NumericListCommand",
            "AutoRefill", "BindableModule", "BlockTickDelay", "ChatTriggerModule", "ChestAutoFill", "ClientModules",
            "DungeonChestTimer", "DungeonModule", "DungeonNameTracker", "DungeonSecretTracker", "DungeonWindowBlocker",
            "FloppaOverlayModule", "HighlightModule", "HudElementModule", "ImmunityModule", "ModuleFloppa",
            "ModuleSettings", "PlayerModule", "RandomDelayModule", "RenderModule", "RenderModule2", "LaunchJobCoroutine"
        )
        // A report line such as "[quamerex] AutoRefill can't load ..." becomes "AutoRefill": the
        // prefix is dropped, then the first word is kept.
        val reported = out.toString().lines().filter { "can't load" in it }.map { it.removePrefix("[quamerex] ").substringBefore(" ") }
        // Both sides are sorted, so the order of the reports does not matter, but each part must
        // be reported exactly once.
        assertEquals(hidden.sorted(), reported.sorted())
        assertTrue(ClientCommandHandler.instance.commands.isEmpty())
        assertEquals(listOf(TimersModule), ModuleManager.modules)
        assertEquals(1, QuameRex.count)

        // What the bus serves now: InventoryHandler's queued actions, and the screen asked for through GuiDisplay.
        var opened: GuiInventory? = null
        InventoryHandler.addListener { opened = it }
        GuiDisplay.display(ClickGui)
        Main.handle("tick")
        assertNotNull(opened)
        assertEquals(listOf("C16PacketClientStatus", "C0DPacketCloseWindow"), NetworkManager.sentPackets.map { it.javaClass.simpleName })
        // The inventory opens and closes within the one tick, and ClickGui is shown after it.
        assertEquals(listOf(GuiInventory::class.java, null, ClickGui::class.java), Minecraft.screens.map { it?.javaClass })
        assertNull(QuameRex.currentScreen)
    }

    @Test
    fun modulesListenWhileEnabledAndTickThroughTheListener() {
        val probe = Probe()
        ModuleManager.modules = arrayListOf(probe)
        MinecraftForge.EVENT_BUS.register(ModuleEventListener)
        Main.handle("hello")
        Main.handle("tick")
        // The probe starts disabled, so neither the chat line nor the tick reaches it.
        assertEquals(0 to 0, probe.chats to probe.ticks)
        assertTrue(ModuleEventListener.isRegistered())
        probe.toggle()
        Main.handle("hello")
        Main.handle("tick")
        // One "tick" posts both START and END, yet ticks is 1, so onTick runs for one phase only.
        assertEquals(1 to 1, probe.chats to probe.ticks)
        probe.toggle()
        Main.handle("hello")
        Main.handle("tick")
        // Once toggled off again, the probe stops counting, and both counts stay at 1.
        assertEquals(1 to 1, probe.chats to probe.ticks)
    }

    @Test
    fun configLoadsTheSwitchesAndTheModulesState() {
        val probe = Probe()
        ModuleManager.modules = arrayListOf(probe)
        QuameRex.configLoader.loadConfig()
        // With no config file, the switch is on and the probe stays off.
        assertTrue(QuameRex.config.isEnabled() && !probe.enabled)
        val file = File(dir, "config/quamerex.json")
        file.parentFile.mkdirs()
        // "Gone" names no module, and loading still applies the rest.
        file.writeText("""{"enabled": false, "hudX": 7, "modules": {"Probe": {"enabled": true, "settings": {}}, "Gone": {"enabled": true}}}""")
        try {
            QuameRex.configLoader.loadConfig()
            assertFalse(QuameRex.config.isEnabled())
            // hudY is absent from the file and comes back as 2.
            assertEquals(7 to 2, Utils.hudX() to Utils.hudY())
            assertTrue(probe.enabled)
            Main.handle("hello")
            assertEquals(1, probe.chats)
        } finally {
            // The file is rewritten and reloaded so later loads see the switch on again.
            file.writeText("""{"enabled": true, "hudX": 2}""")
            QuameRex.configLoader.loadConfig()
        }
    }
}
