/*
 * Subclasses Gson's TypeToken so the full ArrayList<Module> type survives erasure at runtime.
 */
package quamerex

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class ArrayListTypeToken internal constructor() : TypeToken<ArrayList<Module>>()
