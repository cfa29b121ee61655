package quamerex

import org.lwjgl.input.Keyboard

// Runs the action of each module keybind whose key went down since the last update.
object InputHandler {
    private val keysDown = HashSet<Int>()

    fun update() {
        for (setting in ModuleManager.modules.flatMap { it.settings }.filterIsInstance<KeybindSetting>()) {
            if (!Keyboard.isKeyDown(setting.key)) keysDown.remove(setting.key)
            else if (keysDown.add(setting.key)) setting.action()
        }
    }
}
