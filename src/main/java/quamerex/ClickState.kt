package quamerex

// Obfuscator flag of InventoryClickAction: false on the normal path, where its `reversed` flag picks the click order.
object ClickState {
    private var swapped = false

    fun isSwapped(): Boolean = swapped
}
