package quamerex

// A category's frame in the click GUI: the panels of its modules, in a column scrolled within y..y + height.
abstract class ScannerBase(owner: Category, moduleManager: ModuleManager) {
    var y = 0.0
    var height = 300.0
    val panels = ArrayList<Panel>()

    abstract fun updatePanels()

    fun isVisible(y: Double): Boolean = y >= this.y && y <= this.y + height

    fun clampY(y: Double): Double = y.coerceIn(this.y, this.y + height)
}
