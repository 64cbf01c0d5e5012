package net.garvomex;

import static org.junit.Assert.*;

import java.util.List;

import net.garvomex.container.RSContainerCrafting;
import net.garvomex.container.RSContainerSmelting;
import net.garvomex.container.specific.ContainerNTV;
import net.garvomex.container.specific.ContainerTub;
import net.garvomex.entity.EntityCartRider;
import net.garvomex.gui.GuiRSCrafting;
import net.garvomex.gui.GuiRSFurnace;
import net.garvomex.gui.specific.GuiNTV;
import net.garvomex.gui.specific.GuiTub;
import net.garvomex.handlers.HandlerKeys;
import net.garvomex.item.ItemRollingStock.RSEnum;
import net.garvomex.network.PacketInventory;
import net.garvomex.registry.RoWItems;
import net.garvomex.stock.cart.CartCaboose;
import net.garvomex.stock.cart.CartCherepanovTub;
import net.garvomex.stock.cart.CartNTV;
import net.garvomex.stock.core.RoWRollingStock;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

import org.junit.Test;

public class CartsTest extends HostTest {
	/** Lays a straight track ahead of the player and places this kind of stock on it; returns the server's cart. */
	static <T extends RoWRollingStock> T place(int x0, RSEnum kind, Class<T> c) {
		for (int i = 0; i < 36; i++) {
			serverPlayer().field_71071_by.func_70299_a(i, null);
			clientPlayer().field_71071_by.func_70299_a(i, null);
		}
		hold(new ItemStack(RoWItems.itemRails, 1, 0));
		controller.rightClickBlock(x0, 3, 3, 1);
		hold(new ItemStack(RoWItems.itemStock, 1, kind.ordinal()));
		controller.rightClickBlock(x0, 4, 3, 1);
		tick(3);
		List<T> l = serverWorld().getEntitiesWithinAABB(c, AxisAlignedBB.func_72330_a(x0 - 8, 0, -8, x0 + 8, 10, 8));
		assertEquals(1, l.size());
		assertEquals(c, clientWorld().func_73045_a(l.get(0).func_145782_y()).getClass());
		return l.get(0);
	}

	/** Puts a stack in hotbar slot 0 of both sides and shift-clicks its container slot. */
	static void shiftIn(ItemStack s, int index) {
		controller.selectSlot(0);
		hold(s);
		controller.clickSlot(index, 0, 1);
	}

	static void press(KeyBinding k) {
		controller.pressKey(k);
		controller.releaseKey(k);
		tick(1);
	}

	@Test
	public void tubOpensKeepsAndWeighsItsLoad() {
		int x0 = newArea();
		CartCherepanovTub tub = place(x0, RSEnum.CHEREPANOV_TUB, CartCherepanovTub.class);
		hold(null);
		controller.rightClickEntity(tub);
		assertTrue(serverPlayer().openContainer instanceof ContainerTub);
		assertTrue(mc.field_71462_r instanceof GuiTub);
		frame();
		// Items put in row 0 sink to row 1; both sides hold the load.
		shiftIn(new ItemStack(Blocks.field_150351_n, 64), 43);
		assertNull(tub.func_70301_a(0));
		assertEquals(64, tub.func_70301_a(4).field_77994_a);
		assertEquals(64, client(tub).func_70301_a(4).field_77994_a);
		controller.closeContainer();
		assertNull(mc.field_71462_r);
		tick(5);
		assertEquals(5.25F, tub.workingMass, 1e-6F);
		assertEquals(5.25F, client(tub).workingMass, 1e-6F);
		frame(); // the load draws with its block's icon
		// Saved with the world and loaded back.
		World w = new World(serverWorld().field_73011_w.field_76574_g, false);
		w.load(serverWorld().save());
		CartCherepanovTub loaded = w.getEntitiesWithinAABB(CartCherepanovTub.class, tub.field_70121_D).get(0);
		assertEquals(64, loaded.func_70301_a(4).field_77994_a);
		assertEquals(Item.getItemFromBlock(Blocks.field_150351_n), loaded.func_70301_a(4).func_77973_b());
		tub.func_70106_y();
	}

	@Test
	public void tubShiftClickGivesBackAndAFullTubRefuses() {
		int x0 = newArea();
		CartCherepanovTub tub = place(x0, RSEnum.CHEREPANOV_TUB, CartCherepanovTub.class);
		controller.rightClickEntity(tub);
		ContainerTub c = (ContainerTub) serverPlayer().openContainer;
		// From the tub the stack goes back to the player; a full tub refuses more.
		shiftIn(new ItemStack(Items.field_151044_h, 10), 43);
		assertEquals(10, tub.func_70301_a(4).field_77994_a);
		controller.clickSlot(4, 0, 1);
		assertNull(tub.func_70301_a(4));
		assertEquals(10, serverPlayer().field_71071_by.func_70301_a(9).field_77994_a);
		for (int i = 0; i < 16; i++)
			tub.func_70299_a(i, new ItemStack(Items.field_151042_j, 64));
		assertNull(c.func_82846_b(serverPlayer(), 16));
		assertEquals(10, serverPlayer().field_71071_by.func_70301_a(9).field_77994_a);
		controller.closeContainer();
		tick(1);
		assertEquals(9F, tub.workingMass, 1e-6F);
		tub.func_70106_y();
	}

