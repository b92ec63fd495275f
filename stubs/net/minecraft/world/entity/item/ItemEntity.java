// Stand-in.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

/**
 * Empty, with no item stack, unlike Minecraft's ItemEntity.
 */
public class ItemEntity extends Entity {
}
