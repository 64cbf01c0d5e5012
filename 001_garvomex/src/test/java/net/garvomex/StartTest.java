package net.garvomex;

import static org.junit.Assert.assertEquals;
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
import java.util.Map;
import java.util.Set;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.garvomex.handlers.HandlerGUI;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.network.PacketInventory;
import net.garvomex.network.PacketRequestServerNBTData;
import net.garvomex.network.PacketReverse;
import net.garvomex.registry.RoWBlocks;
import net.garvomex.registry.RoWItems;

import org.junit.Test;

public class StartTest extends HostTest {
	@Test
	public void clientLoadRegistersEveryPart() throws Exception {
		assertTrue(RoW.proxy instanceof ProxyClient);
		assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(RoW.instance) instanceof HandlerGUI);
		String[] names = {"Handcar", "Cherepanov", "TenderCher", "CherTub", "LocoYer", "CartFlatbed", "CartFlatbedLong", "CartNT",
				"NTV", "III2L12", "Bobber", "LocoOv", "TenderOv", "LocoSSW", "Howitzer", "Machinegun50cal", "Shot_2", "cartRider",
				"trackPreview", "tenderFuel"};
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], i + 1, EntityRegistry.byName.get(names[i]).id);
		// Messages take ids 1 to 23 in registration order.
		Field byId = SimpleNetworkWrapper.class.getDeclaredField("byId");
		byId.setAccessible(true);
		Map<?, ?> ids = (Map<?, ?>) byId.get(RoW.network);
		assertEquals(23, ids.size());
		assertSame(PacketRequestServerNBTData.class, ids.get(1));
		assertSame(PacketReverse.class, ids.get(8));
		assertSame(PacketInventory.class, ids.get(23));
		for (Field f : RoWItems.class.getFields())
			assertTrue(f.getName(), GameRegistry.items.containsValue(f.get(null)));
		for (Field f : RoWBlocks.class.getFields())
			if (f.get(null) instanceof Block)
				assertTrue(f.getName(), GameRegistry.blocks.containsValue(f.get(null)));
	}

	@Test
	public void recipesCraftTheKindTheirIngredientsMake() {
		Item iron = Items.field_151042_j, planks = Item.getItemFromBlock(Blocks.field_150344_f);
		assertSame(RoWItems.itemTrainFunnelSmall, craft(" I ", " I ", " I ", 'I', iron).func_77973_b());
		ItemStack loco = craft("  S", "PPB", "WIW", 'S', RoWItems.itemTrainFunnelSmall, 'B', craft("   ", "III", "III", 'I', iron).func_77973_b(),
				'P', planks, 'I', iron, 'W', craft(" I ", "III", " I ", 'I', iron).func_77973_b());
		assertEquals(RSEnum.CHEREPANOV.ordinal(), loco.func_77960_j());
		ItemStack tender = craft("I I", "ITI", "WIW", 'I', iron, 'T', Items.field_151066_bu, 'W', RoWItems.itemTrainCartWheel);
		assertEquals(RSEnum.TENDER_OV.ordinal(), tender.func_77960_j());
		ItemStack crossing = craft("   ", "SRS", "   ", 'S', Item.getItemFromBlock(Blocks.field_150376_bx), 'R', new ItemStack(RoWItems.itemRails, 1, 0));
		assertEquals(33, crossing.func_77960_j());
		// Each kind of stock has exactly one recipe.
		Set<Integer> kinds = new HashSet<Integer>();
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
		assertEquals(RSEnum.values().length, stock);
		for (Item i : new Item[] {RoWItems.itemPryBar, RoWItems.itemLoupe, RoWItems.itemBattery, RoWItems.itemHowitzer, RoWItems.itemTrainBoiler})
			assertSame(RoW.tabRoWEquip, i.tabToDisplayOn);
		assertTrue(equip.size() > 10);
	}

	@Test
	public void runCommandDedicatedServerAndExample() throws Exception {
		String[][] runs = {{"net.minecraft.launchwrapper.Launch", "net.garvomex.RoW", "--seconds", "2"},
				{"net.minecraft.launchwrapper.Launch", "net.garvomex.RoW", "--seconds", "2", "--server"}, {"net.garvomex.Example"}};
		for (String[] run : runs) {
			File dir = new File("run-" + run.length);
			dir.mkdirs();
			List<String> cmd = new ArrayList<String>();
			cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
			cmd.add("-Dorg.lwjgl.librarypath=" + System.getProperty("org.lwjgl.librarypath"));
			cmd.add("-cp");
			cmd.add(System.getProperty("java.class.path"));
			cmd.addAll(Arrays.asList(run));
			Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
			StringBuilder out = new StringBuilder();
			BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
			for (String l; (l = r.readLine()) != null;)
				out.append(l).append('\n');
			assertEquals(out.toString(), 0, p.waitFor());
			assertTrue(out.toString(), out.toString().contains(run.length == 1 ? "km/h" : "Ran "));
			assertTrue(new File(dir, "config/row.cfg").isFile());
		}
	}
}
