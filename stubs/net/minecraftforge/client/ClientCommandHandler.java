// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.client;

import java.util.*;
import net.minecraft.command.*;
import net.minecraft.util.ChatComponentText;

public class ClientCommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new LinkedHashMap<>();

    /** Registers the command under its name, and under each alias not taken yet. */
    public ICommand registerCommand(ICommand command) {
        commands.put(command.func_71517_b(), command);
        if (command.func_71514_a() != null)
            for (String alias : command.func_71514_a()) commands.putIfAbsent(alias, command);
        return command;
    }

    public Map<String, ICommand> getCommands() { return commands; }

    /**
     * Runs a typed "/name args..." line; returns 0 when no client command has that name, else 1.
     * An exception from the command is shown to the sender as chat, as the client does.
     */
    public int executeCommand(ICommandSender sender, String message) {
        String line = message.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (Exception e) {
            sender.func_145747_a(new ChatComponentText("Error in /" + words[0] + ": " + e));
        }
        return 1;
    }
}
