/*
 * Sets up the mod's shared content at startup and holds side hooks that do nothing here. `init`
 * first builds blocks and items, then registers network messages, entity classes and crafting
 * recipes, then attaches the light and track event handlers. Packet discriminators, entity IDs and
 * track metadata all come from local counters, so the order of the registration lines decides
 * every number. The recipes read fields of `RoWBlocks` and `RoWItems`, which is why those
 * registries are initialised before anything else. The sound and creative-tab methods have empty
 * bodies. `getWorldFromPacketCtx` resolves a `World` from a message context's server handler.
 */
package net.garvomex;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.garvomex.entity.BulletShot2;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.entity.EntityTenderFuel;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.entity.GunHowitzerLight;
import net.garvomex.entity.GunMachinegun50cal;
import net.garvomex.handlers.HandlerLight;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.handlers.HandlerTrack;
import net.garvomex.network.PacketBrake;
import net.garvomex.network.PacketDismount;
import net.garvomex.network.PacketFuel;
import net.garvomex.network.PacketHorn;
import net.garvomex.network.PacketInventory;
import net.garvomex.network.PacketLight;
import net.garvomex.network.PacketMovement;
import net.garvomex.network.PacketRegulator;
import net.garvomex.network.PacketRequestServerNBTData;
import net.garvomex.network.PacketRequestTrackData;
import net.garvomex.network.PacketReverse;
import net.garvomex.network.PacketSendClientNBTData;
import net.garvomex.network.PacketSendTrackData;
import net.garvomex.network.PacketStoker;
import net.garvomex.network.PacketSync;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.cart.CartCaboose;
import net.garvomex.stock.cart.CartCherepanovTub;
import net.garvomex.stock.cart.CartFlatbed;
import net.garvomex.stock.cart.CartFlatbedLong;
import net.garvomex.stock.cart.CartIII2L12;
import net.garvomex.stock.cart.CartNT;
import net.garvomex.stock.cart.CartNTV;
import net.garvomex.stock.core.RoWLocomotiveSteam;
import net.garvomex.stock.core.RoWRollingStock;
import net.garvomex.stock.loco.LocoCherepanov;
import net.garvomex.stock.loco.LocoHandcar;
import net.garvomex.stock.loco.LocoOv;
import net.garvomex.stock.loco.LocoSSW;
import net.garvomex.stock.loco.LocoYer;
import net.garvomex.stock.tender.TenderCherepanov;
import net.garvomex.stock.tender.TenderOv;

/**
 * Startup and side-hook class whose sound and tab methods are empty bodies. A subclass can
 * override any of these public methods to act on its own side, while `init` and its private
 * helpers stay shared.
 */
public class ProxyCommon
{
  /**
   * Runs the whole registration sequence once. The recipes built in `regRecipes` wrap `RoWBlocks`
   * and `RoWItems` fields in `ItemStack`s, so the two registry `init` calls must come before it.
   */
  public void init()
  {
    // Blocks come before items so that any item set up in `RoWItems.init` can already see the
    // blocks.
    RoWBlocks.init();
    RoWItems.init();
    regPackets();
    regEntities();
    regRecipes();
    // `HandlerLight` listens only on the FML event bus, so it sees FML-bus events and nothing
    // posted to the Forge bus.
    FMLCommonHandler.instance().bus().register(new HandlerLight());
    // `HandlerTrack` is registered on both buses as two separate instances. Any field state one
    // instance keeps is not visible to the other, so logic that must share data between its
    // FML-bus and Forge-bus handlers cannot rely on instance fields.
    FMLCommonHandler.instance().bus().register(new HandlerTrack());
    MinecraftForge.EVENT_BUS.register(new HandlerTrack());
  }

