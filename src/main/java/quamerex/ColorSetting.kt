/*
 * Keeps one java.awt Color and edits it one component at a time. getComponentValue reads the
 * current colour as red, green, blue, hue, saturation, brightness or alpha. setComponentValue
 * clamps the new number to that component's range, rebuilds the colour with only that component
 * changed, and keeps the old alpha unless alpha itself is edited. Hue is shown in degrees, 0..360,
 * while the HSB conversions work in 0..1.
 */
package quamerex

import java.awt.Color

// A colour, edited by its hue, saturation and brightness, and its alpha when allowAlpha is set.
class ColorSetting(
    name: String,
    default: Color,
    allowAlpha: Boolean = false,
    description: String? = null,
    hidden: Boolean = false
) : Setting(name, description = description, hidden = hidden) {
    var value: Color = default

    /**
     * Only the HSB sliders, plus alpha when allowed, are offered, but the RGB components are still
     * read and set by both methods.
     */
    val components: List<ColorComponent> =
        listOf(ColorComponent.HUE, ColorComponent.SATURATION, ColorComponent.BRIGHTNESS) +
            if (allowAlpha) listOf(ColorComponent.ALPHA) else emptyList()

    fun getComponentValue(component: ColorComponent): Double {
        val hsb = Color.RGBtoHSB(value.red, value.green, value.blue, null)
        return when (component) {
            ColorComponent.RED -> value.red.toDouble()
            ColorComponent.GREEN -> value.green.toDouble()
            ColorComponent.BLUE -> value.blue.toDouble()
            // RGBtoHSB gives hue in 0..1, so it is scaled to degrees; for example, 0.5 becomes
            // 180.
            ColorComponent.HUE -> hsb[0] * 360.0
            ColorComponent.SATURATION -> hsb[1].toDouble()
            ColorComponent.BRIGHTNESS -> hsb[2].toDouble()
            ColorComponent.ALPHA -> value.alpha.toDouble()
        }
    }

    fun setComponentValue(component: ColorComponent, value: Double) {
        val v = value.coerceIn(0.0, component.maxValue)
        val c = this.value
        val hsb = Color.RGBtoHSB(c.red, c.green, c.blue, null)
        val rgb = when (component) {
            ColorComponent.RED -> Color(v.toInt(), c.green, c.blue)
            ColorComponent.GREEN -> Color(c.red, v.toInt(), c.blue)
            ColorComponent.BLUE -> Color(c.red, c.green, v.toInt())
            // Degrees go back to 0..1 for HSBtoRGB, and Color(int) is opaque, so the alpha is put
            // back below.
            ColorComponent.HUE -> Color(Color.HSBtoRGB((v / 360.0).toFloat(), hsb[1], hsb[2]))
            ColorComponent.SATURATION -> Color(Color.HSBtoRGB(hsb[0], v.toFloat(), hsb[2]))
            ColorComponent.BRIGHTNESS -> Color(Color.HSBtoRGB(hsb[0], hsb[1], v.toFloat()))
            ColorComponent.ALPHA -> c
        }
        // For example, setting ALPHA to 300 clamps it to 255 and keeps the old red, green and
        // blue.
        val alpha = if (component == ColorComponent.ALPHA) v.toInt() else c.alpha
        this.value = Color(rgb.red, rgb.green, rgb.blue, alpha)
    }
}

// The parts of a colour that can be edited, with the largest value each takes.
enum class ColorComponent(val label: String, val maxValue: Double) {
    RED("Red", 255.0),
    GREEN("Green", 255.0),
    BLUE("Blue", 255.0),
    HUE("Hue", 360.0),
    SATURATION("Saturation", 1.0),
    BRIGHTNESS("Brightness", 1.0),
    ALPHA("Alpha", 255.0)
}
