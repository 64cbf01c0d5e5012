/*
 * Binds the shell texture and draws a ModelCube, one block wide at scale 0.0625, shrunk by 0.125
 * around the entity position.
 */
package net.garvomex.renderer.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.garvomex.models.block.ModelCube;

import org.lwjgl.opengl.GL11;

/**
 * Draws the howitzer shell as a small cube, an eighth of a block, centred on the entity.
 */
@SideOnly(Side.CLIENT)
public class RenderBulletShot2 extends Render {
	private final ModelCube shell = new ModelCube();
	private final ResourceLocation texture = new ResourceLocation("row:textures/cannon/mg_shell.png");

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glScalef(0.125F, 0.125F, 0.125F);
		// This translate runs in the scaled space, so the cube's 0..1 span becomes -0.5..0.5,
		// centred on the entity; in world terms the shift is 0.0625 of a block.
		GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
		func_110776_a(texture);
		shell.renderAll(0.0625F);
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
