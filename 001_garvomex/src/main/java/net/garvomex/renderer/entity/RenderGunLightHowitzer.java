package net.garvomex.renderer.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.obj.WavefrontObject;
import net.garvomex.entity.GunHowitzerLight;

import org.lwjgl.opengl.GL11;

/**
 * Draws the light howitzer: a fixed base, a carriage turned by the entity's yaw and a barrel
 * tilted by its pitch, which recoils and returns over the shooting cycle.
 */
@SideOnly(Side.CLIENT)
public class RenderGunLightHowitzer extends Render {
	private final WavefrontObject base, carriage, barrel;
	protected final ResourceLocation texture;

	public RenderGunLightHowitzer() {
		base = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/howitzer/howitzer_base.obj"));
		carriage = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/howitzer/howitzer_carriage.obj"));
		barrel = (WavefrontObject) AdvancedModelLoader.loadModel(new ResourceLocation("row:models/howitzer/howitzer_barrel.obj"));
		texture = new ResourceLocation("row:textures/cannon/howitzer.png");
		field_76989_e = 1F;
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		GunHowitzerLight gun = (GunHowitzerLight) entity;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		func_110776_a(texture);
		base.renderAll();

		GL11.glRotatef(-gun.field_70177_z - 90F, 0, 1, 0);
		carriage.renderAll();

		GL11.glTranslatef(0, 0.875F, 0);
		GL11.glRotatef(gun.field_70125_A, 0, 0, 1);
		// The barrel kicks back 0.25 on firing and runs out again over the rest of the cycle.
		if (gun.shootingStage > 0)
			GL11.glTranslatef(-0.25F * (1F - (float) gun.shootingStage / (gun.shootingStageMax + 1)), 0, 0);
		barrel.renderAll();
		GL11.glPopMatrix();
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}
}
