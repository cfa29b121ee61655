package quamerex

// A cell of the tic-tac-toe board (Node): a player's mark or blank.
enum class Cell {
    X, O, Blank
}
