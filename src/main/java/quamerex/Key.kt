package quamerex

// The keys that ValuePair pairs with a check, numbered by OreIndexMap.
enum class Key {
    COAL, GOLD, QUARTZ, DIAMOND, EMERALD, CLAY, WATER
}
