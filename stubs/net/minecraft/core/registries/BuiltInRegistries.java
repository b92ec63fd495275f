// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final BuiltInRegistries ENTITY_TYPE = new BuiltInRegistries();

    /**
     * Gives a String, where the real registry gives a ResourceLocation.
     */
    public String getKey(EntityType type) { return type.id(); }
}
