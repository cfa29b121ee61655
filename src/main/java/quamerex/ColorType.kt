package quamerex

// The colours ColorIndexTable numbers.
enum class ColorType {
    RED, GREEN, BLUE, ORANGE, PURPLE
}
