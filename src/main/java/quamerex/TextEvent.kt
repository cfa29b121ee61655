/*
 * A Forge event type whose companion holds one shared text string, which starts empty.
 */
package quamerex

import net.minecraftforge.fml.common.eventhandler.Event

open class TextEvent : Event() {

    companion object{
        @JvmStatic
        var text: String? = null
        init {
            if (text == null){
                text = ""
            }
        }
    }
}
