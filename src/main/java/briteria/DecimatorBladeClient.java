/*
 * Client entry point that only logs one message through the shared logger when it runs.
 */
package briteria;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DecimatorBladeClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		DecimatorBlade.LOGGER.info("Decimator Blade Mod Client Initializer loaded.");
	}
}
