package quamerex

class ThresholdCheck(private val threshold: Int) : FalseChecker() {

    override fun check(): Boolean {
            val active = LevelState.isActive()
            var level = LevelState.currentLevel()
            // When not active, the lowest bit of the raw level decides
            if (active) {
                level = if (level >= threshold) 1 else 0
            }
            return (level and 1) != 0
        }
}
