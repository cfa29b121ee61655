package quamerex

// The dungeon the player is in: its floor, the current room, and the values PlayerModule hands on there.
object DungeonState {
    var floor = 0
    private var currentRoom: String? = null
    var range = 0.0
    var offset = 0.0

    fun isActive() = QuameRex.isInDungeon

    fun getCurrentRoom() = currentRoom

    fun update(range: Double, room: String?, offset: Double) {
        this.range = range
        currentRoom = room
        this.offset = offset
    }
}
