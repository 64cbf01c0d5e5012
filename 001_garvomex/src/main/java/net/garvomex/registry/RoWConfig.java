package net.garvomex.registry;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

import org.apache.logging.log4j.Level;

public class RoWConfig {
    public static Configuration config;
    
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
     * Guns: blank shots (sound and smoke) and live shells, pitch keys inverted, howitzer shell strength
     */
    public static boolean allowBlankShooting, allowServiceShooting, invertCannonYAxis;
    public static float howitzerStrength;
    /**
     * Scales the locomotives' tractive effort
     */
    public static float tractiveEffortMult;

    // Client drawing switches; drawDebug and drawBoxes are toggled by keys.
    /** Static track is drawn by the tile-entity renderer (true) or the block handler (false). */
    public static boolean useTESR;
    /** Debug rows over stock (key F4; starts as drawSpeedTags) and track boxes (key F8). */
    public static boolean drawDebug, drawBoxes;
    /** Speeds in mi/h instead of km/h; the NTV load is hidden while its doors are shut. */
    public static boolean useMPH, hideFreight;
    /** Track preview drawn through other blocks and/or blended, in this RGBA colour. */
    public static boolean enableNoDepth, enableTransparent;
    public static float[] trackPreviewColour = {1F, 1F, 1F, 1F};

    /**
     * Reads each option into its static field and adds any missing key with its default. If
     * loading throws part-way, fields not yet reached keep Java's defaults (false or 0), not the
     * defaults given here. For example, enableDynamicLighting would stay false.
     */
    public static void initConfig(File file) {
        config = new Configuration(file);

        try {
            config.load();

            // These key strings are the names written in the file. Renaming one drops the user's
            // saved value and writes the default under the new name.
            enableDynamicLighting = config.get("general", "Enable lights on train and lantern", true).getBoolean(true);
            enableBeltLantern = config.get("general", "Allow carrying lanterns on belt", false).getBoolean(false);
            ignoreFrustrum = config.get("general", "Ignore frustum check", true).getBoolean(true);
            drawSpeedTags = config.get("general", "Draw speedometer labels over locomotives", false).getBoolean(false);
            drawDebug = drawSpeedTags;
            
            trackRepairRange = config.get("general", "Track wand scanning range", 64).getInt(64);
            coalFuelValue = config.get("general", "Coal fuel value", 30).getInt(30);
            batteryFuelValue = config.get("general", "Battery charge value", 80).getInt(80);
            useTESR = config.get("general", "Draw all track with the tile entity renderer", false).getBoolean(false);
            enableTransparent = config.get("general", "Blend track boxes and previews", true).getBoolean(true);
            enableNoDepth = config.get("general", "Draw track preview through blocks", false).getBoolean(false);
            for (int i = 0; i < 4; i++)
                trackPreviewColour[i] = config.get("general", "Track preview colour " + "RGBA".charAt(i) + " (0-255)", i < 3 ? 255 : 128).getInt(i < 3 ? 255 : 128) / 255F;
            allowBlankShooting = config.get("general", "Allow blank shooting", true).getBoolean(true);
            allowServiceShooting = config.get("general", "Allow service shooting", false).getBoolean(false);
            invertCannonYAxis = config.get("general", "Invert cannon Y axis", false).getBoolean(false);
            howitzerStrength = config.get("general", "Howitzer shell strength", 4).getInt(4);
            tractiveEffortMult = (float) config.get("general", "Tractive effort multiplier", 1.0).getDouble(1.0);
            useMPH = config.get("general", "Show speeds in mi/h", false).getBoolean(false);
            hideFreight = config.get("general", "Hide the covered wagon's load while its doors are shut", false).getBoolean(false);

            FMLCommonHandler.instance().getFMLLogger().log(Level.INFO, "[RoW] Done loading the config");
        } catch (Exception e) {
            FMLCommonHandler.instance().getFMLLogger().log(Level.ERROR, "[RoW] Error occurred while loading the config", e);
        } finally {
            // Runs even after a failure. It writes the file only when reading with defaults added
            // or changed entries.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }
}
