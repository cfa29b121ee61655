/*
 * Tracks a three-by-three grid of Cell values, whose turn it is, the indices of empty cells, and
 * whether the game has ended with a winner or a draw. play and setCell place a mark, drop its
 * index from moves, mark a draw at the ninth move, then test only the lines through the placed
 * cell so that a win can replace the draw, and finally flip turn. copy builds an independent node
 * for trying moves.
 */
package quamerex

import quamerex.Cell.Blank
import quamerex.Cell.O
import quamerex.Cell.X

class Node {
    /**
     * Indexed as board[y][x]; reset fills every entry with Blank during construction.
     */
    private val board = Array(SIZE) { arrayOfNulls<Cell>(SIZE) }
    var turn = X
    var winner: Cell? = null

    /**
     * Holds y*3+x for each empty cell, so the cell at x=1, y=2 is index 7.
     */
    var moves = HashSet<Int>()
        private set

    private var moveCount = 0
    var finished = false
        private set

    var lastMove = -1

    init {
        reset()
    }

    fun reset() {
        moveCount = 0
        finished = false
        turn = X
        winner = Blank

        fillBoard()
    }

    private fun fillBoard() {
        for (y in 0 until SIZE)
            for (x in 0 until SIZE)
                board[y][x] = Blank

        moves.clear()
        for (i in 0 .. 8)
            moves.add(i)
    }

    /**
     * Index 5 maps to x=2, y=1.
     */
    fun playAt(index: Int): Boolean =
        play(index % 3, index / 3)

    fun play(x: Int, y: Int): Boolean {
        check(!finished) { strings[2] }
        // An occupied cell returns false and leaves turn, moveCount and moves unchanged.
        if (board[y][x] != Blank) return false
        board[y][x] = turn

        moveCount++
        moves.remove((y * 3) + x)

        // The draw is recorded before the line checks, so a win on the ninth move overwrites the
        // Blank winner.
        if (moveCount == 9) {
            winner = Blank
            finished = true
        }

        checkRow(y)
        checkColumn(x)
        checkDiagonal(x, y)
        checkAntiDiagonal(x, y)

        turn = if (turn == X) O else X
        return true
    }

    fun setCell(x: Int, y: Int, cell: Cell): Boolean {
        check(!finished) { strings[3] }
        if (board[y][x] != Blank) return false
        board[y][x] = cell
        // turn is set to the placed cell so the line checks credit it; the flip below then passes
        // the turn to the other side.
        turn = cell

        moveCount++
        moves.remove((y * 3) + x)

        if (moveCount == 9) {
            winner = Blank
            finished = true
        }

        checkRow(y)
        checkColumn(x)
        checkDiagonal(x, y)
        checkAntiDiagonal(x, y)

        turn = if (turn == X) O else X
        return true
    }

    /**
     * Stops at the first mismatch; reaching x == 2 means all three cells match the cell just
     * placed, whose value is turn.
     */
    private fun checkRow(y: Int) {
        for (x in 1 until SIZE) {
            if (board[y][x] != board[y][x - 1]) return
            if (x == 2) {
                winner = turn; finished = true
            }
        }
    }

    private fun checkColumn(x: Int) {
        for (y in 1 until SIZE) {
            if (board[y][x] != board[y - 1][x]) return
            if (y == 2) {
                winner = turn; finished = true
            }
        }
    }

    private fun checkDiagonal(x: Int, y: Int) {
        if (x != y) return
        for (i in 1 until SIZE) {
            if (board[i][i] != board[i - 1][i - 1]) return
            if (i == 2) {
                winner = turn; finished = true
            }
        }
    }

    private fun checkAntiDiagonal(x: Int, y: Int) {
        // Only cells with x + y == 2 lie on this line. The loop compares (row 1, column 1) with
        // (row 2, column 0), then (row 0, column 2) with (row 1, column 1).
        if (2 - x != y) return
        for (i in 1 until SIZE) {
            if (board[2 - i][i] != board[3 - i][i - 1]) return
            if (i == 2) {
                winner = turn; finished = true
            }
        }
    }

    /**
     * Array.clone copies only the outer array, so the row arrays are shared with this node.
     */
    fun clone() = board.clone()

    fun copy(): Node {
        // Node() runs reset first; every field below then overwrites it, and each row is cloned so
        // the copy's board is separate.
        val n = Node()
        for (i in n.board.indices)
            n.board[i] = board[i].clone()
        n.turn = turn
        n.winner = winner
        n.moves = HashSet()
        n.moves.addAll(moves)
        n.moveCount = moveCount
        n.finished = finished

        return n
    }

    override fun toString(): String {
        val sb = StringBuilder()
        for (y in 0 until SIZE) {
            for (x in 0 until SIZE) {
                // A blank cell contributes only the separating space.
                if (board[y][x] == Blank) sb.append("") else sb.append(board[y][x]!!.name)
                sb.append(" ")
            }
            if (y != 2) sb.append("\n")
        }
        return sb.toString()
    }

    companion object {
        const val SIZE = 3

        private val strings: Array<String> = decodeStrings()

        // Messages are kept XOR-encoded in segments; every string after a segment's first is prefixed by its length
        private fun decodeStrings(): Array<String> {
            val result = arrayOfNulls<String>(4)
            var count = 0
            // Each triple holds the encoded text, the key and the length of the segment's first
            // string.
            for ((encoded, key, firstLength) in listOf(Triple("", 57, 6), Triple("", 71, '*'.code))) {
                var length = firstLength
                var pos = 0
                while (true) {
                    result[count++] = decode(key, toChars(encoded.substring(pos, pos + length)))
                    pos += length
                    if (pos >= encoded.length) break
                    // The character after each string gives the length of the next string.
                    length = encoded[pos].code
                    pos++
                }
            }
            @Suppress("UNCHECKED_CAST")
            return result as Array<String>
        }

        private fun toChars(s: String): CharArray {
            val chars = s.toCharArray()
            // Single-character strings get an extra XOR with 0x1e.
            if (chars.size < 2) chars[0] = (chars[0].code xor 0x1e).toChar()
            return chars
        }

        private fun decode(key: Int, chars: CharArray): String {
            for (i in chars.indices) {
                // The mask repeats every seven characters and is XORed with the key.
                val mask = when (i % 7) {
                    0 -> 47
                    1 -> 61
                    2 -> 43
                    3 -> 87
                    4 -> 53
                    5 -> 75
                    else -> 30
                }
                chars[i] = (chars[i].code xor (key xor mask)).toChar()
            }
            return String(chars).intern()
        }
    }
}
