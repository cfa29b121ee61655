/*
 * Each client tick, while QuameRex is active and the target from ArmorStandFinder has the expected
 * name, this scans loaded entities for named armor stands within 15 blocks of that target. Around
 * each stand it fills empty side neighbours with chests if the stand's name holds
 * DungeonSecretTracker.armorStandTag, or otherwise removes one neighbouring chest. The positions
 * it changes are recorded in DungeonSecretTracker. Stands close to the player are then hidden once
 * through ArmorStandHider.
 */
package quamerex

import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityArmorStand
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraftforge.fml.common.gameevent.TickEvent

internal class ArmorStandClearCoroutine(private val event: TickEvent.ClientTickEvent) {
    suspend operator fun invoke() {
        // Acting only in the START phase keeps the work to once per tick.
        if (event.phase != TickEvent.Phase.START) return
        if (!QuameRex.isActive) return
        val targetEntity = ArmorStandFinder.findTarget() ?: return
        // Checks against entry 2 of the companion's string table.
        if (targetEntity.name != strings[2]) return

        QuameRex.mc.field_71441_e.field_72996_f.stream()
            .filter { entity -> isArmorStandNearby(targetEntity, entity) }
            .forEach { armorStand -> clearAroundArmorStand(armorStand) }
    }

    private fun isArmorStandNearby(target: EntityWrapper, entity: Entity): Boolean {
        if (entity !is EntityArmorStand) return false
        if (!entity.func_145818_k_()) return false
        val distanceFromArmorStand =
            entity.func_70011_f(target.x, entity.field_70163_u, target.z)
        return distanceFromArmorStand < 15
    }

    private fun clearAroundArmorStand(entity: Entity) {
        // Only the four horizontal neighbours are visited, so blocks above and below the stand are
        // never changed.
        val directions = EnumFacing.field_176754_o

        for (direction in directions) {
            val position = entity.func_180425_c().func_177972_a(direction)
            // A null tag counts as no match, so every stand then takes the chest-removal branch.
            val containsTag = DungeonSecretTracker.armorStandTag?.let {
                entity.func_95999_t().contains(it)
            } ?: false
            if (containsTag) {
                // Skipping cleared positions keeps a removed chest from being put back on a later
                // tick.
                if (DungeonSecretTracker.clearedBlocks.contains(position)) {
                    continue
                }
                // Only air is replaced, so other blocks beside the stand stay as they are.
                if (QuameRex.mc.field_71441_e.func_180495_p(position).func_177230_c() == Blocks.field_150350_a) {
                    QuameRex.mc.field_71441_e.func_175656_a(position, Blocks.field_150486_ae.func_176223_P())
                    DungeonSecretTracker.trackPlacedBlock(position)
                }
            } else {
                if (QuameRex.mc.field_71441_e.func_180495_p(position).func_177230_c() == Blocks.field_150486_ae) {
                    // The chest at lastPosition is kept, and the loop moves on to the next
                    // direction.
                    if (DungeonSecretTracker.lastPosition == position) {
                        continue
                    }
                    QuameRex.mc.field_71441_e.func_175698_g(position)
                    DungeonSecretTracker.clearedBlocks.add(position)
                    // Only one chest is removed per call
                    break
                }
            }
        }

        // Each id is hidden at most once. A stand more than 5 blocks from the player is checked
        // again on later ticks until the player comes near.
        if (!DungeonSecretTracker.armorStandIds.contains(entity.func_145782_y())) {
            val player = QuameRex.mc.field_71439_g
            val distanceFromPlayer =
                player.func_70011_f(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)
            if (distanceFromPlayer > 5) {
                return
            }

            ArmorStandHider.hide(entity.func_145782_y())
            DungeonSecretTracker.armorStandIds.add(entity.func_145782_y())
        }
    }

    companion object {
        // Encrypted string table, decoded when the class is loaded
        private val strings = arrayOfNulls<String>(5)

        init {
            var index = 0
            var data = ""
            var length = data.length
            var chunkLength = 12
            var position = -1
            var key = 59
            var lastSegment = false
            while (true) {
                position++
                strings[index++] = decode(key, toChars(data.substring(position, position + chunkLength)))
                position += chunkLength
                if (position < length) {
                    chunkLength = data[position].code
                    continue
                }
                if (lastSegment) break
                data = ""
                length = data.length
                chunkLength = 11
                position = -1
                key = 120
                lastSegment = true
            }
        }

        /**
         * Only a one-character chunk gets the extra XOR with 0x3a. Longer chunks pass through
         * unchanged.
         */
        private fun toChars(text: String): CharArray {
            val chars = text.toCharArray()
            if (chars.size < 2) {
                chars[0] = (chars[0].code xor 0x3a).toChar()
            }
            return chars
        }

        /**
         * Each character is XORed with key XOR a mask that repeats every 7 positions, so index 8
         * uses mask 98. The result is interned.
         */
        private fun decode(key: Int, chars: CharArray): String {
            for (i in chars.indices) {
                val mask = when (i % 7) {
                    0 -> 87
                    1 -> 98
                    2 -> 100
                    3 -> 47
                    4 -> 88
                    5 -> 88
                    else -> 58
                }
                chars[i] = (chars[i].code xor (key xor mask)).toChar()
            }
            return String(chars).intern()
        }
    }
}
