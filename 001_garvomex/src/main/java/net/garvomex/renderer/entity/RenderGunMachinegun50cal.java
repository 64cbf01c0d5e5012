/*
 * Draws the machine-gun entity from six OBJ parts loaded once in the constructor, stacked in
 * nested GL matrices: the tripod sits at the entity position, the pintle turns with field_70177_z,
 * the body also tilts with field_70125_A, and the bolt, can and rounds ride on the body.
 * shootingStage is the only animation input.
 */
package net.garvomex.renderer.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.entity.GunMachinegun50cal;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderGunMachinegun50cal extends Render {
	// Obj Models
	private final WavefrontObject tripod, pintle, body, bolt, round, can;

	// ModelResourceLocations
	protected final ResourceLocation texture;
	protected final ResourceLocation texture_shell;
	protected final ResourceLocation texture_can;

	public RenderGunMachinegun50cal() {
		tripod = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_tripod.obj"));
		pintle = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_pintle.obj"));
		body = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_body.obj"));
		bolt = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_bolt.obj"));
		round = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_round.obj"));
		can = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/machinegun/mg_can.obj"));

		texture = new ResourceLocation("row:textures/cannon/mg.png");
		texture_shell = new ResourceLocation("row:textures/cannon/mg_shell.png");
		texture_can = new ResourceLocation("row:textures/cannon/mg_can.png");

		field_76989_e = 1F;
	}

	public void renderGun(GunMachinegun50cal gun, double x, double y, double z, float yaw, float pitch) {
		byte stage = gun.shootingStage;

		// Three pushes here, at the body and at the can are matched by pops, so the caller's
		// matrix is left as it was.
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		this.func_110776_a(texture);

		tripod.renderAll();

		// The tripod is drawn before this rotation, so only the pintle and later parts turn with
		// field_70177_z, offset by a fixed quarter turn.
		GL11.glRotatef(-gun.field_70177_z - 90F, 0, 1, 0);
		pintle.renderAll();

		GL11.glPushMatrix();
		GL11.glTranslatef(0, 0.875F, 0);
		GL11.glRotatef(gun.field_70125_A, 0, 0, 1);
		body.renderAll();
		GL11.glPushMatrix();
		// Bolt recoil along -X in sixteenths: stage 0 gives 0, 1 gives -1/16, 2 gives -(3-2)/16 =
		// -1/16, 3 gives 0. Stages above 3 skip both branches and leave the bolt at rest.
		if (gun.shootingStage <= 1) {
			GL11.glTranslatef(-gun.shootingStage / 16F, 0, 0);
		} else if (gun.shootingStage <= 3) {
			GL11.glTranslatef(-(3 - gun.shootingStage) / 16F, 0, 0);
		}
		bolt.renderAll();
		GL11.glPopMatrix();

		this.func_110776_a(texture_can);
		can.renderAll();

		GL11.glPushMatrix();
		GL11.glTranslatef(0, -0.625F, 0);
		// Only stage 2 passes this test, giving (2-3)*2 = -2 degrees of extra tilt.
		if(stage > 1 && stage < 3) GL11.glRotatef((stage - 3F) * 2F, 1, 0, 0);

		this.func_110776_a(texture_shell);
		// There is no push per round, so the rotations add up and the rounds sit at -6, -12 and
		// -18 degrees.
		for(int i = 0; i < 3; i++){
			GL11.glRotatef(-6F, 1, 0, 0);
			round.renderAll();
		}
		GL11.glPopMatrix();

		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}


	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float pitch) {
		renderGun((GunMachinegun50cal) entity, x, y, z, yaw, pitch);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
