// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.scoreboard;

public class ScorePlayerTeam {
    private final String name;

    public ScorePlayerTeam(String name) { this.name = name; }

    public String getRegisteredName() { return name; }
}
