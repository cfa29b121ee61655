package quamerex

// A module's button in a category frame of the click GUI; its setting widgets are placed relative to x, y.
class Panel(val module: Module, val scrollArea: ScannerBase) {
    var x = 0
    var y = 0
}
