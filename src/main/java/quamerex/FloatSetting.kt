/*
 * Keeps a float shader uniform in step with a provider, calling GL20.glUniform1f only when the
 * provided value changes.
 */
package quamerex

import org.lwjgl.opengl.GL20

class FloatSetting(program: ShaderProgram, name: String, private val valueProvider: () -> Float) : ShaderUniform<Float>(program, name) {
    /**
     * Null until the first update, so the first call always uploads.
     */
    private var cachedValue: Float? = null

    override var value: Float?
        get() = this.cachedValue
        set(value) {
            this.cachedValue = value
        }

    override fun update() {
        val fl = this.valueProvider.invoke()
        // Upload only when the value differs from the last uploaded one
        if (fl != this.value) {
            GL20.glUniform1f(this.location, fl)
            this.value = fl
        }
    }
}
