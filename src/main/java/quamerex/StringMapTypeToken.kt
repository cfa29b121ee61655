package quamerex

import com.google.gson.reflect.TypeToken

/** Type token for a map of String keys to ConfigValue entries. */
class StringMapTypeToken internal constructor() : TypeToken<MutableMap<String, ConfigValue>>()
