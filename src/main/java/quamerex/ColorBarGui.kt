/*
 * Draws and handles input for a collapsible color setting control. It has a header row with the
 * setting's name and a swatch of its current color. When extended, it adds one slider row per
 * component of the ColorSetting. Dragging spans three calls: mouseClicked stores the pressed row's
 * component ordinal in selectedIndex, each later drawComponent maps the mouse X onto that
 * component's value, and mouseReleased clears it. keyTyped works out the mouse position itself and
 * steps the hovered component with the arrow keys. The header is 15 pixels tall and the rows are
 * 15 pixels each, starting at y + 15; drawing, clicking and key handling each repeat this, so they
 * must change together.
 */
package quamerex

import java.awt.Color

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

import net.minecraft.client.gui.Gui
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.util.MathHelper
import net.minecraft.util.ResourceLocation

import org.lwjgl.input.Keyboard
import org.lwjgl.input.Mouse
import org.lwjgl.opengl.GL11

class ColorBarGui(panel: Panel, setting: Setting) : Component() {

	/**
	 * Built from two entries of the companion's decoded string table and used as the image drawn
	 * behind the hue row.
	 */
	private val texture: ResourceLocation = ResourceLocation(strings[5], strings[1])
	/**
	 * Holds the ordinal of the component being dragged, or null when no drag is active.
	 */
	var selectedIndex: Int? = null

	init {
		this.panel = panel
		this.setting = setting
		type = ElementType.COLOR
		super.update()
	}

	override fun drawComponent(mouseX: Int, mouseY: Int, partialTicks: Float) {
		val themeColor = ColorPalette.accentColor
		// The same accent color at alpha 150 fills the sliders and at alpha 230 draws the marker.
		val sliderColor = Color(themeColor.red, themeColor.green, themeColor.blue, 150).rgb
		val markerColor = Color(themeColor.red, themeColor.green, themeColor.blue, 230).rgb
		val previewColor = (setting as ColorSetting)
			.value
			.rgb

		// Header row with name and color preview
		if (panel?.scrollArea
			?.isVisible(y + 15) == true) {
			Gui.func_73734_a(
				x.toInt(),
				y.toInt(),
				(x + width).toInt(),
				(y + height).toInt(),
				ColorPalette.BACKGROUND_RGB)
			FontUtil.drawString(displayName, x + 1, y + 2, -1)
			Gui.func_73734_a(
				(x + width - 26).toInt(),
				(y + 2).toInt(),
				(x + width - 1).toInt(),
				(y + 11).toInt(),
				previewColor
			)

			Gui.func_73734_a(
				x.toInt(),
				(y + 13).toInt(),
				(x + width).toInt(),
				(y + 15).toInt(),
				1996488704
			)

			// Draws a short segment from 40% to 60% of the width, on top of the strip just drawn.
			Gui.func_73734_a(
				(x + width * 0.4).toInt(),
				(y + 12).toInt(),
				(x + width * 0.6).toInt(),
				(y + 15).toInt(),
				sliderColor
			)
		}

		if (!extended) return

		// Expanded area: one slider row per color component
		val top = panel?.scrollArea
			?.clampY(y + 15)
			?: (y + 15)
		Gui.func_73734_a(
			x.toInt(),
			top.toInt(),
			(x + width).toInt(),
			(y + height).toInt(),
			-1441656302
		)

		// Rows advance by 15 whether or not they are drawn, so hidden rows keep later rows in
		// place.
		var rowY = y + 15
		val rowHeight = 15

		for (component in (setting as ColorSetting)
			.components) {
			if (panel?.scrollArea
					?.isVisible(rowY + rowHeight) == true
			) {
				if (component == ColorComponent.HUE) {
					GL11.glPushMatrix()
					GlStateManager.func_179131_c(255.0f, 255.0f, 255.0f, 255.0f)
					QuameRex.mc.func_110434_K()
						.func_110577_a(texture)
					// The texture is stretched across the full width at 11 pixels tall, under the
					// label text.
					Gui.func_146110_a(x.toInt(), rowY.toInt(), 0.0f, 0.0f, width.toInt(), 11, width.toFloat(), 11.0f)
					GL11.glPopMatrix()
				}

				// The value is shown rounded to two decimals, so 0.12345 becomes 12.345, then 12,
				// then 0.12.
				val valueText = "" + ((setting as ColorSetting).getComponentValue(component) * 100.0).roundToInt() / 100.0
				FontUtil.drawString(component.label, x + 1, rowY + 2, -1)
				FontUtil.drawString(valueText, x + width - FontUtil.getStringWidth(valueText), rowY + 2, -1)

				val maxValue = component.maxValue
				// This is the fill ratio: a value of 0.5 with maxValue 1.0 fills to x + 0.5 *
				// width.
				val fraction = (setting as ColorSetting).getComponentValue(component) / maxValue

				Gui.func_73734_a(
					x.toInt(),
					(rowY + 12).toInt(),
					(x + width).toInt(),
					(rowY + 13.5).toInt(),
					-15724528
				)
				Gui.func_73734_a(
					x.toInt(),
					(rowY + 12).toInt(),
					(x + fraction * width).toInt(),
					(rowY + 13.5).toInt(),
					sliderColor
				)

				// Marker at the current slider position
				if (fraction > 0.0 && fraction < 1.0) {
					// The marker is 2 pixels wide and ends at the fill edge, capped at the bar's
					// right end.
					Gui.func_73734_a(
						(x + fraction * width - 1).toInt(), (rowY + 12).toInt(),
						(x + (fraction * width).coerceAtMost(width)).toInt(),
						(rowY + 13.5).toInt(),
						markerColor
					)
				}

				// While dragging, the selected slider follows the mouse
				if (selectedIndex == component.ordinal) {
					// The value is set inside the draw pass, so a drag only updates a row while
					// that row is visible. For example, with the mouse 30 pixels into a 100-pixel
					// bar, (mouseX - x) / width is 0.3, which is bounded to 0..1 and then scaled
					// by maxValue.
					val newValue = MathHelper.func_151237_a(
						(mouseX - x) / width,
						0.0,
						1.0
					) * maxValue

					(setting as ColorSetting).setComponentValue(
						component,
						newValue
					)
				}
			}

			rowY += rowHeight.toDouble()
		}
	}

