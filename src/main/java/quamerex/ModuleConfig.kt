/*
 * Loads and saves one JSON object that holds the switches, the HUD position and scale, and a
 * modules object keyed by module name. loadConfig keeps the current value wherever the file lacks
 * a key, applies each saved setting according to its type, then toggles a module whose saved state
 * differs, so its onEnable or onDisable runs. initializeSettings serializes every setting through
 * SettingSerializer and writes the whole object pretty-printed. Only modules already in
 * ModuleManager.modules are matched or written.
 */
package quamerex

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.io.File

// The mod's config file (JSON) in the game directory: its own switches, the HUD position and every module's state and settings.
object ModuleConfig {
    private val file: File
        get() = File(QuameRex.mc.field_71412_D, "config/quamerex.json")

    private var enabled = true
    private var showCoords = false
    var hudX = 2
    var hudY = 2
    var hudScale = 1.0

    /**
     * Built once on first use; the hierarchy adapter also covers every Setting subclass.
     */
    private val gson by lazy {
        GsonBuilder().registerTypeHierarchyAdapter(Setting::class.java, SettingSerializer()).setPrettyPrinting().create()
    }

    fun isEnabled() = enabled

    fun showCoords() = showCoords

    // Reads the file, if there is one, into the switches and the loaded modules.
    fun loadConfig() {
        if (!file.exists()) return
        val json = file.reader().use { JsonParser.parseReader(it) }.asJsonObject
        enabled = json["enabled"]?.asBoolean ?: enabled
        showCoords = json["showCoords"]?.asBoolean ?: showCoords
        hudX = json["hudX"]?.asInt ?: hudX
        hudY = json["hudY"]?.asInt ?: hudY
        hudScale = json["hudScale"]?.asDouble ?: hudScale
        val modules = json["modules"]?.asJsonObject ?: return
        for (module in ModuleManager.modules) {
            val saved = modules[module.name]?.asJsonObject ?: continue
            val settings = saved["settings"]?.asJsonObject ?: JsonObject()
            // A setting missing from the file keeps its current value.
            for (setting in module.settings) apply(setting, settings[setting.name] ?: continue)
            if (module.enabled != saved["enabled"]?.asBoolean) module.toggle()
        }
    }

    // Writes the switches and every loaded module's state and settings to the file.
    fun initializeSettings() {
        val modules = ModuleManager.modules.associateTo(LinkedHashMap()) { module ->
            val settings = JsonObject()
            for (setting in module.settings) {
                // Each setting's serialized object is flattened into this module's settings
                // object, so all its settings' keys share one namespace.
                gson.toJsonTree(setting, Setting::class.java).asJsonObject.entrySet().forEach { settings.add(it.key, it.value) }
            }
            module.name to ConfigValue(module.enabled, settings)
        }
        val json = JsonObject()
        json.addProperty("enabled", enabled)
        json.addProperty("showCoords", showCoords)
        json.addProperty("hudX", hudX)
        json.addProperty("hudY", hudY)
        json.addProperty("hudScale", hudScale)
        json.add("modules", gson.toJsonTree(modules, StringMapTypeToken().type))
        // Creates the config directory first, so that writeText can succeed on the first save.
        file.parentFile.mkdirs()
        file.writeText(gson.toJson(json))
    }

    private fun apply(setting: Setting, value: JsonElement) {
        when (setting) {
            is BooleanSetting -> setting.enabled = value.asBoolean
            is NumberSetting -> setting.value = value.asDouble
            is ListSetting -> setting.selected = value.asString
            is StringSetting -> setting.text = value.asString
            is ColorSetting -> setting.value = Color(value.asInt, true)
        }
    }
}
