/*
 * Defines the mod's common config entries on one shared builder and then builds the spec that
 * Config registers. Static fields initialize in textual order, so SETTINGS defines every entry
 * before BUILDER.build() runs; moving SPEC above SETTINGS would build an empty spec. Callers read
 * current values through get() on the Settings fields.
 */
package com.fenreto.clearlageasy.fenreto;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigHandler {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final Settings SETTINGS = new Settings(BUILDER);
    public static final ModConfigSpec SPEC = BUILDER.build();

    public static class Settings {
        public final ModConfigSpec.IntValue clearInterval;
        public final ModConfigSpec.BooleanValue enableCountdown;
        public final ModConfigSpec.BooleanValue enableDensityControl;
        public final ModConfigSpec.IntValue maxEntitiesPerChunk;
        public final ModConfigSpec.ConfigValue<String> whitelist;
        public final ModConfigSpec.ConfigValue<String> blacklist;
        public final ModConfigSpec.ConfigValue<String> msgCountdown;
        public final ModConfigSpec.ConfigValue<String> msgCleanup;

        Settings(ModConfigSpec.Builder builder) {
            // Range 20 to 20000 ticks, that is 1 to 1000 seconds; the default 6000 is five
            // minutes.
            this.clearInterval = builder.comment("Intervalo em ticks (20 ticks = 1s). Exemplos: 5min = 6000, 10min = 12000.")
                    .defineInRange("clearInterval", 6000, 20, 20000);

            this.enableCountdown = builder.define("enableCountdown", true);
            this.enableDensityControl = builder.define("enableDensityControl", true);
            this.maxEntitiesPerChunk = builder.defineInRange("maxEntitiesPerChunk", 50, 10, 500);

            // Both lists sit inside a "Listas" section; pop returns to the top level, so the two
            // message entries are not nested.
            builder.push("Listas");
            // Comma-separated ids, compared whole against the entity type registry key of each
            // entity.
            this.whitelist = builder.comment("Itens protegidos (separar por vírgulas)")
                    .define("whitelist", "minecraft:diamond_sword");
            this.blacklist = builder.comment("Mobs a remover (separar por vírgulas)")
                    .define("blacklist", "minecraft:zombie,minecraft:skeleton");
            builder.pop();

            // %s is replaced with the seconds left; the § codes are Minecraft chat formatting
            // codes.
            this.msgCountdown = builder.define("msgCountdown", "§e[ClearLag] §fLimpeza em %s segundos!");
            this.msgCleanup = builder.define("msgCleanup", "§c[ClearLag] §fRemovidas %s entidades!");
        }
    }
}
