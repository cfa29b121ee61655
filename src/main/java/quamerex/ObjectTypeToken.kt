/*
 * Subclassing Gson's TypeToken records Setting as its generic type at runtime.
 */
package quamerex

import com.google.gson.reflect.TypeToken

class ObjectTypeToken internal constructor() : TypeToken<Setting>()
