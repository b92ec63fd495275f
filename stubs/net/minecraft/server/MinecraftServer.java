// Stand-in.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() { return playerList; }

    /**
     * Unlike the real server, main runs the mod constructors named in args, then reads console
     * lines: summon and tick are handled here, other lines go to the dispatcher at permission 4.
     */
    public static void main(String[] args) throws Exception {
        for (String modClass : args) {
            ModLoadingContext.get().setActiveContainer(new ModContainer());
            Class.forName(modClass).getConstructor(IEventBus.class).newInstance(BusBuilder.builder().build());
        }
        ServerLevel level = new ServerLevel(new MinecraftServer());
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String line = console.nextLine();
            String[] words = line.trim().split(" +");
            try {
                if (words[0].equals("summon")) {
                    Entity entity = switch (words[1]) {
                        case "minecraft:item" -> new ItemEntity();
                        case "minecraft:player" -> new Player();
                        default -> new Entity();
                    };
                    entity.spawn(new EntityType(words[1]), new BlockPos(Integer.parseInt(words[2]), 64, Integer.parseInt(words[3])), level);
                } else if (words[0].equals("tick")) {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        level.gameTime++;
                        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
                    }
                } else {
                    dispatcher.execute(line, new CommandSourceStack(level, 4));
                }
            } catch (RuntimeException e) {
                // Errors are printed and the loop goes on to the next line.
                System.err.println(e);
            }
        }
    }
}