	@Test
	public void coveredWagonDoorsAndLoad() {
		int x0 = newArea();
		CartNTV ntv = place(x0, RSEnum.NTV, CartNTV.class);
		hold(null);
		// Shut doors: a plain click does nothing; a sneaking click opens them, stage by stage.
		assertFalse(controller.rightClickEntity(ntv));
		assertNull(serverPlayer().openContainer);
		controller.setSneaking(true);
		assertTrue(controller.rightClickEntity(ntv));
		assertTrue(client(ntv).RSDoor.isFullyClosed());
		tick(10);
		assertEquals(10F / 30F, ntv.RSDoor.getStageRelative(0F), 1e-6F);
		assertEquals(10.5F / 30F, client(ntv).RSDoor.getStageRelative(0.5F), 1e-6F);
		// A moving door is not turned back.
		assertFalse(controller.rightClickEntity(ntv));
		tick(20);
		assertEquals(1F, client(ntv).RSDoor.getStageRelative(0.5F), 1e-6F);
		controller.setSneaking(false);
		assertTrue(controller.rightClickEntity(ntv));
		assertTrue(serverPlayer().openContainer instanceof ContainerNTV);
		assertTrue(mc.field_71462_r instanceof GuiNTV);
		frame();
		shiftIn(new ItemStack(Blocks.field_150344_f, 32), 123);
		assertEquals(32, ntv.func_70301_a(0).field_77994_a);
		controller.closeContainer();
		tick(1);
		assertEquals(8.125F, ntv.workingMass, 1e-6F);
		// A held dye colours the open wagon instead of opening its load.
		hold(new ItemStack(Items.field_151100_aR, 1, 1));
		assertTrue(controller.rightClickEntity(ntv));
		assertNull(mc.field_71462_r);
		assertEquals(RoWRollingStock.colours[1], ntv.colourPrimary);
		// Closing again: the load drops when a sneaking owner takes the wagon.
		controller.setSneaking(true);
		controller.rightClickEntity(ntv);
		tick(30);
		assertTrue(ntv.RSDoor.isFullyClosed());
		controller.attackEntity(ntv);
		controller.setSneaking(false);
		assertTrue(ntv.field_70128_L);
		assertEquals(2, serverWorld().getEntitiesWithinAABB(EntityItem.class, ntv.field_70121_D.expand(2, 2, 2)).size());
	}

	@Test
	public void bedsWagonIsItsOwnKindAndIsRidden() {
		int x0 = newArea();
		CartNTV beds = place(x0, RSEnum.NTV_BEDS, CartNTV.class);
		assertEquals(1, beds.modified);
		assertEquals(1, client(beds).modified);
		assertEquals(RSEnum.NTV_BEDS.ordinal(), beds.getDrops().func_77960_j());
		controller.setSneaking(true);
		controller.rightClickEntity(beds);
		controller.setSneaking(false);
		tick(30);
		hold(null);
		controller.rightClickEntity(beds);
		tick(2);
		assertNull(serverPlayer().openContainer);
		assertTrue(clientPlayer().field_70154_o instanceof EntityCartRider);
		// Riding anything but a caboose, the furnace key opens nothing.
		press(HandlerKeys.furnace);
		assertNull(serverPlayer().openContainer);
	}

	/** Rides the caboose placed in a new area; returns the server's caboose. */
	static CartCaboose rideCaboose() {
		int x0 = newArea();
		CartCaboose caboose = place(x0, RSEnum.BOBBER, CartCaboose.class);
		hold(null);
		controller.rightClickEntity(caboose);
		tick(2);
		assertSame(client(caboose), ((EntityCartRider) clientPlayer().field_70154_o).parent);
		return caboose;
	}

