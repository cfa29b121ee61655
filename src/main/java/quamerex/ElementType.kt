package quamerex

// The kinds of setting widget in the click GUI.
enum class ElementType {
    SELECTOR, TEXT_FIELD, CHECK_BOX, SLIDER, COLOR
}
