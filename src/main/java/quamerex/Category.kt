package quamerex

// The groups the modules are listed under.
enum class Category {
    RENDER, PLAYER, MISC, DUNGEON, KEY_BIND
}
