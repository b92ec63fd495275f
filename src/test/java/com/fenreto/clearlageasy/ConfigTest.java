/*
 * Runs the mod through a scripted console: load constructs Config once, and each test feeds
 * summon, tick and command lines to MinecraftServer.main through standard input. All captured
 * output is then compared exactly with the expected broadcast and log lines, so any printed
 * exception fails the test.
 */
package com.fenreto.clearlageasy;

import static com.fenreto.clearlageasy.fenreto.ConfigHandler.SETTINGS;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.*;

public class ConfigTest {
    @BeforeClass
    public static void load() throws Exception {
        FMLEnvironment.dist = Dist.CLIENT;
        // With no input lines, main constructs Config, posts the command registration and returns
        // at once.
        System.setIn(new ByteArrayInputStream(new byte[0]));
        // This is the only call that names Config; later run calls pass no args, so whatever
        // Config adds to the static NeoForge.EVENT_BUS here serves every test.
        MinecraftServer.main(new String[] {Config.class.getName()});
    }

    private static String run(String lines) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(lines.getBytes(UTF_8)));
        System.setOut(new PrintStream(printed, true, UTF_8));
        // System.out is already the capture stream at this point, so exceptions that main prints
        // land in the returned text.
        System.setErr(System.out);
        // Each call builds a fresh level and dispatcher, so entities and game time do not carry
        // over between runs.
        MinecraftServer.main(new String[0]);
        System.setOut(out);
        System.setErr(err);
        return printed.toString(UTF_8);
    }

    @Test
    public void clearNowRemovesItemsAndBlacklistedMobsForOperators() throws Exception {
        assertEquals("§c[ClearLag] §fRemovidas 2 entidades!\n", run("summon minecraft:item 0 0\nsummon minecraft:zombie 1 1\n"
                + "summon minecraft:pig 2 2\nsummon minecraft:player 3 3\nclearlag now"));
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Permission level 1 fails the command's requirement, which the dispatcher reports as
        // IllegalArgumentException; main itself runs commands at level 4.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("clearlag now", new CommandSourceStack(null, 1)));
        assertTrue(ModLoadingContext.get().getActiveContainer().registered.get(IConfigScreenFactory.class) instanceof IConfigScreenFactory);
    }

    @Test
    public void countdownThenCleanupAfterInterval() throws Exception {
        String expected = "";
        for (int seconds : new int[] {60, 30, 10, 5, 4, 3, 2, 1, 0}) expected += "§e[ClearLag] §fLimpeza em " + seconds + " segundos!\n";
        assertEquals(expected + "§c[ClearLag] §fRemovidas 1 entidades!\n", run("summon minecraft:zombie 0 0\ntick 6000"));
    }

    @Test
    public void chunkAboveLimitIsLoggedWithoutPlayers() throws Exception {
        // Block (20, 35) lies in chunk [20>>4, 35>>4] = [1, 2]; the player is not counted, so 51
        // pigs log 51 mobs, and the first tick with 50 pigs must not log 50 mobs.
        String printed = run("summon minecraft:pig 20 35\n".repeat(50)
                + "summon minecraft:player 20 35\ntick 20\nsummon minecraft:pig 20 35\ntick 20");
        assertTrue(printed.endsWith("[ClearLag] Densidade alta em [1, 2]: 51 mobs\n"));
        assertFalse(printed.contains("50 mobs"));
    }

    @Test
    public void listEntriesAfterCommaAndSpaceMatch() throws Exception {
        // SETTINGS is static, so these values stay set for later tests; the skeleton is on both
        // lists and survives, while the two cows are removed, giving 2.
        SETTINGS.whitelist.set("minecraft:diamond_sword, minecraft:skeleton");
        SETTINGS.blacklist.set("minecraft:zombie, minecraft:skeleton, minecraft:cow");
        assertEquals("§c[ClearLag] §fRemovidas 2 entidades!\n",
                run("summon minecraft:skeleton 0 0\nsummon minecraft:cow 1 1\nsummon minecraft:cow 2 2\nclearlag now"));
    }
}