  /**
   * Assigns each message a discriminator in line order. Client and server must run this same list
   * in the same order, or the IDs on the two ends stop lining up. The Side argument names the side
   * whose handler receives the message: `SERVER` for messages the client sends, `CLIENT` for
   * messages the server sends.
   */
  private void regPackets()
  {
    // Pre-increment means the first discriminator is 1, not 0. The 23 registrations below take 1
    // through 23: `PacketRequestServerNBTData` gets 1 and `PacketInventory` gets 23. Inserting a
    // line in the middle renumbers everything after it.
    int packetId = 0;
    // Request/reply pairs: the request type is handled on the server and the matching send type on
    // the client. Here that gives 1 and 2, and the track pair gives 3 and 4.
    RoW.network.registerMessage(PacketRequestServerNBTData.Handler.class, PacketRequestServerNBTData.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketSendClientNBTData.Handler.class, PacketSendClientNBTData.class, ++packetId, Side.CLIENT);

    RoW.network.registerMessage(PacketRequestTrackData.Handler.class, PacketRequestTrackData.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketSendTrackData.Handler.class, PacketSendTrackData.class, ++packetId, Side.CLIENT);

    // These two are handled only on the client (IDs 5 and 6), so only the server side sends them.
    RoW.network.registerMessage(PacketSync.Handler.class, PacketSync.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketFuel.Handler.class, PacketFuel.class, ++packetId, Side.CLIENT);

    // From here each control message is registered twice with one handler class, once per side.
    // For example, `PacketReverse` takes 7 for the server-handled copy and 8 for the
    // client-handled one. The shared handler therefore runs on whichever side receives the packet.
    RoW.network.registerMessage(PacketReverse.Handler.class, PacketReverse.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketReverse.Handler.class, PacketReverse.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketRegulator.Handler.class, PacketRegulator.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketRegulator.Handler.class, PacketRegulator.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketBrake.Handler.class, PacketBrake.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketBrake.Handler.class, PacketBrake.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketHorn.Handler.class, PacketHorn.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketHorn.Handler.class, PacketHorn.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketLight.Handler.class, PacketLight.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketLight.Handler.class, PacketLight.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketStoker.Handler.class, PacketStoker.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketStoker.Handler.class, PacketStoker.class, ++packetId, Side.CLIENT);

    // Movement and dismount follow the same two-sided pattern, taking 19/20 and 21/22.
    RoW.network.registerMessage(PacketMovement.Handler.class, PacketMovement.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketMovement.Handler.class, PacketMovement.class, ++packetId, Side.CLIENT);
    RoW.network.registerMessage(PacketDismount.Handler.class, PacketDismount.class, ++packetId, Side.SERVER);
    RoW.network.registerMessage(PacketDismount.Handler.class, PacketDismount.class, ++packetId, Side.CLIENT);
    // `PacketInventory` is registered for the server side only, as the last ID, 23.
    RoW.network.registerMessage(PacketInventory.Handler.class, PacketInventory.class, ++packetId, Side.SERVER);
  }

