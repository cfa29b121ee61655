// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.client.event;

import net.minecraft.util.IChatComponent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** A chat line arriving at the client; type 2 is the action bar. */
@Cancelable
public class ClientChatReceivedEvent extends Event {
    public final byte type;
    public IChatComponent message;

    public ClientChatReceivedEvent(byte type, IChatComponent message) {
        this.type = type;
        this.message = message;
    }
}
