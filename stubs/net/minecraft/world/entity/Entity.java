// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Entity {
    private EntityType type;
    private BlockPos position;
    private ServerLevel level;

    /**
     * Sets type, position and level; real entities get these on construction.
     */
    public void spawn(EntityType type, BlockPos position, ServerLevel level) {
        this.type = type;
        this.position = position;
        this.level = level;
        level.getAllEntities().add(this);
    }

    public EntityType getType() { return type; }
    public BlockPos blockPosition() { return position; }
    public void discard() { level.getAllEntities().remove(this); }
}
