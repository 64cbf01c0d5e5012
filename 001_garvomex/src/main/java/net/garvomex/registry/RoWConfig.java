package net.garvomex.registry;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class RoWConfig {
    public static Configuration c;
    
    /**
     * Enables lights on trains and lanterns
     */
    public static boolean enableDynamicLighting;
    
    /**
     * Allows carrying lanterns on the belt
     */
    public static boolean enableBeltLantern;
    /**
     * Skips the frustum check
     */
    public static boolean ignoreFrustrum;
    /**
     * Draws speedometer labels over locomotives
     */
    public static boolean drawSpeedTags;
    /**
     * Block scanning range for track wand
     */
    public static int trackRepairRange;
    /**
     * Fuel value of coal
     */
    public static int coalFuelValue;
    /**
     * Charge value of a battery
     */
    public static int batteryFuelValue;

    /**
     * Reads each option into its static field and adds any missing key with its default. If
     * loading throws part-way, fields not yet reached keep Java's defaults (false or 0), not the
     * defaults given here. For example, enableDynamicLighting would stay false.
     */
    public static void initConfig(File file) {
        c = new Configuration(file);

        try {
            c.load();

            // These key strings are the names written in the file. Renaming one drops the user's
            // saved value and writes the default under the new name.
            enableDynamicLighting = c.get("general", "Enable lights on train and lantern", true).getBoolean(true);
            enableBeltLantern = c.get("general", "Allow carrying lanterns on belt", false).getBoolean(false);
            ignoreFrustrum = c.get("general", "Ignore frustum check", true).getBoolean(true);
            drawSpeedTags = c.get("general", "Draw speedometer labels over locomotives", false).getBoolean(false);
            
            trackRepairRange = c.get("general", "Track wand scanning range", 64).getInt(64);
            coalFuelValue = c.get("general", "Coal fuel value", 30).getInt(30);
            batteryFuelValue = c.get("general", "Battery charge value", 80).getInt(80);

            FMLCommonHandler.instance().getFMLLogger().log(Level.INFO, "[RoW] Done loading the config");
        } catch (Exception e) {
            FMLCommonHandler.instance().getFMLLogger().log(Level.ERROR, "[RoW] Error occurred while loading the config");
        } finally {
            // Runs even after a failure. It writes the file only when reading with defaults added
            // or changed entries.
            if (c.hasChanged()) {
                c.save();
            }
        }
    }
}