  /**
   * Registers every entity class with mod-local IDs taken from line order, 1 through 20.
   * `LocoHandcar` gets 1 and `EntityTenderFuel` gets 20. As with packets, both sides must register
   * the same classes in the same order.
   */
  private void regEntities()
  {
    // Starts at 0 and is pre-incremented, so no entity ever receives ID 0.
    int entityId = 0;
    // The trailing arguments are the tracking range (1024), the update frequency (10) and whether
    // velocity updates are sent. Rolling stock passes false, so clients get positions without
    // velocity deltas.
    EntityRegistry.registerModEntity(LocoHandcar.class, "Handcar", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(LocoCherepanov.class, "Cherepanov", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(TenderCherepanov.class, "TenderCher", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(CartCherepanovTub.class, "CherTub", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(LocoYer.class, "LocoYer", ++entityId, RoW.instance, 1024, 10, false);

    EntityRegistry.registerModEntity(CartFlatbed.class, "CartFlatbed", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(CartFlatbedLong.class, "CartFlatbedLong", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(CartNT.class, "CartNT", ++entityId, RoW.instance, 1024, 10, false);

    EntityRegistry.registerModEntity(CartNTV.class, "NTV", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(CartIII2L12.class, "III2L12", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(CartCaboose.class, "Bobber", ++entityId, RoW.instance, 1024, 10, false);

    EntityRegistry.registerModEntity(LocoOv.class, "LocoOv", ++entityId, RoW.instance, 1024, 10, false);
    EntityRegistry.registerModEntity(TenderOv.class, "TenderOv", ++entityId, RoW.instance, 1024, 10, false);

    EntityRegistry.registerModEntity(LocoSSW.class, "LocoSSW", ++entityId, RoW.instance, 1024, 10, false);

    // The guns, the shot, the cart rider and the track preview pass true for velocity updates,
    // unlike the rolling stock above.
    EntityRegistry.registerModEntity(GunHowitzerLight.class, "Howitzer", ++entityId, RoW.instance, 1024, 10, true);
    EntityRegistry.registerModEntity(GunMachinegun50cal.class, "Machinegun50cal", ++entityId, RoW.instance, 1024, 10, true);
    EntityRegistry.registerModEntity(BulletShot2.class, "Shot_2", ++entityId, RoW.instance, 1024, 10, true);

    EntityRegistry.registerModEntity(EntityCartRider.class, "cartRider", ++entityId, RoW.instance, 1024, 10, true);
    EntityRegistry.registerModEntity(EntityTrackPreview.class, "trackPreview", ++entityId, RoW.instance, 1024, 10, true);

    // The tender fuel entity is last (ID 20) and sends no velocity updates, like the rolling
    // stock.
    EntityRegistry.registerModEntity(EntityTenderFuel.class, "tenderFuel", ++entityId, RoW.instance, 1024, 10, false);
  }

  /**
   * Registers all shaped crafting recipes. Each string is one grid row and each space is an empty
   * cell. The char/ingredient pairs after the rows bind pattern letters to items or blocks. A
   * stack built with a metadata argument, such as `ItemStack(x, 1, 7)`, only matches that metadata
   * variant.
   */
  private void regRecipes()
  {
    // TRACKS
    {
      // Holds the metadata of the next `itemRails` output. Each recipe consumes one value with a
      // post-increment, so the first ten recipes yield metadata 0 through 9.
      int railType = 0;
      // The same three letters recur through this block: `I` and `W` everywhere, plus `B` in most
      // shapes. What distinguishes the track types is only where those letters sit in the grid.
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "   ", "IWI", "   ",
              'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "IWI", "BWB", "IWI",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "IWI", "WWW", "IWI",
              'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "WWW", "IWI", "IWI",
              'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "I  ", " W ", "  I",
              'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BIW", "IWI", "WIB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "IWI", "IWI", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "IWI", "BWB", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "BWB", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      // This is the last of the consecutive outputs, metadata 9. After it the counter is 10.
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BII", "IWW", "IWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      // the skipped track metadata values get no recipe
      railType ++;
      // The bare increment above skipped 10, so this recipe yields metadata 11. Every later recipe
      // is preceded by another skip, so the outputs run 11, 13, 15 … 31, and the even values 10
      // through 32 have no recipe.
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BIB", "IWW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BBB", "BWW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWI", "IWW", "IWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "IWW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "BWW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "  I", " BW", "IWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "  I", " BW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "  B", " BW", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "III", "IWI",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "BIB", "IWI",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});
      railType ++;
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "BWB", "BIB", "BWB",
              'B', Blocks.field_150339_S, 'I', Items.field_151042_j, 'W', Blocks.field_150364_r});

      // This increment skips 32, so the recipe below yields metadata 33.
      railType ++;
      // Builds metadata 33 from one rail of metadata 0 between two `S` ingredients. The metadata-0
      // recipe at the top of this block is therefore a prerequisite for this one.
      GameRegistry.addRecipe(new ItemStack(RoWItems.itemRails, 1, railType++), new Object[] {
              "   ", "SRS", "   ",
              'S', Blocks.field_150376_bx, 'R', new ItemStack(RoWItems.itemRails, 1, 0)});
    }

    // CROSSINGS
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.crossingCenter), new Object[] {
            "   ", "IS ", "   ",
            'I', Items.field_151042_j, 'S', Blocks.field_150376_bx});
    // The three crossing recipes differ only in the middle row: `IS ` above, `ISS` here and `SS `
    // below. Editing one of those rows can make two recipes share a shape.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.crossingFull), new Object[] {
            "   ", "ISS", "   ",
            'I', Items.field_151042_j, 'S', Blocks.field_150376_bx});
    // Uses only `S`, two in a row. It is the only crossing recipe without `I`.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.crossingHalf), new Object[] {
            "   ", "SS ", "   ",
            'S', Blocks.field_150376_bx});

    // PLATFORM
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.platform, 6), new Object[] {
            "III", "DDD", "   ",
            'I', Items.field_151042_j, 'D', new ItemStack(Items.field_151100_aR, 1, 7)});

    //STATIONS DEVICES
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.clockPole), new Object[] {
            " C ", " I ", " B ",
            'I', Items.field_151042_j, 'C', Items.field_151113_aN, 'B', Blocks.field_150339_S});
    // Surrounds `C` with eight `I`. The clock pole above puts the same `C` on a column of `I` over
    // `B`.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.clockTower), new Object[] {
            "III", "ICI", "III",
            'I', Items.field_151042_j, 'C', Items.field_151113_aN});
    // A one-row, two-column pattern, so `C` must sit directly left of `B` anywhere on the grid.
    GameRegistry.addShapedRecipe(new ItemStack(RoWBlocks.clockWall), new Object[] {
            "CB",
            'C', Items.field_151113_aN, 'B', Blocks.field_150411_aY});
    // Yields two lanterns. `D` requires the metadata-1 variant of its item, so other variants will
    // not match.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.lantern, 2), new Object[] {
            "IGI", "ITI", "IDI",
            'I', Items.field_151042_j, 'T', Blocks.field_150478_aa, 'G', Blocks.field_150410_aZ, 'D', new ItemStack(Items.field_151100_aR, 1, 1)});
    // Same shape as the clock pole, with `T` in place of `C`. It yields two lamp poles.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.lampPole, 2), new Object[] {
            " T ", " I ", " B ",
            'I', Items.field_151042_j, 'B', Blocks.field_150339_S, 'T', Blocks.field_150478_aa});
    // This wall lamp and the next one use identical ingredients and output counts. Only the
    // placement of `I` in the lower two rows tells them apart.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.lampWall_a, 2), new Object[] {
            "III", "IIG", "  T",
            'I', Items.field_151042_j, 'G', Blocks.field_150410_aZ, 'T', Blocks.field_150478_aa});
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.lampWall_b, 2), new Object[] {
            "III", " IG", "I T",
            'I', Items.field_151042_j, 'G', Blocks.field_150410_aZ, 'T', Blocks.field_150478_aa});
    // SWITCH DEVICES
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.pointer_arrow), new Object[] {
            " IL", "DI ", "SSS",
            'I', Items.field_151042_j, 'S', Blocks.field_150376_bx, 'L', Blocks.field_150442_at, 'D', new ItemStack(Items.field_151100_aR, 1, 0)});
    // Differs from the pointer arrow recipe above only by `T` replacing the top-middle `I`. Both
    // use the metadata-0 `D` variant.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.pointer_lamp), new Object[] {
            " TL", "DI ", "SSS",
            'I', Items.field_151042_j, 'S', Blocks.field_150376_bx, 'L', Blocks.field_150442_at, 'D', new ItemStack(Items.field_151100_aR, 1, 0), 'T', Blocks.field_150429_aA});

    // Uses two different metadata variants of one item: 0 for `D` and 11 for `F`. A player must
    // supply each in its own cell.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.switchMotor), new Object[] {
            " R ", "DGF", "SSS",
            'R', Items.field_151137_ax, 'D', new ItemStack(Items.field_151100_aR, 1, 0), 'G', Blocks.field_150331_J, 'F', new ItemStack(Items.field_151100_aR,1, 11), 'S', Blocks.field_150376_bx});
    //UTILITY
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.bench), new Object[] {
            "P  ", "PSS", "I I",
            'P', Blocks.field_150344_f, 'S', Blocks.field_150376_bx, 'I', Items.field_151042_j});

    // Only two cells are filled, `S` above `P`, in the middle column of a 3×3 pattern.
    GameRegistry.addRecipe(new ItemStack(RoWBlocks.crate), new Object[] {
            "   ", " S ", " P ",
            'S', Blocks.field_150376_bx, 'P', Blocks.field_150344_f});

    // ITEMS
    GameRegistry.addShapedRecipe(new ItemStack(RoWItems.itemKey, 3), new Object[] {
            " G",
            "I ",
            'G', Items.field_151043_k, 'I', Items.field_151042_j});
    // A one-column, two-row pattern: `E` directly above `I`, yielding five buttons.
    GameRegistry.addShapedRecipe(new ItemStack(RoWItems.itemSyncButton, 5), new Object[] {
            "E",
            "I",
            'E', Items.field_151166_bC, 'I', Items.field_151042_j});
    // The loupe binds `I` to a different item than most recipes in this method. Here `I` is the
    // same item the key recipe above binds to `G`.
    GameRegistry.addRecipe(new ItemStack(RoWItems.itemLoupe), new Object[] {
            " I ",
            "IGI",
            "SI ",
            'I', Items.field_151043_k, 'G', Blocks.field_150410_aZ, 'S', Items.field_151055_y});
    // A diagonal of three cells from bottom-left to top-right, with the metadata-4 `D` variant in
    // the centre.
    GameRegistry.addRecipe(new ItemStack(RoWItems.itemPryBar), new Object[] {
            "  F",
            " D ",
            "I  ",
            'I', Items.field_151042_j, 'F', Items.field_151145_ak, 'D', new ItemStack(Items.field_151100_aR,1, 4)});
    // Only two cells are used, `R` at bottom-left and `G` in the centre.
    GameRegistry.addRecipe(new ItemStack(RoWItems.itemGravelWand), new Object[] {
            "   ",
            " G ",
            "R  ",
            'G', Blocks.field_150351_n, 'R', Items.field_151072_bj});
    // Produces sixteen batteries per craft. The `D` cell requires metadata 10.
    GameRegistry.addRecipe(new ItemStack(RoWItems.itemBattery, 16), new Object[] {
            "R R", "IDI", "III",
            'I', Items.field_151042_j, 'R', Items.field_151137_ax, 'D', new ItemStack(Items.field_151100_aR,1, 10)});
    // The `C` row needs three of the metadata-13 variant of its block.
    GameRegistry.addRecipe(new ItemStack(RoWItems.itemHowitzer), new Object[] {
            "LII", " B ", "CCC",
            'I', Items.field_151042_j, 'L', Blocks.field_150442_at, 'B', Blocks.field_150339_S, 'C', new ItemStack(Blocks.field_150406_ce, 1, 13)});

    // SUITS

        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitRusEngBoots), new Object[] {
                " L ", " A ", " D ",
                'L', Items.field_151116_aA, 'A', Items.field_151021_T, 'D', new ItemStack(Items.field_151100_aR,1, 0)});
        // Suit pieces share `L` but vary `A` and the dye metadata. The boots above use `D`
        // metadata 0, and this shirt uses 15.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitRusEngShirt), new Object[] {
                " L ", "LAL", " D ",
                'L', Items.field_151116_aA, 'A', Items.field_151027_R, 'D', new ItemStack(Items.field_151100_aR,1, 15)});
        // The coat, pants and cap all use dye metadata 2 for `D` and 4 for `2`. What separates
        // them is the shape and the item bound to `A`.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitRusEngCoat), new Object[] {
                " L ", "LAL", "D 2",
                'L', Items.field_151116_aA, 'A', Items.field_151027_R, 'D', new ItemStack(Items.field_151100_aR,1, 2), '2', new ItemStack(Items.field_151100_aR,1, 4)});
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitRusEngPants), new Object[] {
                " A ", "LDL", "L2L",
                'L', Items.field_151116_aA, 'A', Items.field_151026_S, 'D', new ItemStack(Items.field_151100_aR,1, 2), '2', new ItemStack(Items.field_151100_aR,1, 4)});
        // The engineer cap's pattern is identical to the army cap below.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitRusEngCap), new Object[] {
                " L ", "DA2", "   ",
                'L', Items.field_151116_aA, 'A', Items.field_151024_Q, 'D', new ItemStack(Items.field_151100_aR,1, 2), '2', new ItemStack(Items.field_151100_aR,1, 4)});

        // Same shape, `L` and `A` as the engineer cap above. Only the dye metadata (11 and 3 here
        // against 2 and 4 there) keeps the two recipes from colliding.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitEnArmyCap), new Object[] {
                " L ", "DA2", "   ",
                'L', Items.field_151116_aA, 'A', Items.field_151024_Q, 'D', new ItemStack(Items.field_151100_aR,1, 11), '2', new ItemStack(Items.field_151100_aR,1, 3)});

        // Puts `D` (metadata 8) above a row of `S`, `A`, `S`. It is the only suit recipe that does
        // not bind `L`.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemSuitBrodie), new Object[] {
                " D ", "SAS", "   ",
                'D', new ItemStack(Items.field_151100_aR,1, 8), 'A', Items.field_151028_Y, 'S', Items.field_151007_F});
    // TRAIN PARTS
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainCabin), new Object[] {
                " II", "IGD", "III",
                'I', Items.field_151042_j, 'G', Blocks.field_150410_aZ, 'D', Items.field_151139_aw});
        // The engine wheel's pattern fills the centre cell. The cart wheel below uses the same
        // ring with the centre left empty.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainEngineWheel), new Object[] {
                " I ", "III", " I ",
                'I', Items.field_151042_j});
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainBoiler), new Object[] {
                "   ", "III", "III",
                'I', Items.field_151042_j});
        // Train parts made here become ingredients of the rolling stock recipes further down. For
        // example, `itemTrainLight` appears as `L` in the larger locomotives.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainLight), new Object[] {
                " I ", "ILI", " G ",
                'I', Items.field_151042_j, 'L', Blocks.field_150379_bu, 'G', Blocks.field_150410_aZ});
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainFunnelSmall), new Object[] {
                " I ", " I ", " I ",
                'I', Items.field_151042_j});
        // Differs from the small funnel only in the top row (`III` against ` I `). The Cherepanov
        // locomotive uses the small funnel and the larger locomotives use this one.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainFunnelLarge), new Object[] {
                "III", " I ", " I ",
                'I', Items.field_151042_j});
        // Cart wheels feed every recipe in the carts section, while engine wheels feed the
        // locomotives.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemTrainCartWheel), new Object[] {
                " I ", "I I", " I ",
                'I', Items.field_151042_j});
    // LOCOMOTIVES
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.HANDCAR.ordinal()), new Object[] {
                "III", "DID", "WIW",
                'I', Items.field_151042_j, 'D', new ItemStack(Items.field_151100_aR, 1, 11), 'W', RoWItems.itemTrainCartWheel});
        // The output metadata is the enum constant's ordinal. Reordering `RSEnum` changes which
        // stock item every one of these recipes yields, and what existing item stacks of
        // `itemStock` mean.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.CHEREPANOV.ordinal()), new Object[] {
                "  S", "PPB", "WIW",
                'S', RoWItems.itemTrainFunnelSmall, 'B', RoWItems.itemTrainBoiler, 'P', Blocks.field_150344_f, 'I', Items.field_151042_j, 'W', RoWItems.itemTrainEngineWheel});
        // `YER_62`, `YER_62_OIL` and `OV` share the top and bottom rows and differ only in the
        // middle row. It is `ITB` here, `TTB` for the oil variant and `TBB` for `OV`.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.YER_62.ordinal()), new Object[] {
                "CFL", "ITB", "WWW",
                'L', RoWItems.itemTrainLight, 'F', RoWItems.itemTrainFunnelLarge, 'C', RoWItems.itemTrainCabin, 'B', RoWItems.itemTrainBoiler, 'T', Items.field_151066_bu, 'I', Blocks.field_150411_aY, 'W', RoWItems.itemTrainEngineWheel});
        // Replaces the leading `I` of `YER_62`'s middle row with a second `T`, and binds no `I` at
        // all.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.YER_62_OIL.ordinal()), new Object[] {
                "CFL", "TTB", "WWW",
                'L', RoWItems.itemTrainLight, 'F', RoWItems.itemTrainFunnelLarge, 'C', RoWItems.itemTrainCabin, 'B', RoWItems.itemTrainBoiler, 'T', Items.field_151066_bu, 'W', RoWItems.itemTrainEngineWheel});
        // Replaces `YER_62`'s first two middle cells with `T`, `B`. That second boiler is the only
        // change from the oil variant.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.OV.ordinal()), new Object[] {
                "CFL", "TBB", "WWW",
                'L', RoWItems.itemTrainLight, 'F', RoWItems.itemTrainFunnelLarge, 'C', RoWItems.itemTrainCabin, 'B', RoWItems.itemTrainBoiler, 'T', Items.field_151066_bu, 'W', RoWItems.itemTrainEngineWheel});
        // `I` here binds a block rather than the item it means in the neighbouring recipes.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.SSW.ordinal()), new Object[] {
                "LCL", "RRR", "WIW",
                'L', RoWItems.itemTrainLight, 'C', RoWItems.itemTrainCabin, 'R', Blocks.field_150451_bX, 'W', RoWItems.itemTrainEngineWheel, 'I', Blocks.field_150339_S});
    // CARTS
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.TENDER_CHEREPANOV.ordinal()), new Object[] {
                "   ", "PP ", "WIW",
                'P', Blocks.field_150344_f, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        // Differs from the Cherepanov tender above only by a third `P` in the middle row.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.CHEREPANOV_TUB.ordinal()), new Object[] {
                "   ", "PPP", "WIW",
                'P', Blocks.field_150344_f, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        // A full 3×3 grid of `I` over the wheel row.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.TANK.ordinal()), new Object[] {
                "III", "III", "WIW",
                'I', Items.field_151042_j, 'W', RoWItems.itemTrainCartWheel});
        // Swaps one `I` of the plain tank for the pry bar, so the pry bar recipe above must be
        // craftable first.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.TANK_BRAKE.ordinal()), new Object[] {
                "III", "CII", "WIW",
                'I', Items.field_151042_j, 'W', RoWItems.itemTrainCartWheel, 'C', RoWItems.itemPryBar});
        // The long flatbed below adds an `LLL` top row to this shape.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.FLATBED.ordinal()), new Object[] {
                "   ", "SSS", "WIW",
                'S', Blocks.field_150376_bx, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.FLATBED_LONG.ordinal()), new Object[] {
                "LLL", "SSS", "WIW",
                'S', Blocks.field_150376_bx, 'L', Blocks.field_150364_r, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.NTV.ordinal()), new Object[] {
                "PPP", "PPP", "WIW",
                'P', Blocks.field_150344_f, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        // Differs from the plain `NTV` only by `B` in the centre cell.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.NTV_BEDS.ordinal()), new Object[] {
                "PPP", "PBP", "WIW",
                'P', Blocks.field_150344_f, 'B', Items.field_151104_aV, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        // Needs a crafted train cabin in the centre of the middle row.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.III2L12.ordinal()), new Object[] {
                "   ", "PCP", "WIW",
                'P', Blocks.field_150344_f, 'C', RoWItems.itemTrainCabin, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
        // Uses `T` as the centre cell, framed by `I` on three sides.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.TENDER_OV.ordinal()), new Object[] {
                "I I", "ITI", "WIW",
                'I', Items.field_151042_j, 'T', Items.field_151066_bu, 'W', RoWItems.itemTrainCartWheel});
        // Fills all nine cells, with eight distinct ingredients and `W` used twice. No cell can be
        // left empty.
        GameRegistry.addRecipe(new ItemStack(RoWItems.itemStock, 1, RSEnum.BOBBER.ordinal()), new Object[] {
                "GTF", "BXE", "WIW",
                'G', Blocks.field_150486_ae, 'T', Items.field_151066_bu, 'F', Blocks.field_150460_al, 'B', Items.field_151104_aV,
                'X', Blocks.field_150462_ai, 'E', Blocks.field_150381_bn, 'W', RoWItems.itemTrainCartWheel, 'I', Items.field_151042_j});
  }

  /**
   * Empty in this class, so calling it on this type plays nothing.
   */
  public void playSoundFirebox(RoWLocomotiveSteam loco){}
  /**
   * Empty here, like `playSoundFirebox`.
   */
  public void playSoundSkirr(RoWRollingStock stock){}
  /**
   * Empty here, like `playSoundFirebox`.
   */
  public void playSoundRoll(RoWRollingStock stock){}

  /**
   * Empty in this class, so calling it on this type has no effect.
   */
  public void playSSWMotor(LocoSSW loco){}
  /**
   * Empty in this class, so calling it on this type has no effect.
   */
  public void playCompressor(LocoSSW loco){}
  /**
   * Empty in this class; calling it sets no creative tab.
   */
  public void setItemsTab(){}

  /**
   * Goes through `getServerHandler` on the context, which only fits messages the server received.
   * A message that arrived on the client has no server handler to read.
   */
  public World getWorldFromPacketCtx(MessageContext ctx){return ctx.getServerHandler().field_147369_b.field_70170_p;}
}
