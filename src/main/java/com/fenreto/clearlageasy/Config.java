/*
 * Periodically removes dropped items and listed mob types from each server level, announces a chat
 * countdown before each removal, offers an operator command to run the removal at once, and once
 * per second logs chunks holding too many non-player entities. The constructor registers the
 * common config spec and subscribes this instance to the game event bus, so the tick and command
 * handlers read their settings from ConfigHandler.SETTINGS each time they run. The countdown field
 * is shared by every level that ticks through this single instance.
 */
package com.fenreto.clearlageasy;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;
import com.fenreto.clearlageasy.fenreto.ConfigHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.slf4j.Logger;

@Mod("tkf")
public class Config {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Last countdown second announced; -1 means nothing has been announced since the last cleanup,
     * so the next eligible second is sent.
     */
    private int lastSecondSent = -1;

    public Config(IEventBus modEventBus) {
        ModContainer modContainer = ModLoadingContext.get().getActiveContainer();
        modContainer.registerConfig(ModConfig.Type.COMMON, ConfigHandler.SPEC);
        // The config screen factory is registered only on the client, since ConfigurationScreen is
        // a client GUI class.
        if (FMLEnvironment.dist == Dist.CLIENT) modContainer.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
        // Needed so the @SubscribeEvent methods below receive RegisterCommandsEvent and
        // LevelTickEvent.Post.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Builds "/clearlag now" for sources with permission level 2; it cleans only the level the
        // command source is in.
        dispatcher.register(
            Commands.literal("clearlag")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("now")
                    .executes(context -> {
                        performCleanup(context.getSource().getLevel());
                        return 1;
                    })
                )
        );
    }

    @SubscribeEvent
    public void onLevelTick(LevelTickEvent.Post event) {
        // Client levels also fire this event, but only a server level can be cast and cleaned.
        if (event.getLevel().isClientSide()) return;
        ServerLevel level = (ServerLevel) event.getLevel();
        long time = level.getGameTime();
        int interval = ConfigHandler.SETTINGS.clearInterval.get();

        // With the default interval 6000, cleanup runs at game times 6000, 12000 and so on;
        // clearInterval is at least 20, so the modulo never divides by zero.
        if (time % interval == 0) {
            performCleanup(level);
            // Clearing the marker lets the next cycle announce its seconds again.
            lastSecondSent = -1;
        } else if (ConfigHandler.SETTINGS.enableCountdown.get()) {
            // Example: interval 6000 and time 4800 give ticksLeft 1200 and seconds 60; integer
            // division keeps each seconds value for 20 ticks, so lastSecondSent stops repeats, and
            // the last 19 ticks give 0, which is still announced because 0 <= 5.
            long ticksLeft = interval - (time % interval);
            int seconds = (int)(ticksLeft / 20);
            // Announce at 60, 30, 10 and the last 5 seconds, once per second value
            if (seconds != lastSecondSent && (seconds == 60 || seconds == 30 || seconds == 10 || seconds <= 5)) {
                broadcast(level, ConfigHandler.SETTINGS.msgCountdown.get().replace("%s", String.valueOf(seconds)));
                lastSecondSent = seconds;
            }
        }

        // Every 20 ticks, once per second at the normal tick rate.
        if (ConfigHandler.SETTINGS.enableDensityControl.get() && time % 20 == 0) {
            checkDensity(level);
        }
    }

    /**
     * Only counts and logs; nothing is removed. Chunks come from each entity's block position, and
     * a chunk is reported only when its count is strictly above the limit.
     */
    private void checkDensity(ServerLevel level) {
        int maxEntities = ConfigHandler.SETTINGS.maxEntitiesPerChunk.get();
        Map<ChunkPos, Integer> chunkCounts = new HashMap<>();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof Player) continue;
            ChunkPos cp = new ChunkPos(entity.blockPosition());
            chunkCounts.put(cp, chunkCounts.getOrDefault(cp, 0) + 1);
        }
        chunkCounts.forEach((pos, count) -> {
            if (count > maxEntities) {
                LOGGER.warn("[ClearLag] Densidade alta em [{}, {}]: {} mobs", pos.x, pos.z, count);
            }
        });
    }

    private void performCleanup(ServerLevel level) {
        int removed = 0;
        // Spaces around a comma are dropped, so "a, b" matches both type ids.
        List<String> whitelist = Arrays.asList(ConfigHandler.SETTINGS.whitelist.get().split("\\s*,\\s*"));
        List<String> blacklist = Arrays.asList(ConfigHandler.SETTINGS.blacklist.get().split("\\s*,\\s*"));
        // Entities are collected first and discarded in a second loop, so the level's entity
        // iteration is not changed while it is in progress.
        List<Entity> toRemove = new ArrayList<>();
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof Player) continue;
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).toString();
            // The whitelist is checked first, so a listed type id is kept even when it is an item
            // entity or is also blacklisted.
            if (whitelist.contains(id)) continue;
            // Every item entity is removed unless its type is whitelisted; other entities go only
            // when their type id is blacklisted.
            if (entity instanceof ItemEntity || blacklist.contains(id)) toRemove.add(entity);
        }
        for (Entity entity : toRemove) {
            entity.discard();
            removed++;
        }
        // No message when nothing was removed; %s becomes the count.
        if (removed > 0) broadcast(level, ConfigHandler.SETTINGS.msgCleanup.get().replace("%s", String.valueOf(removed)));
    }

    private void broadcast(ServerLevel level, String msg) {
        // Goes to every player on the server, not just this level; false sends it to chat rather
        // than the action bar overlay.
        level.getServer().getPlayerList().broadcastSystemMessage(Component.literal(msg), false);
    }
}
