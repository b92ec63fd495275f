// Stand-in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(BlockPos pos) {
        x = pos.x() >> 4;
        z = pos.z() >> 4;
    }

    public boolean equals(Object other) { return other instanceof ChunkPos pos && pos.x == x && pos.z == z; }

    /**
     * This hash is simpler than Minecraft's ChunkPos hash.
     */
    public int hashCode() { return 31 * x + z; }
}
