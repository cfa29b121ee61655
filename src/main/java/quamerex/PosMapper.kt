package quamerex

import net.minecraft.util.BlockPos

// Turns a position relative to an origin into a world position.
object PosMapper {
    fun map(pos: BlockPos, origin: BlockPos): BlockPos =
        BlockPos(pos.func_177958_n() + origin.func_177958_n(), pos.func_177956_o() + origin.func_177956_o(), pos.func_177952_p() + origin.func_177952_p())
}
