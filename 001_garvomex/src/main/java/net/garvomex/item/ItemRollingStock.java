/*
 * Provides one item with a subtype per RSEnum entry, using the damage value as the entry's ordinal
 * to pick the translation key, icon and tooltip lines. Using it on a block resolves that block's
 * master track through RoW.trackHelper and checks the track type and alignment. On the server it
 * then builds the entity class named by the entry through reflection, applies per-entry tweaks and
 * adds the entity to the world, turned to the player's quarter-turn direction.
 */
package net.garvomex.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.garvomex.RoW;
import net.garvomex.stock.cart.CartNT;
import net.garvomex.stock.cart.CartNTV;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoYer;
import net.garvomex.tileentity.TileEntityTrackNormal;

public class ItemRollingStock extends Item {
    @SideOnly(Side.CLIENT)
    private IIcon[] ico;
    /**
     * Entry count of RSEnum, used to keep damage values within the enum when naming the item and
     * picking icons.
     */
    public int countRS = RSEnum.values().length;

    public ItemRollingStock() {
        super();
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.field_77777_bU = 1;
        this.func_77655_b("row.stock");
    }

    @Override
    public String func_77667_c(ItemStack itemStack) {
        // Damage is clamped to 0 to countRS - 1, so with 17 entries a damage of 99 names BOBBER,
        // giving the base key plus ".cart_bobber".
        return super.func_77658_a() + "." + RSEnum.values()[MathHelper.func_76125_a(itemStack.func_77960_j(), 0, countRS - 1)].name;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        // Damage values are ordinals, so reordering or inserting RSEnum entries changes which
        // stock existing stacks stand for.
        for (RSEnum en : RSEnum.values()) {
            list.add(new ItemStack(item, 1, en.ordinal()));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        // Icons are indexed by ordinal and named "row:" plus the entry's name.
        this.ico = new IIcon[countRS];
        for (RSEnum en : RSEnum.values()) {
            this.ico[en.ordinal()] = iconRegister.func_94245_a("row:" + en.name);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77617_a(int damage) {
        return this.ico[MathHelper.func_76125_a(damage, 0, countRS - 1)];
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer entityPlayer, List list, boolean flag) {
        // Damage past the last entry falls back to HANDCAR here, whereas the name and icon take
        // the last entry.
        RSEnum en = itemStack.func_77960_j() < RSEnum.values().length ? RSEnum.values()[itemStack.func_77960_j()] : RSEnum.values()[0];
        // Only locomotives get the wheel formula and type line; the country and meta lines are
        // dropped when their translation is empty, and the year is always added.
        if (en.type == RSEnum.RSType.LOCO_STEAM || en.type == RSEnum.RSType.LOCO_ELECTRIC) {
            String formula = StatCollector.func_74838_a("row.rs_formulas." + en.formula);
            formula += " " + StatCollector.func_74838_a("row.rs_types." + en.type);
            if (formula.length() > 0)
                list.add("" + EnumChatFormatting.GRAY + formula);
        }
        String country = StatCollector.func_74838_a("row.countries." + en.country);
        if (country.length() > 0)
            list.add("" + EnumChatFormatting.GRAY + country);
        String meta = StatCollector.func_74838_a("row.rs_meta." + en.name);
        if (meta.length() > 0)
            list.add("" + EnumChatFormatting.GRAY + meta);
        list.add("" + EnumChatFormatting.GRAY + en.year);
    }

    @Override
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float xOffset, float yOffset, float zOffSet) {
        int trackType = -1;
        int rsid = itemStack.func_77960_j();
        if (world.field_72995_K) {
            return false;
        }
        // Asks this dimension's track helper for the master track of the clicked block; a null
        // result leaves trackType at -1.
        int[] blockCoords = RoW.trackHelper.get(world.field_73011_w.field_76574_g).getMasterTrackPos(new int[]{x, y, z});
        if (blockCoords != null) {
            TileEntityTrackNormal rail = (TileEntityTrackNormal) world.func_147438_o(blockCoords[0], blockCoords[1], blockCoords[2]);
            trackType = rail.type;
        }
        // Only track types 0, 1 and 33 accept stock. trackType stays -1 when there is no master
        // track, so past this point blockCoords is not null.
        if (trackType != 0 && trackType != 1 && trackType != 33) {
            return false;
        }
        // The clicked block must share x or z with the master: master (10, 64, 5) accepts a click
        // at (10, 64, 8) but not at (11, 64, 8).
        if (x != blockCoords[0] && z != blockCoords[2]) {
            return false;
        }
        // For players without field_75098_d set, the stack is reduced before the entity is built,
        // so a failed construction below still uses up the item; at size 0 player.func_71041_bz is
        // called.
        if (!player.field_71075_bZ.field_75098_d) {
            itemStack.field_77994_a--;
            if (itemStack.field_77994_a == 0) {
                player.func_71041_bz();
            }
        }
        world.func_72956_a(player, "random.bow", 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!world.field_72995_K) {
            if (rsid < RSEnum.values().length) {
                // Yaw becomes a quarter-turn index: yaw 100 gives floor(1.11 + 0.5) = 1, and yaw
                // -100 gives floor(-0.61) = -1, which & 3 turns into 3.
                float dir = MathHelper.func_76128_c((player.field_70177_z * 4F) / 360F + 0.5D) & 3;
                RSEnum en = RSEnum.values()[rsid];
                try {
                    // RSClass must name a RoWRollingStock subclass with a public constructor
                    // taking a World; each reflective failure caught below is printed and the use
                    // returns false.
                    RoWRollingStock stock = (RoWRollingStock) Class.forName(en.RSClass).getConstructor(new Class[]{World.class}).newInstance(world);
                    stock.func_70088_a();
                    stock.placer = player.getDisplayName();
                    // Entries that share a class with another are told apart by setting modified
                    // to 1 on YER_62_OIL, TANK_BRAKE and NTV_BEDS.
                    if (rsid == RSEnum.YER_62_OIL.ordinal()) {
                        ((LocoYer) stock).modified = 1;
                    }
                    if (rsid == RSEnum.TANK_BRAKE.ordinal()) {
                        ((CartNT) stock).modified = 1;
                    }
                    if (rsid == RSEnum.NTV_BEDS.ordinal()) {
                        ((CartNTV) stock).modified = 1;
                    }
                    // Steam locomotives take colourPrimary from RoWLocomotiveSteam.colours at the
                    // entry's colour index, such as 10 for YER_62 and 12 for YER_62_OIL, so every
                    // LOCO_STEAM class must extend RoWLocomotiveSteam.
                    if (en.type == RSEnum.RSType.LOCO_STEAM) {
                        ((RoWLocomotiveSteam) stock).colourPrimary = RoWLocomotiveSteam.colours[en.colour];
                    }
                    // The entity is placed at the centre of the clicked block, not the master, one
                    // block up, with yaw dir * 90.
                    stock.func_70080_a((double) x + 0.5, (double) y + 1.0F, (double) z + 0.5, dir * 90, 0.0F);
                    world.func_72838_d(stock);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return false;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return false;
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    return false;
                } catch (InstantiationException e) {
                    e.printStackTrace();
                    return false;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each entry holds the tooltip data, the colour index and the fully qualified class name used
     * when placing it, and its ordinal doubles as the item damage value.
     */
    public enum RSEnum {
        HANDCAR("handcar", RSType.Z, "z", RSCountry.WORLD, 1839, 0, "net.garvomex.stock.loco.LocoHandcar"),
        CHEREPANOV("loco_cherepanov", RSType.LOCO_STEAM, "1-1-0", RSCountry.RUSSIAN_EMPIRE, 1834, 0, "net.garvomex.stock.loco.LocoCherepanov"),
        YER_62("loco_yer_62", RSType.LOCO_STEAM, "0-3-0", RSCountry.RUSSIAN_EMPIRE, 1897, 10, "net.garvomex.stock.loco.LocoYer"),
        YER_62_OIL("loco_yer_62_oil", RSType.LOCO_STEAM, "0-3-0", RSCountry.RUSSIAN_EMPIRE, 1897, 12, "net.garvomex.stock.loco.LocoYer"),
        OV("loco_ov", RSType.LOCO_STEAM, "0-4-0", RSCountry.RUSSIAN_EMPIRE, 1904, 0, "net.garvomex.stock.loco.LocoOv"),
        SSW("loco_ssw", RSType.LOCO_ELECTRIC, "0-2-0", RSCountry.GERMANY, 1924, 0, "net.garvomex.stock.loco.LocoSSW"),
        TENDER_CHEREPANOV("tender_cherepanov", RSType.TENDER, "z", RSCountry.RUSSIAN_EMPIRE, 1834, 0, "net.garvomex.stock.tender.TenderCherepanov"),
        CHEREPANOV_TUB("cart_cherepanov_tub", RSType.CART_GOODS, "z", RSCountry.RUSSIAN_EMPIRE, 1834, 0, "net.garvomex.stock.cart.CartCherepanovTub"),
        TANK("cart_tank", RSType.CART_TANK, "z", RSCountry.RUSSIAN_EMPIRE, 1900, 0, "net.garvomex.stock.cart.CartNT"),
        TANK_BRAKE("cart_tank_brake", RSType.CART_TANK, "z", RSCountry.RUSSIAN_EMPIRE, 1900, 0, "net.garvomex.stock.cart.CartNT"),
        FLATBED("cart_flatbed", RSType.CART_GOODS, "z", RSCountry.SOVIET_UNION, 1920, 0, "net.garvomex.stock.cart.CartFlatbed"),
        FLATBED_LONG("cart_flatbed_long", RSType.CART_GOODS, "z", RSCountry.SOVIET_UNION, 1920, 0, "net.garvomex.stock.cart.CartFlatbedLong"),
        NTV("cart_ntv", RSType.CART_GOODS, "z", RSCountry.RUSSIAN_EMPIRE, 1875, 0, "net.garvomex.stock.cart.CartNTV"),
        NTV_BEDS("cart_ntv_beds", RSType.CART_PASSENGER, "z", RSCountry.RUSSIAN_EMPIRE, 1875, 0, "net.garvomex.stock.cart.CartNTV"),
        III2L12("cart_iii2l12", RSType.CART_PASSENGER, "z", RSCountry.RUSSIAN_EMPIRE, 1914, 0, "net.garvomex.stock.cart.CartIII2L12"),
        TENDER_OV("tender_ov", RSType.TENDER, "z", RSCountry.RUSSIAN_EMPIRE, 1904, 0, "net.garvomex.stock.tender.TenderOv"),
        BOBBER("cart_bobber", RSType.CART_PASSENGER, "z", RSCountry.WORLD, 1900, 0, "net.garvomex.stock.cart.CartCaboose");

        /** Name used for the icon and translation keys */
        public String name;
        /** Type of rolling stock */
        public RSType type;
        /** Formula of wheel setup */
        public String formula;
        /** Rolling Stock country of origin */
        public RSCountry country;
        /** Year shown in the tooltip */
        public short year;
        /** Index into the steam engine colour table */
        public byte colour;
        /** Class that is instantiated when this RS is placed */
        public String RSClass;

        /**
         * year is narrowed to short and clr to byte, and every value listed fits both.
         */
        private RSEnum(String n, RSType t, String f, RSCountry c, int y, int clr, String cl) {
            this.name = n;
            this.type = t;
            this.formula = f;
            this.country = c;
            this.year = (short)y;
            this.colour = (byte)clr;
            this.RSClass = cl;
        }

        public enum RSType {
            Z,
            LOCO_STEAM,
            TENDER,
            LOCO_ELECTRIC,
            CART_PASSENGER,
            CART_GOODS,
            CART_TANK
        }

        public enum RSCountry {
            Z,
            RUSSIAN_EMPIRE,
            SOVIET_UNION,
            WORLD,
            GERMANY
        }
    }
}
