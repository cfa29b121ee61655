package quamerex

import com.google.gson.JsonObject

// A module's entry in the config file: whether it is enabled, and its settings' values by name.
class ConfigValue(val enabled: Boolean, val settings: JsonObject)
