// Stand-in.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.Event;

public class LevelTickEvent {
    public static class Post extends Event {
        private final ServerLevel level;

        public Post(ServerLevel level) { this.level = level; }
        /**
         * Gives a ServerLevel; the real event gives a Level.
         */
        public ServerLevel getLevel() { return level; }
    }
}
