/*
 * Creates the mod's items once, as static final fields built when the class loads, then registers
 * them with the game and sorts them into creative tabs when init runs. Each armour and part field
 * chains a name string and a texture string onto its constructor, so those strings are set before
 * init reads the name back with func_77658_a as the registry key. init handles every item declared
 * here in a registration pass followed by a tab pass on the same objects. The parts at the bottom
 * are plain Item instances that differ only in those two strings.
 */
package net.garvomex.registry;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.garvomex.RoW;
import net.garvomex.item.ItemBattery;
import net.garvomex.item.ItemRoWArmour;
import net.garvomex.item.ItemHowitzer;
import net.garvomex.item.ItemButtonKill;
import net.garvomex.item.ItemButtonStop;
import net.garvomex.item.ItemButtonSync;
import net.garvomex.item.ItemKey;
import net.garvomex.item.ItemLoupe;
import net.garvomex.item.ItemPrybar;
import net.garvomex.item.ItemRollingStock;
import net.garvomex.item.ItemTrackNormal;
import net.garvomex.item.ItemWandBallast;
import net.garvomex.item.ItemWandTrackFixer;

/**
 * Other code refers to these shared fields, so the object registered in init is the same one the
 * rest of the program uses.
 */
public class RoWItems {
    public static final Item itemPryBar = new ItemPrybar();
    public static final Item itemStock = new ItemRollingStock();
    public static final Item itemRails = new ItemTrackNormal();

    /**
     * The first constructor argument is 3 for the boots, 2 for the pants, 1 for the shirt, 4 for
     * the coat and 0 for each head item; the second string goes to ItemRoWArmour alongside it.
     */
    public static final Item itemSuitRusEngBoots = new ItemRoWArmour(3, "rus_eng_boots").func_77655_b("row.suit.rus_eng.boots")
            .func_111206_d("row:rus_eng_boots");
    public static final Item itemSuitRusEngPants = new ItemRoWArmour(2, "rus_eng_pants").func_77655_b("row.suit.rus_eng.pants")
            .func_111206_d("row:rus_eng_pants");
    /**
     * The shirt and the coat both go in the chest slot; id 4 draws the coat model.
     */
    public static final Item itemSuitRusEngShirt = new ItemRoWArmour(1, "rus_eng_shirt").func_77655_b("row.suit.rus_eng.shirt")
            .func_111206_d("row:rus_eng_shirt");
    public static final Item itemSuitRusEngCoat = new ItemRoWArmour(4, "rus_eng_coat").func_77655_b("row.suit.rus_eng.coat")
            .func_111206_d("row:rus_eng_coat");
    /**
     * The cap, the army cap and the brodie all pass 0, so they differ only in their strings.
     */
    public static final Item itemSuitRusEngCap = new ItemRoWArmour(0, "cap_rus_eng").func_77655_b("row.suit.rus_eng.cap")
            .func_111206_d("row:rus_eng_cap");
    public static final Item itemSuitEnArmyCap = new ItemRoWArmour(0, "cap_en_arm").func_77655_b("row.suit.en_arm.cap")
            .func_111206_d("row:en_arm_cap");
    public static final Item itemSuitBrodie = new ItemRoWArmour(0, "cap_brodie").func_77655_b("row.suit.brodie")
            .func_111206_d("row:brodie");

    public static final Item itemHowitzer = new ItemHowitzer();
    public static final Item itemLoupe = new ItemLoupe();

    public static final Item itemBattery = new ItemBattery();

    public static final Item itemGravelWand = new ItemWandBallast();
    public static final Item itemTrackWand = new ItemWandTrackFixer();

    public static final Item itemKillButton = new ItemButtonKill();
    public static final Item itemStopButton = new ItemButtonStop();
    public static final Item itemSyncButton = new ItemButtonSync();
    public static final Item itemKey = new ItemKey();

    // Parts
    public static final Item itemTrainCabin = new Item().func_77655_b("row.traincabin").func_111206_d("row:train_cabin");
    /**
     * Parts use the vanilla Item class directly, so adding one needs only its two strings here
     * plus a register line and a tab line in init.
     */
    public static final Item itemTrainEngineWheel = new Item().func_77655_b("row.enginewheel").func_111206_d("row:train_engine_wheel");
    public static final Item itemTrainBoiler = new Item().func_77655_b("row.boiler").func_111206_d("row:train_boiler");
    public static final Item itemTrainLight = new Item().func_77655_b("row.light").func_111206_d("row:train_light");
    
    public static final Item itemTrainFunnelLarge = new Item().func_77655_b("row.funnellarge").func_111206_d("row:train_funnel_large");
    public static final Item itemTrainFunnelSmall = new Item().func_77655_b("row.funnelsmall").func_111206_d("row:train_funnel_small");
    
    public static final Item itemTrainCartWheel = new Item().func_77655_b("row.cartwheel").func_111206_d("row:train_cart_wheel");

