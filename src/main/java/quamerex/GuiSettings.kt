package quamerex

import java.awt.Color

// The click GUI's own settings: its accent colour, its style (the styles ColorPalette knows) and the click sound.
object GuiSettings {
    val colorSetting = ColorSetting("Color", Color(0, 150, 255))
    val styleSetting = ListSetting("Style", ColorPalette.decodedStrings[0], arrayListOf(*ColorPalette.decodedStrings))
    val clickSound = BooleanSetting("Click sound", true)
}