	/**
	 * Either button on the header toggles extended. A left click inside a visible row starts a
	 * drag, and anything else falls through to super.
	 */
	override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean {
		when (mouseButton) {
			0 -> {
				if (isHovered(mouseX, mouseY)) {
					extended = !extended
					return true
				}
				if (!extended) {
					return false
				}
				var rowY = y + 15
				val rowHeight = 15

				for (component in (setting as ColorSetting)
					.components) {
					if (panel?.scrollArea
							?.isVisible(rowY + rowHeight) == true
					) {
						// Start dragging the slider of the clicked row
						if (mouseX >= x && mouseX <= x + width && mouseY >= rowY && mouseY <= rowY + rowHeight) {
							selectedIndex = component.ordinal

							return true
						}
					}
					rowY += rowHeight
				}
			}

			1 -> if (isHovered(mouseX, mouseY)) {
				extended = !extended
				return true
			}
		}
		return super.mouseClicked(mouseX, mouseY, mouseButton)
	}

	override fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {
		// Releasing any button ends the drag.
		selectedIndex = null
	}

	override fun keyTyped(typedChar: Char, keyCode: Int): Boolean {
		if (!extended) {
			return false
		}
		val resolution = ScaledResolution(QuameRex.mc)
		val scaledWidth = resolution.func_78326_a()
		val scaledHeight = resolution.func_78328_b()
		// keyTyped gets no mouse position, so it rebuilds one from LWJGL, whose Y axis starts at
		// the bottom, hence the flip.
		val rawMouseX = Mouse.getX() * scaledWidth / QuameRex.mc.field_71443_c
		val rawMouseY = scaledHeight - Mouse.getY() * scaledHeight / QuameRex.mc.field_71440_d - 1
		// With a scale factor of 2, scale is 1.0 and the coordinates stay unchanged.
		val scale = 2.0 / resolution.func_78325_e()
		val mouseX = (rawMouseX / scale).toInt()
		val mouseY = (rawMouseY / scale).toInt()

		var rowY = y + 15
		val rowHeight = 15
		for (component in (setting as ColorSetting)
			.components) {
			if (panel?.scrollArea
					?.isVisible(rowY + rowHeight) == true && mouseX >= x && mouseX <= x + width && mouseY >= rowY && mouseY <= rowY + rowHeight
			) {
				// The right and left arrow keys step the hovered component by 1/255 of its range
				if (keyCode == Keyboard.KEY_RIGHT) {
					(setting as ColorSetting).setComponentValue(
						component,
						(setting as ColorSetting).getComponentValue(component) + component.maxValue / 255.0
					)
				}
				// Each step is maxValue / 255, about 0.0039 when maxValue is 1.0.
				if (keyCode == Keyboard.KEY_LEFT) {
					(setting as ColorSetting).setComponentValue(
						component,
						(setting as ColorSetting).getComponentValue(component) - component.maxValue / 255.0
					)
				}
				// Any key is consumed while the mouse is over a visible row, even if it is not an
				// arrow key.
				return true
			}

			rowY += rowHeight
		}

		return super.keyTyped(typedChar, keyCode)
	}

