/*
 * Checks RoWConfig's file round trip. The file written at startup holds the defaults. On a missing
 * file, initConfig writes every default, and a second call reads back values edited in that file
 * without rewriting it. The finally block reloads config/row.cfg so later tests in the same JVM
 * see the shared static fields as the startup file left them.
 */
package net.garvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.garvomex.registry.RoWConfig;

import org.junit.Test;

public class ConfigTest extends HostTest {
	@Test
	public void preInitWritesDefaultsAndEditedValuesAreReadBack() throws Exception {
		// The loader's preInit gave RoW the suggested file, and RoWConfig wrote every default into it.
		String text = new String(Files.readAllBytes(new File("config/row.cfg").toPath()), StandardCharsets.UTF_8);
		assertTrue(text, text.contains("B:\"Enable lights on train and lantern\"=true"));
		assertTrue(text, text.contains("I:\"Battery charge value\"=80"));

		File f = File.createTempFile("row", ".cfg");
		// createTempFile makes the file, so it is deleted here to let initConfig start from an
		// absent file and write every default.
		f.delete();
		try {
			RoWConfig.initConfig(f);
			assertTrue(f.exists());
			assertEquals(30, RoWConfig.coalFuelValue);
			assertFalse(RoWConfig.enableBeltLantern);
			String edited = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
					.replace("I:\"Coal fuel value\"=30", "I:\"Coal fuel value\"=45")
					.replace("B:\"Allow carrying lanterns on belt\"=false", "B:\"Allow carrying lanterns on belt\"=true");
			Files.write(f.toPath(), edited.getBytes(StandardCharsets.UTF_8));
			RoWConfig.initConfig(f);
			assertEquals(45, RoWConfig.coalFuelValue);
			assertTrue(RoWConfig.enableBeltLantern);
			// Nothing was added, so the edited file is left as the user wrote it.
			assertEquals(edited, new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
		} finally {
			f.delete();
			RoWConfig.initConfig(new File("config/row.cfg"));
		}
	}
}
