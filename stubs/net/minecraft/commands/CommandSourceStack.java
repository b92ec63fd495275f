// Stand-in.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel getLevel, int permissionLevel) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }
}
