package quamerex

import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockPos
import net.minecraftforge.fml.common.eventhandler.Event

// A block placed in the world: where, and its state.
class BlockPlaceEvent(val pos: BlockPos, val state: IBlockState) : Event()
