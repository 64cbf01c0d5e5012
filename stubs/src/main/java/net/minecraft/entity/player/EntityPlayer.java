// Stand-in for the game class net.minecraft.entity.player.EntityPlayer.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	private static int nextWindowId;

	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public Container openContainer;
	public final List<IChatComponent> chatMessages = new ArrayList<IChatComponent>();
	private final FoodStats foodStats = new FoodStats();
	private final String name;
	private int itemInUseCount;

	public EntityPlayer(World w, String name) {
		super(w);
		this.name = name;
	}

	protected void func_70088_a() {
	}

	public void func_70071_h_() {
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K)
			for (Object o : field_70170_p.func_72839_b(this, field_70121_D.expand(1, 0.5, 1)))
				if (!((Entity) o).field_70128_L) ((Entity) o).func_70100_b_(this);
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	/**
	 * Empty here, so a dead player is neither removed nor drops anything; the game's player drops
	 * its inventory unless the keepInventory rule is set.
	 */
	protected void onDeath(DamageSource d) {
	}

	public void func_146105_b(IChatComponent c) {
		chatMessages.add(c);
	}

	/**
	 * The random flag is ignored: the stack is always thrown along the yaw at speed 0.3, with none
	 * of the game's pitch or jitter.
	 */
	public EntityItem func_71019_a(ItemStack s, boolean random) {
		if (s == null || s.field_77994_a == 0) return null;
		EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32, field_70161_v, s);
		e.delayBeforeCanPickup = 40;
		double yaw = Math.toRadians(field_70177_z);
		e.field_70159_w = -Math.sin(yaw) * 0.3;
		e.field_70179_y = Math.cos(yaw) * 0.3;
		if (!field_70170_p.field_72995_K) field_70170_p.func_72838_d(e);
		return e;
	}

	public FoodStats func_71024_bL() {
		return foodStats;
	}

	public void func_71041_bz() {
		itemInUseCount = 0;
	}

	public int func_71052_bv() {
		return itemInUseCount;
	}

	public String func_70005_c_() {
		return name;
	}

	public String getDisplayName() {
		return func_70005_c_();
	}

	/** Server: the container opens here and on the client copy, whose GUI the client builds; client: the GUI alone. */
	public void openGui(Object mod, int id, World w, int x, int y, int z) {
		IGuiHandler h = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (h == null) return;
		if (w.field_72995_K) {
			displayGui(h.getClientGuiElement(id, this, w, x, y, z));
			return;
		}
		Object c = h.getServerGuiElement(id, this, w, x, y, z);
		if (!(c instanceof Container)) return;
		closeScreen();
		openContainer = (Container) c;
		// Window ids come from one counter shared by all players and never wrap; the game keeps
		// one per server player, cycling 1 to 100.
		openContainer.windowId = ++nextWindowId;
		EntityPlayer client = (EntityPlayer) w.clientCopyOf(this);
		if (client != null) {
			client.openGui(mod, id, client.field_70170_p, x, y, z);
			if (client.openContainer != null) client.openContainer.windowId = openContainer.windowId;
		}
		if (this instanceof net.minecraft.inventory.ICrafting) openContainer.func_75132_a((net.minecraft.inventory.ICrafting) this);
	}

	/** Shows a client GUI; the client player overrides it (and sets openContainer for a container GUI). */
	public void displayGui(Object gui) {
	}

	public void closeScreen() {
		if (openContainer != null) openContainer.func_75134_a(this);
		openContainer = null;
	}

	protected void func_70037_a(NBTTagCompound t) {
		field_71071_by.readFromNBT(t.func_150295_c("Inventory", 10));
		field_71071_by.field_70461_c = t.func_74762_e("SelectedItemSlot");
		field_71075_bZ.field_75098_d = t.func_74767_n("Creative");
	}

	protected void func_70014_b(NBTTagCompound t) {
		t.func_74782_a("Inventory", field_71071_by.writeToNBT(new net.minecraft.nbt.NBTTagList()));
		t.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
		t.func_74757_a("Creative", field_71075_bZ.field_75098_d);
	}
}
