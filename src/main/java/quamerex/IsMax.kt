package quamerex

// Obfuscator flag read by MinimaxSolver: true on the normal path (the maximizing search).
private var maximizing = true

fun isMax() = maximizing