    /**
     * Reads RoW.tabRoW and RoW.tabRoWEquip at the moment it runs, so those fields must be set
     * before it is called; calling it again repeats every registration.
     */
    public static void init() {
        // Each registry key is whatever func_77658_a returns for the item, so changing an item's
        // name string in its field changes the key it is registered under.
        GameRegistry.registerItem(itemHowitzer, itemHowitzer.func_77658_a());
        GameRegistry.registerItem(itemPryBar, itemPryBar.func_77658_a());
        GameRegistry.registerItem(itemRails, itemRails.func_77658_a());
        GameRegistry.registerItem(itemStock, itemStock.func_77658_a());

        GameRegistry.registerItem(itemSuitRusEngBoots, itemSuitRusEngBoots.func_77658_a());
        GameRegistry.registerItem(itemSuitRusEngPants, itemSuitRusEngPants.func_77658_a());
        GameRegistry.registerItem(itemSuitRusEngShirt, itemSuitRusEngShirt.func_77658_a());
        GameRegistry.registerItem(itemSuitRusEngCoat, itemSuitRusEngCoat.func_77658_a());
        GameRegistry.registerItem(itemSuitRusEngCap, itemSuitRusEngCap.func_77658_a());
        GameRegistry.registerItem(itemSuitEnArmyCap, itemSuitEnArmyCap.func_77658_a());
        GameRegistry.registerItem(itemSuitBrodie, itemSuitBrodie.func_77658_a());

        GameRegistry.registerItem(itemLoupe, itemLoupe.func_77658_a());

        GameRegistry.registerItem(itemBattery, itemBattery.func_77658_a());

        GameRegistry.registerItem(itemGravelWand, itemGravelWand.func_77658_a());
        GameRegistry.registerItem(itemTrackWand, itemTrackWand.func_77658_a());
        
        GameRegistry.registerItem(itemKillButton, itemKillButton.func_77658_a());
        GameRegistry.registerItem(itemStopButton, itemStopButton.func_77658_a());
        GameRegistry.registerItem(itemSyncButton, itemSyncButton.func_77658_a());
        GameRegistry.registerItem(itemKey, itemKey.func_77658_a());

        // The part items are registered last, in their declaration order.
        GameRegistry.registerItem(itemTrainCabin, itemTrainCabin.func_77658_a());
        GameRegistry.registerItem(itemTrainEngineWheel, itemTrainEngineWheel.func_77658_a());
        GameRegistry.registerItem(itemTrainBoiler, itemTrainBoiler.func_77658_a());
        GameRegistry.registerItem(itemTrainLight, itemTrainLight.func_77658_a());
        
        GameRegistry.registerItem(itemTrainFunnelLarge, itemTrainFunnelLarge.func_77658_a());
        GameRegistry.registerItem(itemTrainFunnelSmall, itemTrainFunnelSmall.func_77658_a());
        
        GameRegistry.registerItem(itemTrainCartWheel, itemTrainCartWheel.func_77658_a());

        // Tab pass: only the rolling stock and the track item go to tabRoW; every other item given
        // a tab in this method goes to tabRoWEquip.
        itemPryBar.func_77637_a(RoW.tabRoWEquip);
        itemStock.func_77637_a(RoW.tabRoW);
        itemRails.func_77637_a(RoW.tabRoW);

        itemSuitRusEngBoots.func_77637_a(RoW.tabRoWEquip);
        itemSuitRusEngPants.func_77637_a(RoW.tabRoWEquip);
        itemSuitRusEngShirt.func_77637_a(RoW.tabRoWEquip);
        itemSuitRusEngCoat.func_77637_a(RoW.tabRoWEquip);
        itemSuitRusEngCap.func_77637_a(RoW.tabRoWEquip);
        itemSuitEnArmyCap.func_77637_a(RoW.tabRoWEquip);
        itemSuitBrodie.func_77637_a(RoW.tabRoWEquip);

        itemLoupe.func_77637_a(RoW.tabRoWEquip);

        itemBattery.func_77637_a(RoW.tabRoWEquip);

        itemHowitzer.func_77637_a(RoW.tabRoWEquip);

        itemKillButton.func_77637_a(RoW.tabRoWEquip);
        itemStopButton.func_77637_a(RoW.tabRoWEquip);
        itemSyncButton.func_77637_a(RoW.tabRoWEquip);
        itemKey.func_77637_a(RoW.tabRoWEquip);
        
        itemTrainCabin.func_77637_a(RoW.tabRoWEquip);
        itemTrainEngineWheel.func_77637_a(RoW.tabRoWEquip);
        itemTrainBoiler.func_77637_a(RoW.tabRoWEquip);
        itemTrainLight.func_77637_a(RoW.tabRoWEquip);
        
        itemTrainFunnelSmall.func_77637_a(RoW.tabRoWEquip);
        itemTrainFunnelLarge.func_77637_a(RoW.tabRoWEquip);
        
        itemTrainCartWheel.func_77637_a(RoW.tabRoWEquip);
    }
}
