/*
 * Orders inventory slots by the size of the stack each holds, smallest first.
 */
package quamerex

import net.minecraft.inventory.Slot

class StackSizeComparator<T> : Comparator<Slot> {
    override fun compare(o1: Slot, o2: Slot): Int {

      return compareValues(o1.func_75211_c().field_77994_a, o2.func_75211_c().field_77994_a)

    }
}
