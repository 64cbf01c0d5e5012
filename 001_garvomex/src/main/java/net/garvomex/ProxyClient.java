/*
 * Client-side setup and client-only services. init first runs the shared setup from ProxyCommon,
 * then does five things: binds a renderer to each stock, gun and preview entity class; binds
 * special renderers to tile entity classes; gives block classes render ids and handlers; builds
 * the armour models; and registers the key and track overlay handlers on their event buses. The
 * other overrides replace ProxyCommon behaviour on the client. getWorldFromPacketCtx answers with
 * the client's world, and each play method hands the client's sound handler a new sound object
 * tied to one stock entity.
 */
package net.garvomex;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.garvomex.audio.SoundCompressor;
import net.garvomex.audio.SoundFirebox;
import net.garvomex.audio.SoundSSWMotor;
import net.garvomex.audio.SoundStockRoll;
import net.garvomex.audio.SoundStockSkirr;
import net.garvomex.block.BlockBench;
import net.garvomex.block.BlockCrossingBase;
import net.garvomex.block.BlockLantern;
import net.garvomex.block.BlockPlatform;
import net.garvomex.block.BlockSwitchMotor;
import net.garvomex.block.BlockTrackNormal;
import net.garvomex.entity.BulletShot2;
import net.garvomex.entity.EntityTrackPreview;
import net.garvomex.entity.GunHowitzerLight;
import net.garvomex.entity.GunMachinegun50cal;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.handlers.HandlerTrackOverlay;
import net.garvomex.renderer.armour.RenderCap;
import net.garvomex.renderer.block.RendererBench;
import net.garvomex.renderer.block.RendererCrossing;
import net.garvomex.renderer.block.RendererLantern;
import net.garvomex.renderer.block.RendererPlatform;
import net.garvomex.renderer.block.RendererSwitchMotor;
import net.garvomex.renderer.block.RendererTrack;
import net.garvomex.renderer.entity.RenderBulletShot2;
import net.garvomex.renderer.entity.RenderGunLightHowitzer;
import net.garvomex.renderer.entity.RenderGunMachinegun50cal;
import net.garvomex.renderer.entity.RenderTrackPreview;
import net.garvomex.renderer.stock.RenderCartBobber;
import net.garvomex.renderer.stock.RenderCartFlatbed;
import net.garvomex.renderer.stock.RenderCartFlatbedLong;
import net.garvomex.renderer.stock.RenderCartIII2L14;
import net.garvomex.renderer.stock.RenderCartNT;
import net.garvomex.renderer.stock.RenderCartNTV;
import net.garvomex.renderer.stock.RenderCartTub;
import net.garvomex.renderer.stock.RenderHandcar;
import net.garvomex.renderer.stock.RenderLocoCher;
import net.garvomex.renderer.stock.RenderLocoOv;
import net.garvomex.renderer.stock.RenderLocoSSW;
import net.garvomex.renderer.stock.RenderLocoYer;
import net.garvomex.renderer.stock.RenderTenderCher;
import net.garvomex.renderer.stock.RenderTenderOv;
import net.garvomex.renderer.tileentity.RendererClockPole;
import net.garvomex.renderer.tileentity.RendererClockWall;
import net.garvomex.renderer.tileentity.RendererClockTower;
import net.garvomex.renderer.tileentity.RendererCrate;
import net.garvomex.renderer.tileentity.RendererLampPole;
import net.garvomex.renderer.tileentity.RendererLampWall;
import net.garvomex.renderer.tileentity.RendererPointer;
import net.garvomex.renderer.tileentity.RendererTrackNormal;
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
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockWall;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLampPole;
import net.garvomex.tileentity.TileEntityLampWall;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;

@SideOnly(Side.CLIENT)
public class ProxyClient extends ProxyCommon
{
	/** Armour models ItemRoWArmour returns: the caps, then ids 1 to 4. */
	public static ModelBiped renderCap, armourShirt, armourPants, armourBoots, armourCoat;

