/*
 * Gson type token capturing Set<BlockPos>, the same generic type as BlockPosSetToken.
 */
package quamerex

import com.google.gson.reflect.TypeToken

import net.minecraft.util.BlockPos

class BlockPosSetTypeToken internal constructor() : TypeToken<Set<BlockPos>>()