	/**
	 * The hit area is x..x+width by y..y+15, and it only counts while the header is visible.
	 */
	private fun isHovered(mouseX: Int, mouseY: Int): Boolean {
		if (mouseX < x) return false
		if (mouseX > x + width) return false
		if (mouseY < y) return false
		if (mouseY > y + 15) return false
		return panel?.scrollArea
			?.isVisible(y + 15) == true
	}

	private companion object {
		private val strings: Array<String> = decodeStrings()

		/**
		 * Fills the six-entry table at class initialization. The loop reads length-prefixed
		 * chunks, taking each chunk's length from the char before it, and decodes them with key
		 * 108 in the first pass and key 60 in the second.
		 */
		private fun decodeStrings(): Array<String> {
			val result = Array(6) { "" }
			var index = 0
			var source = ""
			var length = "".length
			var chunkLength = 'S'.code
			var pos = -1
			outer@ while (true) {
				var key = 108
				pos++
				var chunk = source.substring(pos, pos + chunkLength)
				var stage = -1
				while (true) {
					val decoded = decryptString(key, chunk.toCharArray2())
					if (stage == 0) {
						result[index++] = decoded
						pos += chunkLength
						if (pos < length) {
							chunkLength = source[pos].code
						} else {
							break@outer
						}
					} else {
						result[index++] = decoded
						pos += chunkLength
						if (pos < length) {
							chunkLength = source[pos].code
							continue@outer
						}
						source = ""
						length = "".length
						chunkLength = 4
						pos = -1
					}
					key = 60
					pos++
					chunk = source.substring(pos, pos + chunkLength)
					stage = 0
				}
			}
			return result
		}

		/**
		 * Only a one-character string has its char XORed with 0x48 here; longer strings pass
		 * through unchanged.
		 */
		private fun String.toCharArray2(): CharArray {
			val charArr: CharArray = this.toCharArray()
			if (charArr.size < 2) {
				charArr[0] = (charArr[0].code xor 0x48).toChar()
			}
			return charArr
		}

		/**
		 * Each char is XORed with key xor a mask that cycles through seven values by index % 7,
		 * and the result is interned.
		 */
		private fun decryptString(key: Int, charArray: CharArray): String {
			for (index in charArray.indices) {
				val mask = when (index % 7) {
					0 -> 115
					1 -> 96
					2 -> 46
					3 -> 16
					4 -> 17
					5 -> 28
					else -> 72
				}
				charArray[index] = (charArray[index].code xor (key xor mask)).toChar()
			}
			return String(charArray).intern()
		}
	}
}
