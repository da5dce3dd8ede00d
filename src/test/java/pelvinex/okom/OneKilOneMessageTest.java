package pelvinex.okom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in loader in a new JVM, types commands and reads what it prints. */
class OneKilOneMessageTest {
    @TempDir
    Path dir;

    /** Writes the config unless it is null, runs the commands and returns stdout and stderr. */
    private String run(String config, String... commands) throws Exception {
        // With null, the mod reads whatever file an earlier run in this test left, or finds none.
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/Onekill-OneMessage.json"), config);
        }
        // This uses the same java binary and classpath as the test, and merges stderr so that
        // exceptions such as JsonSyntaxException appear in the returned text.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launch")
            .directory(dir.toFile()).redirectErrorStream(true).start();
        process.getOutputStream().write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        // Closing stdin ends the client's read loop and so ends the JVM; without it, readAllBytes
        // would block forever.
        process.getOutputStream().close();
        return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private String config() throws IOException {
        return Files.readString(dir.resolve("config/Onekill-OneMessage.json"));
    }

    private static String lastFrame(String out) {
        // This keeps the output from the last printed title on, which is the last frame drawn. It
        // throws StringIndexOutOfBoundsException when no screen was ever drawn, because
        // lastIndexOf gives -1.
        return out.substring(out.lastIndexOf("\"Kill Phrases\""));
    }

    @Test
    void configIsCreatedThenRead() throws Exception {
        assertTrue(run(null).contains("Hello Fabric world!"));
        assertEquals("{\"phrases\":[],\"enabled\":true}", config());
        String out = run("{\"phrases\":[\"gg\"],\"enabled\":false}", "key O");
        assertTrue(out.contains("text \"gg\" 220,40 #ffffff") && out.contains("\"Disabled\""));
    }

    @Test
    void brokenConfigKeepsDefaults() throws Exception {
        String out = run("{\"phrases\":", "key O");
        assertTrue(out.contains("JsonSyntaxException") && out.contains("\"Enabled\""));
        assertFalse(out.contains("220,40"));
        // Clicking 160 30, the enabled toggle used in toggleFlipsEnabled, changes a setting, yet
        // the broken file must stay unchanged.
        run(null, "key O", "click 160 30");
        assertEquals("{\"phrases\":", config());
    }

    @Test
    void oKeyOpensScreenWithLabelsAndEscapeClosesIt() throws Exception {
        String out = run(null, "key O", "key 256", "key O");
        assertTrue(out.contains("text \"Kill Phrases\" centered 320,5") && out.contains("\"Add phrase\"") && out.contains("\"Enabled\""));
        assertTrue(out.matches("(?s).*screen: PhrasesConfigScreen.*screen: none.*screen: PhrasesConfigScreen.*"));
    }

    @Test
    void addSkipsBlankText() throws Exception {
        // The client cuts the first five characters of "type   ", which leaves two spaces, so Add
        // is offered a whitespace-only phrase.
        run(null, "key O", "click 320 30", "type   ", "click 480 30");
        assertEquals("{\"phrases\":[],\"enabled\":true}", config());
        assertTrue(lastFrame(run(null, "key O", "click 320 30", "type gg", "click 480 30")).contains("text \"gg\" 220,40"));
        assertEquals("{\"phrases\":[\"gg\"],\"enabled\":true}", config());
    }

    @Test
    void selectedRowIsEditedWithEnter() throws Exception {
        // This config has no enabled key. The click at y 65 hits the second row (rows are drawn 20
        // apart from y 40), which then draws in #ffaa00; typing 2 and then Enter (257) must save
        // that row as b2.
        String out = run("{\"phrases\":[\"a\",\"b\"]}", "key O", "click 250 65", "click 320 30", "type 2", "key 257");
        assertTrue(out.contains("text \"b\" 220,60 #ffaa00"));
        assertTrue(config().contains("[\"a\",\"b2\"]"));
    }

    @Test
    void deleteAboveSelectionKeepsItsPhraseSelected() throws Exception {
        // Row c at y 80 is selected, then the click at 450 45 on the first row removes a; c must
        // move up to y 60 and stay highlighted.
        String out = run("{\"phrases\":[\"a\",\"b\",\"c\"]}", "key O", "click 250 85", "click 450 45");
        assertTrue(lastFrame(out).contains("text \"c\" 220,60 #ffaa00") && !lastFrame(out).contains("\"a\""));
        assertTrue(config().contains("[\"b\",\"c\"]"));
    }

    @Test
    void toggleFlipsEnabled() throws Exception {
        String out = run(null, "key O", "click 160 30");
        assertTrue(lastFrame(out).contains("\"Disabled\""));
        assertTrue(config().contains("\"enabled\":false"));
    }

    @Test
    void wheelScrollsLongList() throws Exception {
        String out = run("{\"phrases\":[\"a\",\"b\",\"c\",\"d\",\"e\",\"f\",\"g\",\"h\",\"i\",\"j\",\"k\"]}", "key O", "scroll 300 100 -1");
        assertTrue(lastFrame(out).contains("text \"b\" 220,40") && lastFrame(out).contains("fill 520,40 530,240 #ff222222"));
        assertTrue(lastFrame(run(null, "key O", "scroll 300 100 -1", "click 450 45")).contains("text \"a\" 220,40"));
    }

    @Test
    void killMessageAfterAttackingPlayer() throws Exception {
        assertTrue(run("{\"phrases\":[\"gg\"]}", "spawn player 5 3 64 0", "attack 5", "remove 5").contains("chat: gg"));
    }

    @Test
    void noKillMessageForLocalPlayerLateOrWithinCooldown() throws Exception {
        // Only the kill of 5 may give a message. The later three must give none: 6 comes right
        // after that kill, 7 is removed 3100 ms after its attack, and 0 is the local player.
        String out = run("{\"phrases\":[\"gg\"]}", "spawn player 5 3 64 0", "attack 5", "remove 5",
            "spawn player 6 3 64 0", "attack 6", "remove 6", "spawn player 7 3 64 0", "attack 7", "wait 3100", "remove 7",
            "attack 0", "remove 0");
        assertEquals(1, out.split("chat: ").length - 1);
    }

    @Test
    void noKillMessageWhenDisabledOrWithoutPhrases() throws Exception {
        String commands = "spawn player 5 3 64 0\nattack 5\nremove 5";
        assertFalse(run("{\"phrases\":[\"gg\"],\"enabled\":false}", commands).contains("chat:"));
        assertFalse(run("{\"phrases\":[]}", commands).contains("chat:"));
    }

    @Test
    void crystalKillOnlyWithinSixBlocks() throws Exception {
        // Player 8 stands exactly 6 blocks from crystal 7 and player 9 stands 5 blocks away (a
        // 3-4-5 triangle), so the two removals test both sides of the limit; only one of them may
        // give a message.
        String out = run("{\"phrases\":[\"gg\"]}", "spawn crystal 7 0 64 0", "spawn player 8 6 64 0", "spawn player 9 3 64 4",
            "attack 7", "remove 8", "wait 1100", "attack 7", "remove 9");
        assertEquals(1, out.split("chat: ").length - 1);
    }
}
