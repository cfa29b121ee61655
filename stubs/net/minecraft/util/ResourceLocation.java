// Stand-in for Minecraft 1.8.9, written from the mod's calls.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain, path;

    /**
     * Empty domain stays empty; the game substitutes "minecraft".
     */
    public ResourceLocation(String domain, String path) { this.domain = domain.toLowerCase(); this.path = path; }

    public String func_110624_b() { return domain; }
    public String func_110623_a() { return path; }

    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.domain.equals(domain) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
    @Override public String toString() { return domain + ":" + path; }
}
