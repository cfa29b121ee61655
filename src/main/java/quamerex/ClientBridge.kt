package quamerex

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

import net.minecraft.client.gui.GuiScreen

/**
 * Global client state.
 */
object ClientBridge {

    private var currentScreenField: GuiScreen? = null
    private val coroutineScopeField: CoroutineScope = CoroutineScope(EmptyCoroutineContext)
    private var stateField: State = State()
    private var activeField = false
    private lateinit var sessionDataField: ModuleManager
    private var timestampField = 0L
    private var countField = 0
    private var handlerField: Handler = Handler()
    private var readyField = false
    private val sessionField: Session = Session()
    private var pendingActionField: Pair<EntityWrapper, Int>? = null

    var currentScreen: GuiScreen?
        get() = currentScreenField
        set(value) {
            currentScreenField = value
        }

    val coroutineScope: CoroutineScope
        get() = coroutineScopeField

    var state: State
        get() = stateField
        set(value) {
            stateField = value
        }

    var isActive: Boolean
        get() = activeField
        set(value) {
            activeField = value
        }

    var sessionData: ModuleManager
        get() = sessionDataField
        set(value) {
            sessionDataField = value
        }

    var timestamp: Long
        get() = timestampField
        set(value) {
            timestampField = value
        }

    var count: Int
        get() = countField
        set(value) {
            countField = value
        }

    var handler: Handler
        get() = handlerField
        set(value) {
            handlerField = value
        }

    // Only reported as ready while the client is active.
    var isReady: Boolean
        get() = isActive && readyField
        set(value) {
            readyField = value
        }

    val session: Session
        get() = sessionField

    var pendingAction: Pair<EntityWrapper, Int>?
        get() = pendingActionField
        set(value) {
            pendingActionField = value
        }
}
