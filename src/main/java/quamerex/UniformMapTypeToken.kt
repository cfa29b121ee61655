/*
 * Keeps the generic map type String? to ConfigValue? visible to Gson at runtime.
 */
package quamerex

import com.google.gson.reflect.TypeToken

class UniformMapTypeToken : TypeToken<MutableMap<String?, ConfigValue?>?>()
