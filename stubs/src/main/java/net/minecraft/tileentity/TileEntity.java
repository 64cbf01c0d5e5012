// Stand-in for the game class net.minecraft.tileentity.TileEntity.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> BY_ID = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> IDS = new HashMap<Class<? extends TileEntity>, String>();

	protected World worldObj;
	public int field_145851_c, field_145848_d, field_145849_e;
	protected boolean tileEntityInvalid;

	public TileEntity() {
	}

	public static void addMapping(Class<? extends TileEntity> c, String id) {
		if (BY_ID.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
		BY_ID.put(id, c);
		IDS.put(c, id);
	}

	public static TileEntity createAndLoadEntity(NBTTagCompound t) {
		Class<? extends TileEntity> c = BY_ID.get(t.func_74779_i("id"));
		// An unknown id returns null without a warning, and a failed instantiation throws here;
		// the game logs both cases, and a failing read as well, then returns null.
		if (c == null) return null;
		try {
			TileEntity te = c.newInstance();
			te.func_145839_a(t);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public World func_145831_w() {
		return worldObj;
	}

	public void func_145834_a(World w) {
		worldObj = w;
	}

	public boolean isInvalid() {
		return tileEntityInvalid;
	}

	public void invalidate() {
		tileEntityInvalid = true;
	}

	public void validate() {
		tileEntityInvalid = false;
	}

	public void func_145839_a(NBTTagCompound t) {
		field_145851_c = t.func_74762_e("x");
		field_145848_d = t.func_74762_e("y");
		field_145849_e = t.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound t) {
		String id = IDS.get(getClass());
		if (id == null) throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		t.func_74778_a("id", id);
		t.func_74768_a("x", field_145851_c);
		t.func_74768_a("y", field_145848_d);
		t.func_74768_a("z", field_145849_e);
	}

	public void func_145845_h() {
	}

	public Packet func_145844_m() {
		return null;
	}

	public double func_145833_n() {
		return 4096.0;
	}

	public AxisAlignedBB getRenderBoundingBox() {
		return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 1, field_145849_e + 1);
	}

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
	}
}
