package quamerex

// The module ImmunityModule is linked to: whether it is on.
object LinkedModule {
    var enabled = false
}
