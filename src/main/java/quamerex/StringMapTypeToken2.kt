package quamerex

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the full Map<String, ConfigValue> type available to Gson at runtime.
 */
class StringMapTypeToken2 : TypeToken<Map<String, ConfigValue>>()
