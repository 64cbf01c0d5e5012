// Stand-in for the game's Minecraft: the client. The host runs it as: new Minecraft(w, h); func_71384_a() (opens the Display);
// load the mods; func_110436_a() (icons); func_71403_a(world, serverPlayer) (join); then per tick func_71407_l() and per frame func_71411_J(),
// all on the thread that opened the Display; func_71400_g() closes it.
package net.minecraft.client;

import java.util.ArrayList;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Minecraft {
	private static Minecraft field_71432_P;
	public final int field_71443_c;
	public final int field_71440_d;
	public WorldClient field_71441_e;
	public EntityClientPlayerMP field_71439_g;
	public GameSettings field_71474_y = new GameSettings();
	public GuiScreen field_71462_r;
	public MovingObjectPosition field_71476_x;
	private final IResourceManager field_110451_am = new SimpleReloadableResourceManager();
	public TextureManager field_71446_o = new TextureManager(this.field_110451_am);
	private final TextureMap blocksMap = new TextureMap("textures/blocks", this.field_110451_am);
	private final TextureMap itemsMap = new TextureMap("textures/items", this.field_110451_am);
	public FontRenderer field_71466_p = new FontRenderer();
	private final SoundHandler field_147127_av = new SoundHandler(this.field_110451_am);
	public EffectRenderer field_71452_i = new EffectRenderer(null);
	public EntityRenderer field_71460_t = new EntityRenderer(this);
	public GuiIngame field_71456_v = new GuiIngame(this);

	public Minecraft(int width, int height) {
		this.field_71443_c = width;
		this.field_71440_d = height;
		this.field_71446_o.func_110579_a(TextureMap.field_110575_b, this.blocksMap);
		this.field_71446_o.func_110579_a(TextureMap.field_110576_c, this.itemsMap);
		RenderManager.field_78727_a.field_78724_e = this.field_71446_o;
		TileEntityRendererDispatcher.field_147556_a.field_147553_e = this.field_71446_o;
		field_71432_P = this;
	}

	public static Minecraft func_71410_x() {
		return field_71432_P;
	}

	public void func_71384_a() {
		try {
			Display.setDisplayMode(new DisplayMode(this.field_71443_c, this.field_71440_d));
			Display.setTitle("Minecraft 1.7.10");
			Display.create();
		} catch (LWJGLException e) {
			throw new IllegalStateException("Cannot open the display", e);
		}
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glClearDepth(1.0D);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glViewport(0, 0, this.field_71443_c, this.field_71440_d);
	}

	/**
	 * The game's method of this name reloads the resource packs, while this stub only has each
	 * block in Blocks.all and in the GameRegistry register its icons on the block atlas, and each
	 * registered item on the item atlas.
	 */
	public void func_110436_a() {
		for (Block b : Blocks.all)
			b.func_149651_a(this.blocksMap);
		for (Block b : GameRegistry.blocks.values())
			b.func_149651_a(this.blocksMap);
		for (Item i : GameRegistry.items.values())
			i.func_94581_a(this.itemsMap);
	}

	public TextureManager func_110434_K() {
		return this.field_71446_o;
	}

	public SoundHandler func_147118_V() {
		return this.field_147127_av;
	}

	/**
	 * The game's method of this name takes only the world and gets the local player from the
	 * server's packets, while this stub builds the client player directly from the server player's
	 * name, entity id, position, yaw and pitch.
	 */
	public void func_71403_a(WorldClient w, EntityPlayer serverPlayer) {
		this.func_147108_a(null);
		this.field_71441_e = w;
		this.field_71452_i.func_78870_a(w);
		this.field_147127_av.func_147690_c();
		this.field_71439_g = null;
		if (w == null)
			return;
		serverPlayer.field_70170_p.setClientWorld(w);
		this.field_71439_g = new EntityClientPlayerMP(this, w, serverPlayer.func_70005_c_());
		this.field_71439_g.setEntityId(serverPlayer.func_145782_y());
		this.field_71439_g.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
		w.func_72838_d(this.field_71439_g);
	}

	/**
	 * A null screen with no world opens the main menu in the game and not in this stub, and the
	 * game hands screens the GUI-scaled size where this stub passes the raw display size.
	 */
	public void func_147108_a(GuiScreen s) {
		if (this.field_71462_r != null)
			this.field_71462_r.func_146281_b();
		this.field_71462_r = s;
		if (s != null)
			s.func_146280_a(this, this.field_71443_c, this.field_71440_d);
	}

	public void func_71407_l() {
		if (this.field_71462_r != null)
			this.field_71462_r.func_73876_c();
		if (Display.isCreated())
			while (Keyboard.next())
				this.keyEvent(Keyboard.getEventKey(), Keyboard.getEventKeyState());
		if (this.field_71441_e != null) {
			this.field_71460_t.func_78473_a(1.0F);
			this.field_71441_e.tick();
		}
		this.field_71452_i.func_78868_a();
		this.field_147127_av.func_73660_a();
	}

	// a key going down or up: with no screen open it sets its bindings (down counts a press), then the key input event follows
	public void keyEvent(int keyCode, boolean down) {
		if (this.field_71462_r != null)
			return;
		KeyBinding.func_74510_a(keyCode, down);
		if (down)
			KeyBinding.func_74507_a(keyCode);
		FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
	}

	public void func_71411_J() {
		this.renderFrame(1.0F);
		Display.update();
	}

	private void renderFrame(float partial) {
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		EntityClientPlayerMP p = this.field_71439_g;
		WorldClient w = this.field_71441_e;
		if (w != null && p != null) {
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			// The field of view is fixed at 70 degrees vertically (0.05 times tan 35 degrees gives
			// the half-height at the near plane), with a far plane of 256, where the game takes
			// the angle from the settings and the far plane from the render distance.
			double top = 0.05D * Math.tan(Math.toRadians(35.0D)), right = top * this.field_71443_c / this.field_71440_d;
			GL11.glFrustum(-right, right, -top, top, 0.05D, 256.0D);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			GL11.glRotatef(p.field_70125_A, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(p.field_70177_z + 180.0F, 0.0F, 1.0F, 0.0F);
			RenderManager.field_78727_a.func_147938_a(this.field_71446_o, this.field_71466_p, p, partial);
			TileEntityRendererDispatcher.field_147556_a.func_147542_a(this.field_71446_o, p, partial);
			this.renderBlocks(w, p);
			for (Object o : new ArrayList<Object>(w.field_72996_f))
				if (o != p)
					RenderManager.field_78727_a.func_147937_a((Entity)o, partial);
			for (Object o : new ArrayList<Object>(w.loadedTileEntityList))
				TileEntityRendererDispatcher.field_147556_a.func_147549_a((TileEntity)o, partial);
			this.field_71452_i.func_78874_a(p, partial);
		}
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// The 2D pass uses raw display pixels, not the game's GUI-scaled resolution.
		GL11.glOrtho(0.0D, this.field_71443_c, this.field_71440_d, 0.0D, 1000.0D, 3000.0D);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		if (w != null && p != null)
			this.field_71456_v.func_73830_a(partial, this.field_71462_r != null, 0, 0);
		if (this.field_71462_r != null)
			this.field_71462_r.func_73863_a(0, 0, partial);
		int error = GL11.glGetError();
		if (error != GL11.GL_NO_ERROR)
			System.err.println("GL error " + error + " after a frame");
	}

	// the game draws blocks chunk by chunk; here the blocks within 8 of the viewer that have a mod render handler
	private void renderBlocks(World w, Entity p) {
		RenderBlocks rb = new RenderBlocks(w);
		Tessellator t = Tessellator.field_78398_a;
		int px = (int)Math.floor(p.field_70165_t), py = (int)Math.floor(p.field_70163_u), pz = (int)Math.floor(p.field_70161_v);
		GL11.glPushMatrix();
		GL11.glTranslated(-RenderManager.field_78725_b, -RenderManager.field_78726_c, -RenderManager.field_78723_d);
		t.func_78382_b();
		for (int x = px - 8; x <= px + 8; ++x)
			for (int y = Math.max(0, py - 8); y <= Math.min(255, py + 8); ++y)
				for (int z = pz - 8; z <= pz + 8; ++z) {
					Block b = w.func_147439_a(x, y, z);
					if (RenderingRegistry.blockHandlers.containsKey(b.func_149645_b()))
						rb.func_147805_b(b, x, y, z);
				}
		t.func_78381_a();
		GL11.glPopMatrix();
	}

	public void func_71400_g() {
		this.func_71403_a(null, null);
		if (Display.isCreated())
			Display.destroy();
	}
}
