package quamerex

// Base of a setting widget drawn inside a module's Panel of the click GUI.
abstract class Component {
    var panel: Panel? = null
    lateinit var setting: Setting
    lateinit var type: ElementType
    var x = 0.0
    var y = 0.0
    var width = 100.0
    var height = 15.0
    var displayName = ""
    var extended = false

    // Takes the shown name from the setting once panel, setting and type are set.
    open fun update() {
        displayName = setting.name
    }

    abstract fun drawComponent(mouseX: Int, mouseY: Int, partialTicks: Float)

    open fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean = false

    open fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {}

    open fun keyTyped(typedChar: Char, keyCode: Int): Boolean = false
}
