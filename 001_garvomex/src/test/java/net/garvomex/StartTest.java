/*
 * Checks what the client-side load of RoW leaves in the loader's registries: the proxy and GUI
 * handler, entity ids and renderers, tile entity and block renderers, key bindings, items and
 * blocks, recipes and the two creative tabs. All tests but the last use the one host started by
 * HostTest. The last test starts the program in separate JVMs, as a client run, a dedicated-server
 * run and the Example, and checks their output and exit code.
 */
package net.garvomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.EntityRegistry.EntityRegistration;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.entity.EntityTenderFuel;
import net.garvomex.handlers.HandlerGUI;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWItems;
import net.garvomex.tileentity.TileEntityClockPole;
import net.garvomex.tileentity.TileEntityClockTower;
import net.garvomex.tileentity.TileEntityClockWall;
import net.garvomex.tileentity.TileEntityCrate;
import net.garvomex.tileentity.TileEntityLampPole;
import net.garvomex.tileentity.TileEntityLampWall;
import net.garvomex.tileentity.TileEntityPointer;
import net.garvomex.tileentity.TileEntityTrackNormal;

import org.junit.Test;

public class StartTest extends HostTest {
	@Test
	public void clientLoadRegistersEveryPartWithItsRenderer() throws Exception {
		assertTrue(RoW.proxy instanceof ProxyClient);
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(RoW.instance) instanceof HandlerGUI);
		// Entities take ids 1 to 20 in registration order; each one that is drawn has its renderer.
		String[] names = {"Handcar", "Cherepanov", "TenderCher", "CherTub", "LocoYer", "CartFlatbed", "CartFlatbedLong", "CartNT",
				"NTV", "III2L12", "Bobber", "LocoOv", "TenderOv", "LocoSSW", "Howitzer", "Machinegun50cal", "Shot_2", "cartRider",
				"trackPreview", "tenderFuel"};
		// Ids start at 1, so the name at index i must have id i + 1; a name registered out of this
		// order fails here.
		for (int i = 0; i < names.length; i++) {
			EntityRegistration r = EntityRegistry.byName.get(names[i]);
			assertEquals(names[i], i + 1, r.id);
			// EntityCartRider and EntityTenderFuel are the only entities exempted from needing a
			// renderer. Every other one is built with its World constructor on the client world
			// and must get a renderer from the render manager.
			if (r.entityClass != EntityCartRider.class && r.entityClass != EntityTenderFuel.class)
				assertNotNull(names[i], RenderManager.field_78727_a.func_78713_a(r.entityClass.getConstructor(World.class).newInstance(clientWorld())));
		}
		// Each listed tile entity class is built with its no-argument constructor and must have a
		// renderer in the dispatcher.
		for (Class<?> c : new Class<?>[] { TileEntityClockPole.class, TileEntityClockTower.class, TileEntityClockWall.class, TileEntityCrate.class,
				TileEntityLampPole.class, TileEntityLampWall.class, TileEntityPointer.class, TileEntityTrackNormal.class })
			assertNotNull(c.getName(), TileEntityRendererDispatcher.field_147556_a.func_147547_b((TileEntity) c.newInstance()));
		// Each block drawn by a handler returns the id its handler was registered under.
		for (Block b : new Block[] { RoWBlocks.trackNormal, RoWBlocks.bench, RoWBlocks.platform, RoWBlocks.crossingCenter, RoWBlocks.crossingFull,
				RoWBlocks.crossingHalf, RoWBlocks.switchMotor, RoWBlocks.lantern }) {
			// The handler is looked up by the id the block reports, so a block and a handler that
			// disagree on the id fail here.
			ISimpleBlockRenderingHandler h = RenderingRegistry.blockHandlers.get(b.func_149645_b());
			assertEquals(b.func_149739_a(), b.func_149645_b(), h.getRenderId());
		}
		assertTrue(ClientRegistry.keyBindings.containsAll(Arrays.asList(HandlerKeys.brake, HandlerKeys.horn, HandlerKeys.debug, HandlerKeys.boxes)));
		// Every public field of RoWItems must hold a registered item; RoWBlocks fields are checked
		// only when they hold a Block.
		for (Field f : RoWItems.class.getFields())
			assertTrue(f.getName(), GameRegistry.items.containsValue(f.get(null)));
		for (Field f : RoWBlocks.class.getFields())
			if (f.get(null) instanceof Block)
				assertTrue(f.getName(), GameRegistry.blocks.containsValue(f.get(null)));
	}

	@Test
	public void recipesCraftTheKindTheirIngredientsMake() {
		Item iron = Items.field_151042_j, planks = Item.getItemFromBlock(Blocks.field_150344_f);
		// Three iron in the middle column make the small funnel, which is then used as an
		// ingredient below.
		assertSame(RoWItems.itemTrainFunnelSmall, craft(" I ", " I ", " I ", 'I', iron).func_77973_b());
		// The items behind 'B' and 'W' are themselves obtained by crafting, so this checks a chain
		// of recipes that ends in the CHEREPANOV kind.
		ItemStack loco = craft("  S", "PPB", "WIW", 'S', RoWItems.itemTrainFunnelSmall, 'B', craft("   ", "III", "III", 'I', iron).func_77973_b(),
				'P', planks, 'I', iron, 'W', craft(" I ", "III", " I ", 'I', iron).func_77973_b());
		assertEquals(RSEnum.CHEREPANOV.ordinal(), loco.func_77960_j());
		ItemStack tender = craft("I I", "ITI", "WIW", 'I', iron, 'T', Items.field_151066_bu, 'W', RoWItems.itemTrainCartWheel);
		assertEquals(RSEnum.TENDER_OV.ordinal(), tender.func_77960_j());
		// Two of the block on either side of rails of damage 0 give rails of damage 33, the value
		// StockTest lays as a road crossing.
		ItemStack crossing = craft("   ", "SRS", "   ", 'S', Item.getItemFromBlock(Blocks.field_150376_bx), 'R', new ItemStack(RoWItems.itemRails, 1, 0));
		assertEquals(33, crossing.func_77960_j());
		// Each kind of stock has exactly one recipe.
		Set<Integer> kinds = new HashSet<Integer>();
		// HashSet.add returns false on a repeat, so a second recipe for one kind fails. Matching
		// the count to RSEnum's size then shows that every kind has a recipe.
		for (IRecipe r : CraftingManager.func_77594_a().getRecipeList())
			if (r.getRecipeOutput() != null && r.getRecipeOutput().func_77973_b() == RoWItems.itemStock)
				assertTrue(kinds.add(r.getRecipeOutput().func_77960_j()));
		assertEquals(RSEnum.values().length, kinds.size());
	}

	@Test
	public void creativeTabsListTheModsItemsWithTheirIcons() throws Exception {
		assertSame(RoWItems.itemRails, RoW.tabRoW.func_78016_d());
		assertSame(RoWItems.itemSuitRusEngCap, RoW.tabRoWEquip.func_78016_d());
		List<ItemStack> main = new ArrayList<ItemStack>(), equip = new ArrayList<ItemStack>();
		// Each registered item on either tab adds its stacks to that tab's list through
		// func_150895_a.
		for (Item i : GameRegistry.items.values()) {
			if (i.tabToDisplayOn == RoW.tabRoW)
				i.func_150895_a(i, RoW.tabRoW, main);
			if (i.tabToDisplayOn == RoW.tabRoWEquip)
				i.func_150895_a(i, RoW.tabRoWEquip, equip);
		}
		int stock = 0;
		for (ItemStack s : main)
			if (s.func_77973_b() == RoWItems.itemStock)
				stock++;
		// The main tab must hold as many stock stacks as there are RSEnum kinds.
		assertEquals(RSEnum.values().length, stock);
		for (Item i : new Item[] {RoWItems.itemPryBar, RoWItems.itemLoupe, RoWItems.itemBattery, RoWItems.itemHowitzer, RoWItems.itemTrainBoiler})
			assertSame(RoW.tabRoWEquip, i.tabToDisplayOn);
		// More than 10 equipment stacks is a lower bound, not an exact count.
		assertTrue(equip.size() > 10);
	}

	@Test
	public void runCommandDedicatedServerAndExample() throws Exception {
		// The three runs have 4, 5 and 1 arguments. That length names each run's working
		// directory, run-N, and picks which output line is checked.
		String[][] runs = {{"net.minecraft.launchwrapper.Launch", "net.garvomex.RoW", "--seconds", "2"},
				{"net.minecraft.launchwrapper.Launch", "net.garvomex.RoW", "--seconds", "2", "--server"}, {"net.garvomex.Example"}};
		for (String[] run : runs) {
			File dir = new File("run-" + run.length);
			dir.mkdirs();
			List<String> cmd = new ArrayList<String>();
			// The child JVM uses the same java binary, class path and native library path as this
			// one.
			cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
			cmd.add("-Dorg.lwjgl.librarypath=" + System.getProperty("org.lwjgl.librarypath"));
			cmd.add("-cp");
			cmd.add(System.getProperty("java.class.path"));
			cmd.addAll(Arrays.asList(run));
			// Errors are merged into the output, and the output is read to its end before waitFor,
			// so a full pipe cannot stall the child and the whole text is kept for the failure
			// messages.
			Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
			StringBuilder out = new StringBuilder();
			BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
			for (String l; (l = r.readLine()) != null;)
				out.append(l).append('\n');
			assertEquals(out.toString(), 0, p.waitFor());
			// Two seconds at 20 ticks a second; the example's locomotive is under way.
			Matcher m = Pattern.compile(run.length == 1 ? "speed ([0-9.]+) km/h" : "Ran ([0-9]+) ticks").matcher(out);
			assertTrue(out.toString(), m.find());
			if (run.length == 1)
				assertTrue(out.toString(), Double.parseDouble(m.group(1)) > 0);
			else
				assertEquals(out.toString(), 40, Integer.parseInt(m.group(1)), 1);
			// Each run, the server-only one included, must have written its own config file under
			// its working directory.
			assertTrue(new File(dir, "config/row.cfg").isFile());
		}
	}
}
