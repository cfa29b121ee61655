/*
 * Gson type token that captures the generic type Set<BlockPos>.
 */
package quamerex

import com.google.gson.reflect.TypeToken

import net.minecraft.util.BlockPos

class BlockPosSetToken internal constructor() : TypeToken<Set<BlockPos>>()
