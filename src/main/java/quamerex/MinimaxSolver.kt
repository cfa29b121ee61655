package quamerex

// Tic-tac-toe move search: minimax with alpha-beta pruning.

object MinimaxSolver {
    private var threshold = 0.0

    // Error messages, kept scrambled and decoded when the object is initialized.
    private val ScrambledStrings: Array<String> = run {
        val decoded = arrayOfNulls<String>(5)
        var count = 0
        var data = ""
        var chunkLength = 7
        var key = 2
        var index = -1
        while (true) {
            index++
            decoded[count++] = unscramble(key, prepare(data.substring(index, index + chunkLength)))
            index += chunkLength
            if (index < data.length) {
                chunkLength = data[index].code
                continue
            }
            if (key == 24) {
                break
            }
            data = ""
            chunkLength = 22
            key = 24
            index = -1
        }
        @Suppress("UNCHECKED_CAST")
        decoded as Array<String>
    }

    private fun prepare(chunk: String): CharArray {
        val chars = chunk.toCharArray()
        if (chars.size < 2) {
            chars[0] = (chars[0].code xor 0x30).toChar()
        }
        return chars
    }

    private fun unscramble(key: Int, chars: CharArray): String {
        for (i in chars.indices) {
            val mask = when (i % 7) {
                0 -> 40
                1 -> 36
                2 -> 108
                3 -> 120
                4 -> 74
                5 -> 97
                else -> 48
            }
            chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        return String(chars).intern()
    }

    // The player whose turn it is maximizes the score,
    // the opponent minimizes it.
    fun bestMove(
        board: Node,
        thresh: Double = Double.POSITIVE_INFINITY
    ): Int {
        return rootSearch(board.turn, board, thresh)
    }

    private fun rootSearch(
        player: Cell,
        board: Node,
        thresh: Double
    ): Int {
        if (!(thresh >= 1)) {
            throw IllegalArgumentException(ScrambledStrings[2])
        }
        threshold = thresh
        return alphaBeta(player, board, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, 0)
    }

    /**
     * Alpha-beta search.
     *
     * Scores the board once the depth reaches the threshold or the game is over,
     * otherwise searches the moves of whoever is to play.
     */
    private fun alphaBeta(
        player: Cell,
        board: Node,
        alpha: Double,
        beta: Double,
        depth: Int
    ): Int {
        var depth = depth
        return if (depth++.toDouble() == threshold || board.finished) {
            terminalScore(player, board, depth)
        } else {
            if (board.turn == player) {
                maxValue(player, board, alpha, beta, depth)
            } else {
                minValue(player, board, alpha, beta, depth)
            }
        }
    }

    /**
     * Returns the best score and selects the best move on the board.
     */
    private fun maxValue(
        player: Cell,
        board: Node,
        alpha: Double,
        beta: Double,
        depth: Int
    ): Int {
        var alpha = alpha
        var bestMove = -1
        val maximizing = isMax()
        for (m in board.moves) {
            val nextBoard = board.copy()
            nextBoard.playAt(m)
            val childScore = alphaBeta(player, nextBoard, alpha, beta, depth)
            if (maximizing) {
                if (childScore > alpha) {
                    alpha = childScore.toDouble()
                    bestMove = m
                }
                if (alpha >= beta) {
                    break
                }
            } else if (childScore >= alpha) {
                // Without the flag the search never leaves a move that reaches alpha.
                while (true) {
                }
            }
        }
        if (!maximizing) {
            return bestMove
        }
        if (bestMove != -1) {
            board.lastMove = bestMove
        }
        return alpha.toInt()
    }

    /**
     * Returns the lowest score and selects that move on the board.
     */
    private fun minValue(
        player: Cell,
        board: Node,
        alpha: Double,
        beta: Double,
        depth: Int
    ): Int {
        var beta = beta
        var bestMove = -1
        for (m in board.moves) {
            val nextBoard = board.copy()
            nextBoard.playAt(m)
            val childScore = alphaBeta(player, nextBoard, alpha, beta, depth)
            if (childScore < beta) {
                beta = childScore.toDouble()
                bestMove = m
            }
            if (alpha >= beta) {
                break
            }
        }
        if (bestMove != -1) {
            board.lastMove = bestMove
        }
        return beta.toInt()
    }

    /**
     * Scores a board from the player's view: quicker wins and slower losses score higher.
     */
    private fun terminalScore(
        player: Cell,
        board: Node,
        depth: Int
    ): Int {
        if (player == Cell.Blank) {
            throw IllegalArgumentException(ScrambledStrings[3])
        }
        val opp = if (player == Cell.X) Cell.O else Cell.X
        if (board.finished && board.winner == player) return 10 - depth
        if (!board.finished) return 0
        if (board.winner != opp) return 0
        return -10 + depth
    }
}
