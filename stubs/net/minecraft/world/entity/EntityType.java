// Stand-in.
package net.minecraft.world.entity;

public record EntityType(String id) {
}
