package net.garvomex.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;
import net.garvomex.RoW;
import net.garvomex.network.PacketSendTrackData;
import net.garvomex.registry.RoWBlocks;

/**
 * The track map of one dimension: every master and gag cell of a piece maps to the piece's master.
 * The server's instance is the dimension's saved data; a client keeps a copy filled by
 * PacketSendTrackData.
 */
public class TrackHelper extends WorldSavedData {
	public static final String NAME = "row_tracks";
	private static final float[] RADII = { 31.695F, 63.080F, 89.6375F, 62.0352F, 59.9031F, 62.4609F };
	private static final int[] LENGTH = { 1, 16, 1, 1, 1, 16, 12, 25, 50, 1, 1, 1, 1, 1, 1, 16, 16, 20, 20, 25, 25, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 1 };
	private static final int[][][] shapes = new int[34][][];
	/** Cell key -> {cell, master}. Replaced whole when read, so readers never see it half filled. */
	private volatile Map<Long, int[][]> cells = new ConcurrentHashMap<>();
	/** Set on a client's copy, which the track data message may overwrite. */
	public boolean remote;

	public TrackHelper(String name) {
		super(name);
	}

	private static long key(int[] p) {
		return ((long) p[0] & 0x3FFFFFFL) << 38 | ((long) p[2] & 0x3FFFFFFL) << 12 | p[1] & 0xFFFL;
	}

	/**
	 * Local cells {lx, lz} a track type covers, master first. lz runs along the facing and +lx to
	 * its left. Curves are 45-degree arcs; switches and parallel pieces have a straight main line
	 * (16, 20 or 25 long; 20 for the parallel ones) and a branch on their radius. The arcs follow
	 * the stock's path: a circle through the master centre whose centre is (mirror * R, -0.15).
	 */
	public static int[][] getShape(int type) {
		if (shapes[type] == null) {
			Set<List<Integer>> set = new LinkedHashSet<>();
			int length = LENGTH[type];
			// Parallel shifts (21..26) are the arc alone.
			for (int i = 0; i < (type >= 21 && type <= 26 ? 1 : length); i++)
				set.add(type == 5 ? Arrays.asList(-i, i) : Arrays.asList(0, i));
			if (type >= 9 && type <= 32) {
				float r = RADII[type < 21 ? (type - 9) / 2 % 3 : 3 + (type - 21) / 2 % 3];
				float mirror = (type & 1) == 0 ? 1 : -1;
				for (double a = 0; a <= Math.PI / 4 || type > 14; a += 0.01 / r) {
					double lz = r * Math.sin(a) - 0.15;
					if (type > 14 && lz >= length - 0.5) break;
					set.add(Arrays.asList((int) Math.floor(mirror * r * (1 - Math.cos(a)) + 0.5), (int) Math.floor(lz + 0.5)));
				}
			}
			int[][] shape = new int[set.size()][];
			int i = 0;
			for (List<Integer> c : set)
				shape[i++] = new int[] { c.get(0), c.get(1) };
			shapes[type] = shape;
		}
		return shapes[type];
	}

	/** World cells of a piece with its master at x, y, z, master first. */
	public static List<int[]> getTrackCells(int type, int dir, int x, int y, int z) {
		List<int[]> list = new ArrayList<>();
		for (int[] c : getShape(type)) {
			int[] o = RotationHelper.rotateXZByDir(c[0], c[1], dir);
			list.add(new int[] { x + o[0], y, z + o[1] });
		}
		return list;
	}

	public int[] getMasterTrackPos(int[] pos) {
		int[][] e = cells.get(key(pos));
		return e == null ? null : e[1];
	}

	public Iterable<int[]> getAllTrackPos() {
		List<int[]> list = new ArrayList<>();
		for (int[][] e : cells.values())
			list.add(e[0]);
		return list;
	}

	/** Records a piece: its master first, then its gag cells. */
	public void addTrack(List<int[]> piece) {
		for (int[] c : piece)
			cells.put(key(c), new int[][] { c, piece.get(0) });
		func_76185_a();
	}

	/** Forgets the piece of a master and returns its gag cells. */
	public List<int[]> forget(int[] master) {
		List<int[]> gags = new ArrayList<>();
		for (int[][] e : cells.values()) {
			if (Arrays.equals(e[1], master)) {
				cells.remove(key(e[0]));
				if (!Arrays.equals(e[0], master)) gags.add(e[0]);
			}
		}
		func_76185_a();
		return gags;
	}

	/** Forgets a removed master's piece, clears its gag blocks and resends the set. */
	public void removeTrack(World world, int[] master) {
		for (int[] g : forget(master))
			if (world.func_147439_a(g[0], g[1], g[2]) == RoWBlocks.trackGag) world.func_147468_f(g[0], g[1], g[2]);
		sendTracksetToClients(world);
	}

	public void sendTracksetToClients(World world) {
		NBTTagCompound nbt = new NBTTagCompound();
		func_76187_b(nbt);
		RoW.network.sendToAll(new PacketSendTrackData(world.field_73011_w.field_76574_g, nbt));
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt) {
		Map<Long, int[][]> map = new ConcurrentHashMap<>();
		NBTTagList list = nbt.func_150295_c("cells", 10);
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound c = list.func_150305_b(i);
			int[] pos = { c.func_74762_e("x"), c.func_74762_e("y"), c.func_74762_e("z") };
			map.put(key(pos), new int[][] { pos, { c.func_74762_e("mx"), c.func_74762_e("my"), c.func_74762_e("mz") } });
		}
		cells = map;
	}

	@Override
	public void func_76187_b(NBTTagCompound nbt) {
		NBTTagList list = new NBTTagList();
		for (int[][] e : cells.values()) {
			NBTTagCompound c = new NBTTagCompound();
			c.func_74768_a("x", e[0][0]);
			c.func_74768_a("y", e[0][1]);
			c.func_74768_a("z", e[0][2]);
			c.func_74768_a("mx", e[1][0]);
			c.func_74768_a("my", e[1][1]);
			c.func_74768_a("mz", e[1][2]);
			list.func_74742_a(c);
		}
		nbt.func_74782_a("cells", list);
	}
}
