/*
 * Reads vertex and fragment shader sources from game resources, compiles each, and links them into
 * one GL program. use() binds that program and pushes the uniforms that subclasses registered
 * through addUniforms. A settings array in the companion object is shared by all instances and set
 * through updateSettings. While it is non-null, it changes what use() and updateUniforms do.
 */
package quamerex

import java.io.BufferedReader
import java.io.InputStreamReader

import net.minecraft.util.ResourceLocation

import org.lwjgl.opengl.GL20

open class ShaderProgram(vertexPath: String, fragmentPath: String) {
   val programId: Int
   private val uniforms = ArrayList<ShaderUniform<*>>()
   private val vertexShader: Int
   private val fragmentShader: Int

    /**
     * Derives both paths from one base name by appending a fixed suffix from strings for each
     * stage.
     */
    constructor(name: String) : this(name + strings[2], name + strings[0])

   init {
      // loadShader throws on a read or compile failure, so no program id is created in that case.
      this.vertexShader = this.loadShader(vertexPath, GL20.GL_VERTEX_SHADER)
      this.fragmentShader = this.loadShader(fragmentPath, GL20.GL_FRAGMENT_SHADER)
      this.programId = GL20.glCreateProgram()
      GL20.glAttachShader(this.programId, this.vertexShader)
      GL20.glAttachShader(this.programId, this.fragmentShader)
      GL20.glLinkProgram(this.programId)
      GL20.glValidateProgram(this.programId)
   }

   fun use() {
      val current = settings
      GL20.glUseProgram(this.programId)
      this.updateUniforms()
      if (current != null) {
         // While settings is non-null, Setting.updateSettings is called after binding with a
         // one-element array holding null.
         Setting.updateSettings(arrayOfNulls<Setting>(1))
      }
   }

   fun unbind() {
      GL20.glUseProgram(0)
   }

   fun delete() {
      GL20.glDeleteProgram(this.programId)
   }

   protected fun addUniforms(vararg uniforms: ShaderUniform<*>) {
      for (uniform in uniforms) {
          this.uniforms.add(uniform)
      }
   }

   private fun updateUniforms() {
      val debugTest = settings
      for (uniform in this.uniforms) {
         uniform.update()
         // Only the first uniform is updated while settings are present
         if (debugTest != null) {
            return
         }
      }
   }

   private fun loadShader(filename: String, type: Int): Int {
      val source = StringBuilder()

      try {
         val stream = QuameRex.mc.func_110442_L().func_110536_a(
             ResourceLocation(strings[5], strings[7] + filename)
         ).func_110527_b()
         val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
         var line: String?
         while ((reader.readLine().also { line = it }) != null) {
            // readLine drops line ends, so strings[1] is appended after each line as the
            // separator.
            source.append(line).append(strings[1])
         }

         reader.close()
      } catch (e: Exception) {
         e.printStackTrace()
         // Rethrowing stops construction instead of compiling an empty or partial source.
         throw e
      }

      val shaderID = GL20.glCreateShader(type)
      GL20.glShaderSource(shaderID, source)
      GL20.glCompileShader(shaderID)
      // A status of zero means compilation failed, and up to 1000 characters of the log are
      // printed before throwing.
      if (GL20.glGetShaderi(shaderID, GL20.GL_COMPILE_STATUS) == 0) {
         println(GL20.glGetShaderInfoLog(shaderID, 1000))
         throw Error(strings[4])
      } else {
         return shaderID
      }
   }

   companion object {
      /**
       * Shared by every instance. While it is null, updateUniforms walks the whole uniform list in
       * insertion order.
       */
      private var settings: Array<Setting>? = null
      private val strings = arrayOf(
          "WzXEfXj",
          "RKnFysB",
          "asdszo",
          "fRuEDti",
          "eNbzJUT",
          "SsEnuAF",
          "DumYuPG",
          "MydQwFq",
          "mRCGdKC",
          "qXkwclA",
          "DcWxOVB"
      )

      @JvmStatic
      fun updateSettings(value: Array<Setting>?) {
         settings = value
      }

      @JvmStatic
      fun currentSettings(): Array<Setting>? {
         return settings
      }
   }
}