	/**
	 * super.init runs before any client registration. The static armour models stay null until
	 * this method has run, so any code reading them earlier sees null.
	 */
	@Override
	public void init(){
		super.init();
		initEntityRenders();
		initTESRs();
		initISBRH();
		// armourShirt, armourBoots and armourCoat pass 1.0F to the ModelBiped constructor and
		// armourPants passes 0.5F, so the pants model is built with a smaller size offset than the
		// other three.
		renderCap = new RenderCap();
		armourShirt = new ModelBiped(1.0F);
		armourPants = new ModelBiped(0.5F);
		armourBoots = new ModelBiped(1.0F);
		armourCoat = new ModelBiped(1.0F);
	    // HandlerKeys.init runs before an instance is put on the FML bus, so its setup is done
	    // before any event can reach that instance.
	    HandlerKeys.init();
	    // register Keys for the player
	    FMLCommonHandler.instance().bus().register(new HandlerKeys());
	    
	    // render the Track tooltip
	    MinecraftForge.EVENT_BUS.register(new HandlerTrackOverlay());
	}

	
	/**
	 * Gives each entity class one new render object. An entity class that should get its own
	 * renderer from this proxy needs a line here.
	 */
	private void initEntityRenders(){
		RenderingRegistry.registerEntityRenderingHandler(LocoHandcar.class, new RenderHandcar());
		RenderingRegistry.registerEntityRenderingHandler(LocoCherepanov.class, new RenderLocoCher());
		RenderingRegistry.registerEntityRenderingHandler(TenderCherepanov.class, new RenderTenderCher());
		RenderingRegistry.registerEntityRenderingHandler(CartCherepanovTub.class, new RenderCartTub());
		RenderingRegistry.registerEntityRenderingHandler(LocoYer.class, new RenderLocoYer());
		RenderingRegistry.registerEntityRenderingHandler(CartFlatbed.class, new RenderCartFlatbed());
		RenderingRegistry.registerEntityRenderingHandler(CartFlatbedLong.class, new RenderCartFlatbedLong());
		RenderingRegistry.registerEntityRenderingHandler(CartNT.class, new RenderCartNT());
		RenderingRegistry.registerEntityRenderingHandler(CartNTV.class, new RenderCartNTV());
		RenderingRegistry.registerEntityRenderingHandler(CartIII2L12.class, new RenderCartIII2L14());
		RenderingRegistry.registerEntityRenderingHandler(CartCaboose.class, new RenderCartBobber());
		RenderingRegistry.registerEntityRenderingHandler(LocoOv.class, new RenderLocoOv());
		RenderingRegistry.registerEntityRenderingHandler(TenderOv.class, new RenderTenderOv());
		RenderingRegistry.registerEntityRenderingHandler(LocoSSW.class, new RenderLocoSSW());
		RenderingRegistry.registerEntityRenderingHandler(GunHowitzerLight.class, new RenderGunLightHowitzer());
		RenderingRegistry.registerEntityRenderingHandler(BulletShot2.class, new RenderBulletShot2());
		RenderingRegistry.registerEntityRenderingHandler(GunMachinegun50cal.class, new RenderGunMachinegun50cal());
		RenderingRegistry.registerEntityRenderingHandler(EntityTrackPreview.class, new RenderTrackPreview());
	}
	/**
	 * These renderers are bound to tile entity classes, unlike the block handlers in initISBRH,
	 * which are reached through a block's render id.
	 */
	private void initTESRs(){
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClockPole.class, new RendererClockPole());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClockTower.class, new RendererClockTower());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClockWall.class, new RendererClockWall());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrate.class, new RendererCrate());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLampPole.class, new RendererLampPole());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLampWall.class, new RendererLampWall());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPointer.class, new RendererPointer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityTrackNormal.class, new RendererTrackNormal());
	}
	/**
	 * Works in two phases, and the order is needed. First each block class stores an id in its
	 * static renderType field; then each handler is registered under the id read back from that
	 * field. If registration ran first, it would use whatever value the field held before.
	 */
	private void initISBRH(){
        // getNextAvailableRenderId hands out a new id on every call, so for example BlockPlatform
        // and BlockBench end up with different values and their handlers do not share an id.
        BlockPlatform.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockBench.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockCrossingBase.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockCrossingBase.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockCrossingBase.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockSwitchMotor.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockLantern.renderType = RenderingRegistry.getNextAvailableRenderId();
        BlockTrackNormal.renderType = RenderingRegistry.getNextAvailableRenderId();

        // Each handler is keyed by the value now in its block's static renderType, so a block and
        // its handler are linked only through that shared field.
        RenderingRegistry.registerBlockHandler(BlockPlatform.renderType, new RendererPlatform());
        RenderingRegistry.registerBlockHandler(BlockBench.renderType, new RendererBench());
        RenderingRegistry.registerBlockHandler(BlockCrossingBase.renderType, new RendererCrossing());
        RenderingRegistry.registerBlockHandler(BlockCrossingBase.renderType, new RendererCrossing());
        RenderingRegistry.registerBlockHandler(BlockCrossingBase.renderType, new RendererCrossing());
        RenderingRegistry.registerBlockHandler(BlockSwitchMotor.renderType, new RendererSwitchMotor());
        RenderingRegistry.registerBlockHandler(BlockLantern.renderType, new RendererLantern());
        RenderingRegistry.registerBlockHandler(BlockTrackNormal.renderType, new RendererTrack());
	}
	
    /**
     * Ignores ctx. On this side every message is resolved against the field_71441_e world of the
     * Minecraft instance returned by func_71410_x, not a world taken from the message.
     */
    @Override
    public World getWorldFromPacketCtx(MessageContext ctx){
    	return Minecraft.func_71410_x().field_71441_e;
    }
	
    /**
     * Builds a fresh sound object bound to the given entity and passes it to func_147682_a on the
     * client's func_147118_V. Nothing here tracks earlier sounds, so each call adds another one.
     * Each sound then updates itself from its entity, as the audio classes show.
     */
    @Override
    public void playSoundFirebox(RoWLocomotiveSteam loco){
	    FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(new SoundFirebox(loco));
    }
    
    @Override
    public void playSoundRoll(RoWRollingStock stock){
	    // playSoundRoll and playSoundSkirr accept any RoWRollingStock because SoundStockRoll and
	    // SoundStockSkirr only read members reached through that base type.
	    FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(new SoundStockRoll(stock));
    }
	    
    @Override
    public void playSoundSkirr(RoWRollingStock stock){
	    FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(new SoundStockSkirr(stock));
    }

    @Override
    public void playSSWMotor(LocoSSW loco){
	    // playSSWMotor and playCompressor take LocoSSW because those sound constructors accept
	    // only LocoSSW. Their update methods cast the stock to RegulatorD5 or Compressor on every
	    // update.
	    FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(new SoundSSWMotor(loco));
    }
    
    @Override
    public void playCompressor(LocoSSW loco){
	    FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(new SoundCompressor(loco));
    }
}
