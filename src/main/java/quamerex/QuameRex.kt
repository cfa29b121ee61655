package quamerex

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraft.command.CommandBase
import net.minecraftforge.client.ClientCommandHandler
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.common.event.FMLInitializationEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.fml.common.gameevent.TickEvent

/**
 * Global client state, and the mod's start.
 */
@Mod(modid = "quamerex", name = "QuameRex", clientSideOnly = true)
object QuameRex {

    var currentScreen: GuiScreen? = null
    val coroutineScope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)
    var state: State = State()
    var isActive = false
    lateinit var sessionData: ModuleManager
    var timestamp = 0L
    var count = 0
    var handler: Handler = Handler()
    private var ready = false
    val session: Session = Session()
    var pendingAction: Pair<EntityWrapper, Int>? = null

    // Only reported as ready while the client is active.
    var isReady: Boolean
        get() = isActive && ready
        set(value) {
            ready = value
        }

    val mc: Minecraft
        get() = Minecraft.getMinecraft()

    val config: ModuleConfig
        get() = ModuleConfig

    var isInDungeon = false

    val moduleLoader: ModuleManager
        get() = ModuleManager

    val configLoader: ModuleConfig
        get() = config

    val settingsLoader: ModuleConfig
        get() = config

    val renderManager: ClickGui
        get() = ClickGui

    fun isPaused(): Boolean = mc.func_147113_T()

    // Registers the client commands, loads the modules and the handlers that always listen, then
    // launches the start-up coroutines. A part that can't load is reported by class name, and the rest goes on.
    @Mod.EventHandler
    fun init(event: FMLInitializationEvent) {
        sessionData = ModuleManager
        for (command in listOf(NumberArgsCommand::class.java, NumberArgsCommandB::class.java, NumericArgsCommand::class.java,
                NumericArgsCommand2::class.java, NumericListCommand::class.java)) {
            (load(command) as CommandBase?)?.let { ClientCommandHandler.instance.registerCommand(it) }
        }
        ModuleManager.loadAll()
        load(InventoryHandler::class.java)?.let { MinecraftForge.EVENT_BUS.register(it) }
        MinecraftForge.EVENT_BUS.register(this)
        coroutineScope.launch(block = startupCoroutine)
        coroutineScope.launch {
            try {
                launchModuleStartup()
            } catch (e: Throwable) {
                report("LaunchJobCoroutine", e)
            }
        }
    }

    // Shows the screen that was asked for once the current tick is over.
    @SubscribeEvent
    fun onClientTick(event: TickEvent.ClientTickEvent) {
        if (event.phase != TickEvent.Phase.END) return
        val screen = currentScreen ?: return
        currentScreen = null
        mc.func_147108_a(screen)
    }

    // The instance of a part of the mod (a Kotlin object, or a new instance), or null once reported.
    fun load(part: Class<*>): Any? = try {
        if (part.fields.any { it.name == "INSTANCE" }) part.getField("INSTANCE").get(null)
        else part.getDeclaredConstructor().newInstance()
    } catch (e: Throwable) {
        report(part.simpleName, e)
        null
    }

    fun report(name: String, e: Throwable) {
        Utils.log("$name can't load: ${e.cause ?: e}")
    }
}
