// Stand-in for the game class net.minecraft.world.World: blocks, metadata, tiles, entities, time, ticks; a server world mirrors itself to its client copy.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import cpw.mods.fml.common.registry.EntityRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.util.ForgeDirection;

public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Profiler field_72984_F = new Profiler();
	public final Random rand = new Random();
	public List field_72996_f = new ArrayList();
	public List playerEntities = new ArrayList();
	public List loadedTileEntityList = new ArrayList();
	public final MapStorage perWorldStorage = new MapStorage();
	/** On a server world: its copy in the client, which gets spawns, removals, mounts, block changes and tile descriptions. */
	public World clientWorld;
	/** On a client world: the server world it copies. */
	public World serverWorld;
	/** Every sound and particle asked for, as "name" entries, in order. */
	public final List<String> playedSounds = new ArrayList<String>(), spawnedParticles = new ArrayList<String>();
	private long worldTime;
	private final Map<Long, Block> blocks = new HashMap<Long, Block>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>(), light = new HashMap<Long, Integer>();
	private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
	private final Set<Long> powered = new HashSet<Long>();
	private final List<long[]> scheduled = new ArrayList<long[]>();
	private final Map<long[], Block> scheduledBlocks = new IdentityHashMap<long[], Block>();
	private final Set<Long> dirtyBlocks = new LinkedHashSet<Long>();
	private final Map<Entity, Entity> trackedMounts = new IdentityHashMap<Entity, Entity>();

	public World(int dimension, boolean remote) {
		field_73011_w = new WorldProvider(dimension);
		field_72995_K = remote;
	}

	/** Pairs a server world with its client copy. */
	public void setClientWorld(World client) {
		clientWorld = client;
		client.serverWorld = this;
		dirtyBlocks.addAll(blocks.keySet());
		trackedMounts.clear();
		client.worldTime = worldTime;
	}

	public Entity clientCopyOf(Entity e) {
		return clientWorld == null ? null : clientWorld.func_73045_a(e.func_145782_y());
	}

	private static long key(int x, int y, int z) {
		return ((long) x & 0x3FFFFFF) << 38 | ((long) y & 0xFFF) << 26 | (long) z & 0x3FFFFFF;
	}

	private static int[] unkey(long k) {
		return new int[] { (int) (k >> 38), (int) (k << 26 >> 52), (int) (k << 38 >> 38) };
	}

	public Block func_147439_a(int x, int y, int z) {
		Block b = blocks.get(key(x, y, z));
		return b == null || y < 0 || y >= 256 ? Blocks.field_150350_a : b;
	}

	public int func_72805_g(int x, int y, int z) {
		Integer m = metas.get(key(x, y, z));
		return m == null ? 0 : m;
	}

	public TileEntity func_147438_o(int x, int y, int z) {
		TileEntity t = tiles.get(key(x, y, z));
		Block b = func_147439_a(x, y, z);
		// Only ITileEntityProvider blocks get tiles here; Forge asks any block through
		// hasTileEntity and createTileEntity, so a block using only those stays without a tile.
		if ((t == null || t.isInvalid()) && b instanceof ITileEntityProvider && (t = ((ITileEntityProvider) b).func_149915_a(this, func_72805_g(x, y, z))) != null)
			setTileEntity(x, y, z, t);
		return t == null || t.isInvalid() ? null : t;
	}

	public void setTileEntity(int x, int y, int z, TileEntity t) {
		func_147475_p(x, y, z);
		t.func_145834_a(this);
		t.field_145851_c = x;
		t.field_145848_d = y;
		t.field_145849_e = z;
		t.validate();
		tiles.put(key(x, y, z), t);
		loadedTileEntityList.add(t);
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity t = tiles.remove(key(x, y, z));
		if (t != null) {
			t.invalidate();
			loadedTileEntityList.remove(t);
		}
	}

	public boolean func_147465_d(int x, int y, int z, Block b, int meta, int flags) {
		if (y < 0 || y >= 256) return false;
		long k = key(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		meta &= 15;
		if (old == b && oldMeta == meta) return false;
		// No light is recalculated after a change, unlike the game's setBlock.
		if (b == Blocks.field_150350_a) blocks.remove(k);
		else blocks.put(k, b);
		if (meta == 0) metas.remove(k);
		else metas.put(k, meta);
		if (old != b) {
			if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
			if (func_147439_a(x, y, z) != b) return true;
			func_147475_p(x, y, z);
			if (b instanceof ITileEntityProvider) {
				TileEntity t = ((ITileEntityProvider) b).func_149915_a(this, meta);
				if (t != null) setTileEntity(x, y, z, t);
			}
			if (!field_72995_K) b.func_149726_b(this, x, y, z);
		}
		if ((flags & 2) != 0) func_147471_g(x, y, z);
		if ((flags & 1) != 0) notifyBlocksOfNeighborChange(x, y, z, b);
		return true;
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public boolean func_147437_c(int x, int y, int z) {
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		if (y < 0 || y >= 256 || func_72805_g(x, y, z) == (meta & 15)) return false;
		long k = key(x, y, z);
		if ((meta & 15) == 0) metas.remove(k);
		else metas.put(k, meta & 15);
		if ((flags & 2) != 0) func_147471_g(x, y, z);
		if ((flags & 1) != 0) notifyBlocksOfNeighborChange(x, y, z, func_147439_a(x, y, z));
		return true;
	}

	/**
	 * Neighbours are told on client worlds as well; the game notifies them only where the world is
	 * not remote.
	 */
	public void notifyBlocksOfNeighborChange(int x, int y, int z, Block changed) {
		int[][] d = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
		for (int[] o : d) func_147439_a(x + o[0], y + o[1], z + o[2]).func_149695_a(this, x + o[0], y + o[1], z + o[2], changed);
	}

	public void func_147464_a(int x, int y, int z, Block b, int delay) {
		if (field_72995_K) return;
		long k = key(x, y, z);
		for (long[] s : scheduled)
			if (s[0] == k && scheduledBlocks.get(s) == b) return;
		long[] s = { k, worldTime + delay };
		scheduled.add(s);
		scheduledBlocks.put(s, b);
	}

	public void func_147471_g(int x, int y, int z) {
		if (!field_72995_K) dirtyBlocks.add(key(x, y, z));
	}

	/**
	 * Reads only positions set through setPowered; the game checks the power given by any of the
	 * six neighbouring blocks.
	 */
	public boolean func_72864_z(int x, int y, int z) {
		return powered.contains(key(x, y, z));
	}

	/** Redstone stand-in: powers or unpowers a position and tells the block there and its neighbours. */
	public void setPowered(int x, int y, int z, boolean on) {
		if (on ? powered.add(key(x, y, z)) : powered.remove(key(x, y, z))) {
			func_147439_a(x, y, z).func_149695_a(this, x, y, z, Blocks.field_150451_bX);
			notifyBlocksOfNeighborChange(x, y, z, Blocks.field_150451_bX);
		}
	}

	/**
	 * The side is ignored; Forge asks the block itself per side, so slabs and stairs can answer
	 * differently here.
	 */
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side) {
		Block b = func_147439_a(x, y, z);
		return b.blockMaterial.isSolid() && b.func_149662_c() && b.func_149686_d();
	}

	public void func_72915_b(EnumSkyBlock type, int x, int y, int z, int value) {
		light.put(key(x, y, z), value);
	}

	public boolean func_147463_c(EnumSkyBlock type, int x, int y, int z) {
		light.remove(key(x, y, z));
		return true;
	}

	public int getBlockLightValue(int x, int y, int z) {
		Integer v = light.get(key(x, y, z));
		// A stored value or the block's own light; the game combines stored sky and block light
		// and, for some blocks, their neighbours.
		return v != null ? v : func_147439_a(x, y, z).lightValue;
	}

	public int func_72802_i(int x, int y, int z, int min) {
		// Sky light is fixed at 15 here, where the game reads it from the world: for block light 7
		// and min 0 the result is 15 << 20 | 7 << 4 = 15728752.
		return 15 << 20 | Math.max(getBlockLightValue(x, y, z), min) << 4;
	}

	/**
	 * An entity already in the list is refused, and no EntityJoinWorldEvent is posted, so nothing
	 * can cancel a spawn as Forge handlers can in the game.
	 */
	public boolean func_72838_d(Entity e) {
		if (field_72996_f.contains(e)) return false;
		e.field_70170_p = this;
		if (e instanceof EntityPlayer) playerEntities.add(e);
		field_72996_f.add(e);
		return true;
	}

	public Entity func_73045_a(int id) {
		for (Object o : field_72996_f)
			if (((Entity) o).func_145782_y() == id) return (Entity) o;
		return null;
	}

	public List func_72839_b(Entity except, AxisAlignedBB box) {
		List l = new ArrayList();
		for (Object o : field_72996_f)
			if (o != except && ((Entity) o).field_70121_D.func_72326_a(box)) l.add(o);
		return l;
	}

	public <T> List<T> getEntitiesWithinAABB(Class<T> c, AxisAlignedBB box) {
		List<T> l = new ArrayList<T>();
		for (Object o : field_72996_f)
			if (c.isInstance(o) && ((Entity) o).field_70121_D.func_72326_a(box)) l.add(c.cast(o));
		return l;
	}

	/** Block boxes from func_149743_a (after func_149719_a) and other entities' solid boxes that meet the query. */
	public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity e, AxisAlignedBB q) {
		List<AxisAlignedBB> out = new ArrayList<AxisAlignedBB>();
		for (int x = MathHelper.func_76128_c(q.minX); x < MathHelper.func_76128_c(q.maxX + 1); x++)
			for (int z = MathHelper.func_76128_c(q.minZ); z < MathHelper.func_76128_c(q.maxZ + 1); z++)
				for (int y = MathHelper.func_76128_c(q.minY) - 1; y < MathHelper.func_76128_c(q.maxY + 1); y++) {
					Block b = func_147439_a(x, y, z);
					if (b == Blocks.field_150350_a) continue;
					b.func_149719_a(this, x, y, z);
					b.func_149743_a(this, x, y, z, q, out, e);
				}
		for (Object o : func_72839_b(e, q.expand(0.25, 0.25, 0.25))) {
			Entity other = (Entity) o;
			AxisAlignedBB b = other.func_70046_E();
			if (b != null && b.func_72326_a(q)) out.add(b);
			b = e.func_70114_g(other);
			if (b != null && b.func_72326_a(q)) out.add(b);
		}
		return out;
	}

	public long func_72820_D() {
		return worldTime;
	}

	public void setWorldTime(long t) {
		worldTime = t;
	}

	/**
	 * Only the name is recorded; position, volume and pitch are dropped, and no Forge sound event
	 * is posted or sound played.
	 */
	public void func_72956_a(Entity e, String name, float vol, float pitch) {
		playedSounds.add(name);
	}

	public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
		spawnedParticles.add(name);
	}

	public Explosion func_72885_a(Entity source, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
		Explosion ex = new Explosion();
		func_72869_a("largeexplode", x, y, z, 1, 0, 0);
		playedSounds.add("random.explode");
		if (field_72995_K) return ex;
		double r = strength * 2.0;
		for (Object o : func_72839_b(source, AxisAlignedBB.func_72330_a(x - r - 1, y - r - 1, z - r - 1, x + r + 1, y + r + 1, z + r + 1))) {
			Entity e = (Entity) o;
			// Damage and knockback use distance alone, with no shielding by blocks in between and
			// no blast protection; the game scales both by how much of the entity its rays reach.
			double dist = Math.sqrt(e.func_70092_e(x, y, z)) / r;
			if (dist > 1.0) continue;
			double impact = 1.0 - dist;
			e.func_70097_a(DamageSource.causeExplosionDamage(source), (int) ((impact * impact + impact) / 2.0 * 8.0 * r + 1.0));
			double len = Math.max(Math.sqrt(e.func_70092_e(x, y, z)), 1.0E-4);
			e.func_70024_g((e.field_70165_t - x) / len * impact, (e.field_70163_u - y) / len * impact, (e.field_70161_v - z) / len * impact);
		}
		// The flaming flag is ignored, so no fire starts; the game then lights some air blocks
		// that stand above opaque ones.
		if (!smoking) return ex;
		// Destroying blocks: every block centred within the strength, but those of negative hardness, goes as if broken.
		int s = (int) Math.ceil(strength);
		// Unlike the game, explosion resistance and rays play no part and nothing drops, since
		// blocks are simply set to air.
		for (int bx = (int) Math.floor(x) - s; bx <= (int) Math.floor(x) + s; bx++)
			for (int by = (int) Math.floor(y) - s; by <= (int) Math.floor(y) + s; by++)
				for (int bz = (int) Math.floor(z) - s; bz <= (int) Math.floor(z) + s; bz++)
					if (Math.pow(bx + 0.5 - x, 2) + Math.pow(by + 0.5 - y, 2) + Math.pow(bz + 0.5 - z, 2) <= strength * strength && func_147439_a(bx, by, bz).blockHardness >= 0)
						func_147468_f(bx, by, bz);
		return ex;
	}

	/** One world tick: time, due block updates, entities with their riders, removals, tiles, then (server) the client mirror. */
	public void tick() {
		worldTime++;
		List<long[]> due = new ArrayList<long[]>();
		for (long[] s : scheduled)
			if (s[1] <= worldTime) due.add(s);
		scheduled.removeAll(due);
		for (long[] s : due) {
			Block b = scheduledBlocks.remove(s);
			int[] p = unkey(s[0]);
			if (func_147439_a(p[0], p[1], p[2]) == b) b.func_149674_a(this, p[0], p[1], p[2], rand);
		}
		for (int i = 0; i < field_72996_f.size(); i++) {
			Entity e = (Entity) field_72996_f.get(i);
			Entity m = e.field_70154_o;
			if (m != null) {
				if (!m.field_70128_L && m.field_70153_n == e && field_72996_f.contains(m)) continue;
				if (m.field_70153_n == e) m.field_70153_n = null;
				e.field_70154_o = null;
			}
			if (e.field_70128_L) continue;
			e.field_70173_aa++;
			e.func_70071_h_();
			tickRiders(e);
		}
		for (Iterator it = field_72996_f.iterator(); it.hasNext();) {
			Entity e = (Entity) it.next();
			if (e.field_70128_L) {
				it.remove();
				playerEntities.remove(e);
			}
		}
		for (Object o : new ArrayList(loadedTileEntityList)) {
			TileEntity t = (TileEntity) o;
			if (!t.isInvalid() && t.func_145831_w() == this) t.func_145845_h();
		}
		if (clientWorld != null) updateClient();
	}

	private void tickRiders(Entity e) {
		Entity r = e.field_70153_n;
		if (r == null) return;
		if (r.field_70154_o != e || r.field_70128_L || e.field_70128_L) {
			e.field_70153_n = null;
			return;
		}
		r.field_70173_aa++;
		r.func_70071_h_();
		e.func_70043_V();
		tickRiders(r);
	}

	/** The server's half of the connection: the time every 20 ticks; new entities get a client copy of the registered class with the same id, then motion, watched values, mounts, removals, block changes and tile descriptions follow. */
	public void updateClient() {
		// The game carries all of this through EntityTracker packets and the network; here the
		// server world writes into its client copy directly, once per tick.
		World c = clientWorld;
		if (worldTime % 20 == 0) c.worldTime = worldTime;
		Set<Integer> live = new HashSet<Integer>();
		for (Object o : field_72996_f) {
			Entity e = (Entity) o;
			live.add(e.func_145782_y());
			if (e instanceof EntityPlayer) continue;
			EntityRegistry.EntityRegistration r = EntityRegistry.lookup(e.getClass());
			Entity copy = c.func_73045_a(e.func_145782_y());
			if (copy == null) {
				if (trackedMounts.containsKey(e)) continue;
				copy = spawnCopy(e, r);
				trackedMounts.put(e, null);
				if (copy == null) continue;
			} else if (r != null && e.field_70173_aa % Math.max(1, r.updateFrequency) == 0) {
				copy.func_70056_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A, 3);
				if (r.sendsVelocityUpdates) copy.func_70016_h(e.field_70159_w, e.field_70181_x, e.field_70179_y);
			}
			e.getDataWatcher().copyTo(copy.getDataWatcher(), false);
		}
		for (Object o : field_72996_f) {
			Entity e = (Entity) o, copy = c.func_73045_a(e.func_145782_y());
			if (copy == null || trackedMounts.containsKey(e) && trackedMounts.get(e) == e.field_70154_o) continue;
			Entity mount = e.field_70154_o == null ? null : c.func_73045_a(e.field_70154_o.func_145782_y());
			if (e.field_70154_o != null && mount == null) continue;
			if (copy.field_70154_o != mount) copy.func_70078_a(mount);
			trackedMounts.put(e, e.field_70154_o);
		}
		for (Iterator<Entity> it = trackedMounts.keySet().iterator(); it.hasNext();) {
			Entity e = it.next();
			if (live.contains(e.func_145782_y())) continue;
			Entity copy = c.func_73045_a(e.func_145782_y());
			if (copy != null && !(copy instanceof EntityPlayer)) copy.func_70106_y();
			it.remove();
		}
		for (long k : new ArrayList<Long>(dirtyBlocks)) {
			dirtyBlocks.remove(k);
			int[] p = unkey(k);
			Block b = func_147439_a(p[0], p[1], p[2]);
			int m = func_72805_g(p[0], p[1], p[2]);
			if (c.func_147439_a(p[0], p[1], p[2]) != b) c.func_147465_d(p[0], p[1], p[2], b, m, 0);
			else c.func_72921_c(p[0], p[1], p[2], m, 0);
			TileEntity t = func_147438_o(p[0], p[1], p[2]), ct = c.func_147438_o(p[0], p[1], p[2]);
			Packet pkt = t == null ? null : t.func_145844_m();
			if (pkt instanceof S35PacketUpdateTileEntity && ct != null) ct.onDataPacket(NetworkManager.LOCAL, (S35PacketUpdateTileEntity) pkt);
		}
	}

	private Entity spawnCopy(Entity e, EntityRegistry.EntityRegistration r) {
		Entity copy;
		try {
			if (r != null) copy = r.entityClass.getConstructor(World.class).newInstance(clientWorld);
			else if (e instanceof EntityItem) copy = new EntityItem(clientWorld);
			else return null;
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException("Cannot build the client copy of " + e, x);
		}
		copy.setEntityId(e.func_145782_y());
		copy.func_70080_a(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A);
		e.getDataWatcher().copyTo(copy.getDataWatcher(), true);
		if (r == null || r.sendsVelocityUpdates) copy.func_70016_h(e.field_70159_w, e.field_70181_x, e.field_70179_y);
		clientWorld.func_72838_d(copy);
		return copy;
	}

	/** Saves blocks, tiles, non-player entities and time. */
	public NBTTagCompound save() {
		// The game saves a world chunk by chunk into region files; this single compound is the
		// stub's own layout, read back only by load.
		NBTTagCompound t = new NBTTagCompound();
		t.setLong("Time", worldTime);
		NBTTagList bl = new NBTTagList(), tl = new NBTTagList(), el = new NBTTagList();
		for (Map.Entry<Long, Block> e : blocks.entrySet()) {
			int[] p = unkey(e.getKey());
			NBTTagCompound c = new NBTTagCompound();
			c.setLong("Pos", e.getKey());
			c.func_74768_a("Id", Block.getIdFromBlock(e.getValue()));
			c.func_74774_a("Meta", (byte) func_72805_g(p[0], p[1], p[2]));
			bl.func_74742_a(c);
		}
		for (TileEntity te : tiles.values()) {
			NBTTagCompound c = new NBTTagCompound();
			te.func_145841_b(c);
			tl.func_74742_a(c);
		}
		for (Object o : field_72996_f) {
			Entity e = (Entity) o;
			if (e instanceof EntityPlayer || e.field_70128_L || e.field_70154_o instanceof EntityPlayer) continue;
			EntityRegistry.EntityRegistration r = EntityRegistry.lookup(e.getClass());
			NBTTagCompound c = new NBTTagCompound();
			c.func_74778_a("id", r != null ? r.name : e.getClass().getName());
			e.func_70109_d(c);
			el.func_74742_a(c);
		}
		t.func_74782_a("Blocks", bl);
		t.func_74782_a("TileEntities", tl);
		t.func_74782_a("Entities", el);
		t.func_74782_a("Data", perWorldStorage.save());
		return t;
	}

	/** Loads what save() wrote into this (empty) world. */
	public void load(NBTTagCompound t) {
		worldTime = t.getLong("Time");
		perWorldStorage.load(t.getCompoundTag("Data"));
		NBTTagList bl = t.func_150295_c("Blocks", 10), tl = t.func_150295_c("TileEntities", 10), el = t.func_150295_c("Entities", 10);
		for (int i = 0; i < bl.func_74745_c(); i++) {
			NBTTagCompound c = bl.func_150305_b(i);
			long k = c.getLong("Pos");
			blocks.put(k, Block.getBlockById(c.func_74762_e("Id")));
			if (c.func_74771_c("Meta") != 0) metas.put(k, (int) c.func_74771_c("Meta"));
			// Marked dirty so that a paired client world receives every loaded block on the next
			// updateClient.
			dirtyBlocks.add(k);
		}
		for (int i = 0; i < tl.func_74745_c(); i++) {
			TileEntity te = TileEntity.createAndLoadEntity(tl.func_150305_b(i));
			if (te != null) setTileEntity(te.field_145851_c, te.field_145848_d, te.field_145849_e, te);
		}
		for (int i = 0; i < el.func_74745_c(); i++) {
			NBTTagCompound c = el.func_150305_b(i);
			String id = c.func_74779_i("id");
			try {
				EntityRegistry.EntityRegistration r = EntityRegistry.byName.get(id);
				Class<?> cl = r != null ? r.entityClass : Class.forName(id);
				Entity e = (Entity) cl.getConstructor(World.class).newInstance(this);
				e.func_70020_e(c);
				func_72838_d(e);
			} catch (ReflectiveOperationException x) {
				throw new RuntimeException("Cannot load entity " + id, x);
			}
		}
	}
}
