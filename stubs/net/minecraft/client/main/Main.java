// Stand-in for Minecraft's launcher, doing the host's part for the mod.
package net.minecraft.client.main;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.network.*;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Does the host's part: makes a client with a player in a world, loads the @Mod class, then reads
 * lines: "/..." is a client command, "tick" one client tick, anything else arrives as chat.
 */
public final class Main {
    private Main() { }

    /** A fresh client (replacing the last one), with an empty event bus, no client commands and empty records. */
    public static Minecraft createClient(File gameDir) {
        MinecraftForge.EVENT_BUS.clear();
        ClientCommandHandler.instance.getCommands().clear();
        PlayerControllerMP.clicks.clear();
        NetworkManager.sentPackets.clear();
        EntityPlayerSP.chat.clear();
        Minecraft.screens.clear();

        Minecraft mc = new Minecraft(gameDir);
        NetHandlerPlayClient net = new NetHandlerPlayClient(new NetworkManager());
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, net);
        mc.field_71439_g.func_70080_a(0.5, 64.0, 0.5, 0f, 0f);
        mc.field_71441_e.field_72996_f.add(mc.field_71439_g);
        mc.field_71442_b = new PlayerControllerMP();
        net.getPlayerInfoMap().add(new NetworkPlayerInfo(mc.field_71439_g.func_146103_bH()));
        return mc;
    }

    /** Loads the mod class, takes its instance and calls its @Mod.EventHandler methods for pre-init, init, post-init. */
    public static Object loadMod(String className) throws Exception {
        Class<?> type = Class.forName(className);
        Object mod;
        try {
            mod = type.getField("INSTANCE").get(null);
        } catch (NoSuchFieldException e) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            mod = constructor.newInstance();
        }
        Object[] events = { new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLPostInitializationEvent() };
        for (Object event : events) {
            for (Method m : type.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1
                        || m.getParameterTypes()[0] != event.getClass()) continue;
                m.setAccessible(true);
                try {
                    m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
                } catch (InvocationTargetException e) {
                    throw Main.<RuntimeException>rethrow(e.getCause());
                }
            }
        }
        return mod;
    }

    /** One input line: a client command, a tick, or a chat line arriving. */
    public static void handle(String line) {
        Minecraft mc = Minecraft.getMinecraft();
        if (line.startsWith("/")) {
            if (ClientCommandHandler.instance.executeCommand(mc.field_71439_g, line) == 0)
                System.out.println("[command] unknown: " + line.split(" ")[0]);
        } else if (line.equals("tick")) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        } else {
            ClientChatReceivedEvent event = new ClientChatReceivedEvent((byte) 0, new ChatComponentText(line));
            if (!MinecraftForge.EVENT_BUS.post(event) && event.message != null)
                mc.field_71439_g.func_145747_a(event.message);
        }
    }

    /** args[0]: the @Mod class. Game directory: ./run. Reads standard input until its end. */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Main <mod class>");
            System.exit(2);
        }
        File gameDir = new File("run").getAbsoluteFile();
        gameDir.mkdirs();
        createClient(gameDir);
        loadMod(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) handle(line);
        System.exit(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T { throw (T) t; }
}
