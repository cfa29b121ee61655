package quamerex

import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockPos
import net.minecraftforge.fml.common.eventhandler.Cancelable
import net.minecraftforge.fml.common.eventhandler.Event

// A block's state about to change; cancelling it keeps the old state.
@Cancelable
class BlockStateChangeEvent(val pos: BlockPos, val newState: IBlockState) : Event()
