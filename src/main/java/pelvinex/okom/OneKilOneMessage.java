/*
 * Server-side entry point: onInitialize loads the phrase config, and getCustomKillMessage returns
 * a random phrase, or an empty string when the flag is off or the list is empty.
 */
package pelvinex.okom;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OneKilOneMessage implements ModInitializer {
	public static final String MOD_ID = "one-kil---one-message";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static String customKillMessage = "хаха ебать ты лох!";

	public static String getCustomKillMessage() {
		if (!ModPhrases.isEnabled()) return "";
		return ModPhrases.getRandomPhrase();
	}

	public static void setCustomKillMessage(String msg) {
		customKillMessage = msg;
	}

	@Override
	public void onInitialize() {
		ModPhrases.load();
		LOGGER.info("Hello Fabric world!");
	}
}
