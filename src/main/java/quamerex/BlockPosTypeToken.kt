/*
 * Subclasses Gson's TypeToken so the BlockPos type is captured for reflective deserialization.
 */
package quamerex

import com.google.gson.reflect.TypeToken

import net.minecraft.util.BlockPos

class BlockPosTypeToken : TypeToken<BlockPos>()
