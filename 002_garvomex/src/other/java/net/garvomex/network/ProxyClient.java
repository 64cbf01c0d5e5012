/*
 * Client-side setup that ties each rolling-stock and weapon entity class to its renderer, each
 * tile entity class to its special renderer, and the lantern block to a custom block renderer. It
 * then hooks key and light handlers onto the event bus. Render ids for custom blocks are taken
 * from the registry when the class loads, so they already exist before registerRenderers uses
 * them.
 */
package net.garvomex.network;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;

import net.garvomex.entity.BulletShot2;
import net.garvomex.entity.GunHowitzerLight;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.handlers.HandlerLight;
import net.garvomex.renderer.block.RenderLanternKerosene;
import net.garvomex.renderer.entity.RenderBulletShot2;
import net.garvomex.renderer.entity.RenderGunLightHowitzer;
import net.garvomex.renderer.stock.RenderBobber;
import net.garvomex.renderer.stock.RenderCherepanov;
import net.garvomex.renderer.stock.RenderHandcar;
import net.garvomex.renderer.stock.RenderIII2L14;
import net.garvomex.renderer.stock.RenderKof;
import net.garvomex.renderer.stock.RenderNTV;
import net.garvomex.renderer.stock.RenderTenderCher;
import net.garvomex.renderer.stock.RenderTub;
import net.garvomex.renderer.stock.RenderYer;
import net.garvomex.renderer.tileentity.TileEntityRendererClockPole;
import net.garvomex.renderer.tileentity.TileEntityRendererClockTower;
import net.garvomex.renderer.tileentity.TileEntityRendererCrate;
import net.garvomex.renderer.tileentity.TileEntityRendererLamp;
import net.garvomex.renderer.tileentity.TileEntityRendererPointer;
import net.garvomex.renderer.tileentity.TileEntityRendererRailNormal;
import net.garvomex.stock.TenderCher;
import net.garvomex.stock.cart.Bobber;
import net.garvomex.stock.cart.III2L14;
import net.garvomex.stock.cart.NTV;
import net.garvomex.stock.cart.Tub;
import net.garvomex.stock.loco.LocoCherepanov;
import net.garvomex.stock.loco.LocoHandcar;
import net.garvomex.stock.loco.LocoKof;
import net.garvomex.stock.loco.LocoYer;
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLamp;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityRailNormal;

public class ProxyClient extends ProxyCommon {

	@Override
	public void registerRenderers() {
		// One renderer instance is created per entity class and shared by every entity of that
		// class.
		RenderingRegistry.registerEntityRenderingHandler(LocoCherepanov.class, new RenderCherepanov());
		RenderingRegistry.registerEntityRenderingHandler(Tub.class, new RenderTub());
		RenderingRegistry.registerEntityRenderingHandler(TenderCher.class, new RenderTenderCher());
		RenderingRegistry.registerEntityRenderingHandler(LocoHandcar.class, new RenderHandcar());
		RenderingRegistry.registerEntityRenderingHandler(LocoYer.class, new RenderYer());
		RenderingRegistry.registerEntityRenderingHandler(Bobber.class, new RenderBobber());
		RenderingRegistry.registerEntityRenderingHandler(NTV.class, new RenderNTV());
		RenderingRegistry.registerEntityRenderingHandler(III2L14.class, new RenderIII2L14());
		RenderingRegistry.registerEntityRenderingHandler(LocoKof.class, new RenderKof());
		RenderingRegistry.registerEntityRenderingHandler(GunHowitzerLight.class, new RenderGunLightHowitzer());
		RenderingRegistry.registerEntityRenderingHandler(BulletShot2.class, new RenderBulletShot2());
		
		// Each tile entity class is bound to a single renderer instance here.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityRailNormal.class, new TileEntityRendererRailNormal());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityPointer.class, new TileEntityRendererPointer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClockPole.class, new TileEntityRendererClockPole());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityClockTower.class, new TileEntityRendererClockTower());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCrate.class, new TileEntityRendererCrate());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityLamp.class, new TileEntityRendererLamp());
		// Uses the id taken in the static field below; blocks that report this render id are drawn
		// by the lantern renderer.
		RenderingRegistry.registerBlockHandler(renderIDLantern, new RenderLanternKerosene());
		// Both handlers receive bus events only after this registration.
		FMLCommonHandler.instance().bus().register(new HandlerKeys());
		FMLCommonHandler.instance().bus().register(new HandlerLight());
		// The static setup of HandlerKeys runs once here, after its handler has been registered on
		// the bus.
		HandlerKeys.init();
	}
	
	/**
	 * Not assigned in this class, so it holds 0 until other code sets it; being static, it is
	 * shared by all callers.
	 */
	public static int renderPass;
    
	/**
	 * Static initialisers run in textual order, so renderIDNarrowRails takes its id from the
	 * registry before renderIDLantern, and each gets a distinct value.
	 */
	public static int renderIDNarrowRails = RenderingRegistry.getNextAvailableRenderId();
	public static int renderIDLantern = RenderingRegistry.getNextAvailableRenderId();
}
