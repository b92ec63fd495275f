// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerLevel {
    private final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    public long gameTime;

    public ServerLevel(MinecraftServer server) { this.server = server; }
    public boolean isClientSide() { return false; }
    public long getGameTime() { return gameTime; }
    /**
     * Gives the live list; the real method gives an Iterable.
     */
    public List<Entity> getAllEntities() { return entities; }
    public MinecraftServer getServer() { return server; }
}