	@Test
	public void cabooseFurnaceSmeltsInStepWithTheClient() {
		CartCaboose caboose = rideCaboose();
		press(HandlerKeys.furnace);
		assertTrue(serverPlayer().openContainer instanceof RSContainerSmelting);
		assertTrue(mc.field_71462_r instanceof GuiRSFurnace);
		// Shift-click: a smeltable item goes to the input, a fuel to the fuel slot.
		shiftIn(new ItemStack(Blocks.field_150364_r, 2), 30);
		shiftIn(new ItemStack(Blocks.field_150344_f, 1), 30);
		assertEquals(2, caboose.getFurnace().func_70301_a(0).field_77994_a);
		assertEquals(1, caboose.getFurnace().func_70301_a(1).field_77994_a);
		tick(100);
		frame();
		CartCaboose c = client(caboose);
		assertTrue(caboose.getFurnace().furnaceCookTime > 90);
		assertEquals(caboose.getFurnace().furnaceCookTime, c.getFurnace().furnaceCookTime);
		assertEquals(caboose.getFurnace().furnaceBurnTime, c.getFurnace().furnaceBurnTime);
		assertEquals(300, c.getFurnace().currentItemBurnTime);
		assertNull(caboose.getFurnace().func_70301_a(1));
		tick(110);
		ItemStack out = c.getFurnace().func_70301_a(2);
		assertEquals(Items.field_151044_h, out.func_77973_b());
		assertEquals(1, out.func_77960_j());
		assertEquals(1, caboose.getFurnace().func_70301_a(0).field_77994_a);
		// The output goes back to the player; the furnace's contents are saved with the caboose.
		controller.clickSlot(2, 0, 1);
		assertNull(caboose.getFurnace().func_70301_a(2));
		assertEquals(Items.field_151044_h, serverPlayer().field_71071_by.func_70301_a(8).func_77973_b());
		World w = new World(serverWorld().field_73011_w.field_76574_g, false);
		w.load(serverWorld().save());
		CartCaboose copy = w.getEntitiesWithinAABB(CartCaboose.class, caboose.field_70121_D).get(0);
		assertEquals(1, copy.getFurnace().func_70301_a(0).field_77994_a);
		assertEquals(caboose.getFurnace().furnaceBurnTime, copy.getFurnace().furnaceBurnTime);
		controller.closeContainer();
		// A sneaking owner takes the caboose back (found by its kind) with what its furnace holds.
		controller.setSneaking(true);
		controller.attackEntity(caboose);
		controller.setSneaking(false);
		List<EntityItem> drops = serverWorld().getEntitiesWithinAABB(EntityItem.class, caboose.field_70121_D.expand(2, 2, 2));
		assertEquals(2, drops.size());
		assertEquals(RSEnum.BOBBER.ordinal(), drops.get(0).func_92059_d().func_77960_j());
		assertEquals(1, drops.get(1).func_92059_d().field_77994_a);
	}

	@Test
	public void cabooseWorkbenchCraftsWithTheRecipes() {
		CartCaboose caboose = rideCaboose();
		press(HandlerKeys.workbench);
		assertTrue(serverPlayer().openContainer instanceof RSContainerCrafting);
		assertTrue(mc.field_71462_r instanceof GuiRSCrafting);
		frame();
		// The driving wheel: iron ingots in a cross (grid slots 2, 4, 5, 6, 8 are container slots 2, 4, 5, 6, 8).
		controller.selectSlot(0);
		hold(new ItemStack(Items.field_151042_j, 6));
		controller.clickSlot(37, 0, 0);
		for (int i : new int[] { 2, 4, 5, 6, 8 })
			controller.clickSlot(i, 1, 0);
		controller.clickSlot(37, 0, 0);
		assertEquals(RoWItems.itemTrainEngineWheel, ((RSContainerCrafting) serverPlayer().openContainer).craftResult.func_70301_a(0).func_77973_b());
		controller.clickSlot(0, 0, 1);
		assertNull(((Slot) serverPlayer().openContainer.field_75151_b.get(5)).func_75211_c());
		assertEquals(RoWItems.itemTrainEngineWheel, serverPlayer().field_71071_by.func_70301_a(8).func_77973_b());
		// What is left on the grid goes back to the player on closing.
		controller.clickSlot(37, 0, 0);
		controller.clickSlot(1, 0, 0);
		controller.closeContainer();
		int iron = 0;
		for (EntityItem e : serverWorld().getEntitiesWithinAABB(EntityItem.class, serverPlayer().field_70121_D.expand(3, 3, 3)))
			iron += e.func_92059_d().field_77994_a;
		assertEquals(1, iron);
	}

	@Test
	public void inventoryMessageOpensOnlyACaboose() {
		CartCaboose caboose = rideCaboose();
		CartCherepanovTub tub = new CartCherepanovTub(serverWorld());
		tub.func_70012_b(caboose.field_70165_t, 4, -4, 0, 0);
		serverWorld().func_72838_d(tub);
		tick(1);
		RoW.network.sendToServer(new PacketInventory(tub.func_145782_y(), true));
		assertNull(serverPlayer().openContainer);
		// Nor does a caboose the player does not ride.
		press(mc.field_71474_y.field_74311_E);
		assertNull(serverPlayer().field_70154_o);
		RoW.network.sendToServer(new PacketInventory(caboose.func_145782_y(), true));
		assertNull(serverPlayer().openContainer);
	}
}
